/*
 * Runs the second registration step. It takes the mobile, typed code and server check result from
 * RegisterActivity's extras. It collects a password twice, an optional inviter id and name, and
 * agreement consent. The inviter fields can be filled by a sticky InviteRegisterBus that
 * RegisterActivity posted before this screen existed. On submit it validates, sends the register
 * request, and on code "200" opens LoginActivity with the activities above it cleared.
 */
package com.bralavan.wine.ui.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.RegistAndLoginResponse;
import com.bralavan.wine.bean.RegistRequestBean;
import com.bralavan.wine.bean.ScanResultBean;
import com.bralavan.wine.bean.ebbean.InviteRegisterBus;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.ui.login.LoginActivity;
import com.bralavan.wine.ui.web.WebActivity;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterInfoActivity extends BaseActivity {


    @BindView(R.id.et_phone)
    EditText etNickName;
    @BindView(R.id.et_pwd1)
    EditText etPwd1;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;
    @BindView(R.id.et_link)
    EditText etLink;
    @BindView(R.id.et_link_name)
    EditText etLinkName;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.textView83)
    TextView tv83;

    /**
     * All three values come from intent extras in init and are copied unchanged into the register
     * request.
     */
    private String mCheckCode;
    private String mobileCode;
    private String mMobile;

    /**
     * Becomes true only when an invite event with a non-empty name is received.
     */
    public boolean mIsInvite = false;

    @Override
    protected int setLayout() {
        return R.layout.activity_regist_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        // Registering with EventBus delivers any sticky InviteRegisterBus already posted, which
        // fills the inviter fields.
        ebRegister();
        ToolbarBuilder.with(this).setTitle("注册信息").bind();
        tvTitle.setTextColor(0xffffffff);
        Intent intent = getIntent();
        if (intent!=null) {
            mCheckCode = intent.getStringExtra(RegisterActivity.KEY_CHECK_CODE);
            mobileCode = intent.getStringExtra(RegisterActivity.KEY_MOBILE_COODE);
            mMobile = intent.getStringExtra(RegisterActivity.KEY_MOBILE);
        }


        etPwd1.addTextChangedListener(new MyTextWatcher());
        etPwd2.addTextChangedListener(new MyTextWatcher());


        SpannableString spannableString = new SpannableString("我已同意并阅读《无界数字店协议》");
        ForegroundColorSpan frogroundSpan = new ForegroundColorSpan(Color.parseColor("#FFC60005"));
        // The colour starts at index 7, so only the bracketed agreement title at the end is red;
        // tapping the whole text opens the agreement page in WebActivity.
        spannableString.setSpan(frogroundSpan, 7, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv83.setText(spannableString);
        tv83.setOnClickListener(v -> {
                    String xieyi_url = "http://resource.app.example/xieyi/hetong.html";
                    WebActivity.startUrlThis(mContext, xieyi_url, true);
                }

        );
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    /**
     * Shared by both password fields; it enables the submit button once both trimmed passwords are
     * non-empty, and nothing in it disables the button.
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String pwd1 = etPwd1.getText().toString().trim();
            String pwd2 = etPwd2.getText().toString().trim();
            if (!TextUtils.isEmpty(pwd1)&&!TextUtils.isEmpty(pwd2)){
                tvButton.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    /**
     * A single request object reused across taps; each submit overwrites its fields before
     * sending.
     */
    RegistRequestBean registerRequestBean = new RegistRequestBean();
    /**
     * Checks run in this order: agreement ticked, then trimmed passwords equal, then password not
     * empty. For example, two empty fields count as equal, so they reach the empty check and get
     * the set-password toast.
     */
    @OnClick(R.id.tv_button)
    public void onViewClicked() {
        if (!checkBox.isChecked()) {
            DkToastUtils.showToast("同意《用户协议》后方可注册");
            return;
        }

        if (!Objects.equals(etPwd1.getText().toString().trim(), etPwd2.getText().toString().trim())) {
            DkToastUtils.showToast("两次密码输入不一致，请重新输入");
            return;
        }

        registerRequestBean.inviteId = etLink.getText().toString().trim();
        registerRequestBean.inviteName = etLinkName.getText().toString().trim();
        String password = etPwd1.getText().toString().trim();
        if (!TextUtils.isEmpty(password)) {
            registerRequestBean.password = password;
            registerRequestBean.code = mCheckCode;
            registerRequestBean.mobile = mMobile;
            registerRequestBean.mobileCode = mobileCode;
            RetrofitHelper.getInstance().getApiService().register(registerRequestBean)
                    .compose(BasePresenter.getTransformer())
                    .subscribe(new DkSubscriberV1<RegistAndLoginResponse>(this, getClass(), true, new DkListenerV1<RegistAndLoginResponse>() {

                        @Override
                        public void onSuccess(RegistAndLoginResponse obj, String code, String msg) {
                            // Even on success the server code is checked again; only "200" moves
                            // to login, and any other code just shows the message and stays here.
                            if (code.equals("200")) {
                                DkToastUtils.showToast(msg);
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                // CLEAR_TOP removes any activities above an existing LoginActivity
                                // in the task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            } else {
                                DkToastUtils.showToast(msg);
                            }
                        }

                        @Override
                        public void onFailure(RegistAndLoginResponse registResponse, String code, String msg) {
                            DkToastUtils.showToast(msg);

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                        }
                    }));
        } else {
            DkToastUtils.showToast("请设置密码");
        }
    }

    /**
     * Being sticky, this also receives the last InviteRegisterBus posted before registration.
     * Events with a null bean or empty name are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void inviteBus(InviteRegisterBus inviteRegisterBus) {
        if (inviteRegisterBus.scanResultBean!=null && !TextUtils.isEmpty(inviteRegisterBus.scanResultBean.name)) {
            mIsInvite = true;
            ScanResultBean scanResultBean = inviteRegisterBus.scanResultBean;
            etLink.setText(scanResultBean.id);
            etLinkName.setText(scanResultBean.name);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ebUnRegister();

    }
}
