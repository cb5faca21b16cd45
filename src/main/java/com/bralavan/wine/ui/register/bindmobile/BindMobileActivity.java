/*
 * Binds a phone number to a third-party login through a two-step button. While the flag
 * isBtnStateForBind is false, a click validates the number and requests an SMS code; success
 * starts a 60-second countdown and swaps the phone field for the code field. Once six or more code
 * characters are typed, the code is checked against the saved mobile, and success flips the flag.
 * The next click sends phone, code and third-party data to the login endpoint. On success the
 * session is stored, a push alias is set and the activity finishes with RESULT_CODE.
 */
package com.bralavan.wine.ui.register.bindmobile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.H5LoginBody;
import com.bralavan.wine.bean.H5LoginResponse;
import com.bralavan.wine.bean.LoginSuccessRefreshBean;
import com.bralavan.wine.bean.ThirdPardLogin;
import com.bralavan.wine.bean.VerLoginRequest;
import com.bralavan.wine.bean.VerRequestBody;
import com.bralavan.wine.jpush.TagAliasOperatorHelper;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.utils.DkCheckUtils;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import org.greenrobot.eventbus.EventBus;

public class BindMobileActivity extends BaseActivity {
    /**
     * Handed to setResult only in onLoginSuccess, right before finish.
     */
    public static final int RESULT_CODE = 211;
    public static final String KEY_MOBILE = "key_mobile";
    public static final String KEY_MOBILE_COODE = "key_mobile_code";
    public static final String KEY_CHECK_CODE = "key_check_code";
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Third-party account data from the launching intent; stays null when the extra is absent, and
     * then no third-party data is attached to the login body.
     */
    private ThirdPardLogin thirdPardLogin;

    @Override
    protected int setLayout() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public BasePresenter setPresenter() {

        // No presenter is used; every network call below goes straight through RetrofitHelper.
        return null;
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so its ticks stop writing to the button after the screen is
        // gone; the timer is null if no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBg2();
        Intent intent = getIntent();
        if (intent != null) {
            thirdPardLogin = intent.getParcelableExtra("key_user_info");
        }
        ToolbarBuilder.with(this).setTitle("绑定第三方").bind();
        tvTitle.setTextColor(Color.WHITE);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // The same button requests the code, so it is only clickable once at least 11
                // characters are entered, e.g. 10 digits keeps it disabled.
                tvButton.setEnabled(s.length() >= 11);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit while the text is six or more characters long, so each
                // further keystroke sends another check request.
                if (etVerify.length() >= 6) {
                    checkCode();
                }
            }
        });
    }

    /**
     * 校验验证码
     */
    private void checkCode() {
        VerLoginRequest mRequest = new VerLoginRequest();
        // Uses the number saved by getVer when the code was requested, not whatever the phone
        // field holds now.
        mRequest.mobile = mobile;
        mRequest.code = etVerify.getText().toString();
        RetrofitHelper.getInstance().getApiService().checkCode(mRequest).
                compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<String>(BindMobileActivity.this, getClass(), true, new DkListenerV1<String>() {
                    @Override
                    public void onSuccess(String o, String code, String message) {
                        mCheckCode=o;
                        tvButton.setEnabled(true);
                        // Cancelling the countdown keeps onFinish from resetting the label to the
                        // request-code text after the button has become the confirm button.
                        countDownTimer.cancel();
                        tvButton.setText("确认");
                        // From here on a click calls verLogin instead of requesting a new code.
                        isBtnStateForBind = true;
                    }

                    @Override
                    public void onFailure(String o, String code, String message) {
                        DkToastUtils.showToast(message);
                    }
                }));
    }


    private CountDownTimer countDownTimer;

    /**
     * Chooses what the shared button does; it also silences the countdown's label updates once
     * binding mode is on.
     */
    boolean isBtnStateForBind;//false为 获取验证码  true为 绑定

    @OnClick({R.id.tv_button})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_button:
                if (isBtnStateForBind) { //绑定接口
                    verLogin();
                } else { //获取验证码接口
                    getVer();
                }
                break;
        }
    }

    private H5LoginBody h5LoginBody;
    private String mCheckCode;

    /**
     * 手机号登录接口
     */
    private void verLogin() {
        // Checks run in order: empty phone, phone format (11 digits), then empty code; the first
        // failure shows a toast and sends nothing.
        h5LoginBody = new H5LoginBody();
        String phone = etPhone.getText().toString().trim();
        String code = etVerify.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            DkToastUtils.showToast("请输入手机号");
            return;
        }

        if (!DkCheckUtils.isMobile(phone,11)) {
            DkToastUtils.showToast("手机号格式不正确");
            return;
        }
        h5LoginBody.setMobile(phone);

        if (TextUtils.isEmpty(code)) {
            DkToastUtils.showToast("请输入验证码");
            return;
        }
        h5LoginBody.setCode(code);
        // The third-party data is optional; without it only the phone and code go into the login
        // body.
        if (thirdPardLogin != null) {
            h5LoginBody.setWx(thirdPardLogin);
        }


        RetrofitHelper.getInstance().getApiService().h5Login(h5LoginBody).
                compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<H5LoginResponse>(BindMobileActivity.this, getClass(), true, new DkListenerV1<H5LoginResponse>() {
                    @Override
                    public void onSuccess(H5LoginResponse h5LoginResponse, String code, String message) {
                        onLoginSuccess(h5LoginResponse);
                    }
                    @Override
                    public void onFailure(H5LoginResponse h5LoginResponse, String code, String message) {
                        DkToastUtils.showToast(message);
                    }
                }));


    }

    private void onLoginSuccess(H5LoginResponse userInfo) {
        // Saves the session values for later requests; they must be stored before the event below
        // so listeners refreshing on login can read them.
        DkSPUtils.saveString("token", userInfo.token);
        DkSPUtils.saveString("member_id", userInfo.memberId);
        DkSPUtils.saveString("member_name", userInfo.memberName);
        DkSPUtils.saveString("key_invitedid", userInfo.inviteId);
        EventBus.getDefault().post(new LoginSuccessRefreshBean());
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        // The shared sequence is bumped first, so each alias request gets a new number that is
        // passed along with it.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = userInfo.memberId;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(mContext, TagAliasOperatorHelper.sequence, tagAliasBean);
        getUsrSig(userInfo.memberId);
        // Sets the result and finishes only on success; any failed step leaves the user on this
        // screen.
        setResult(RESULT_CODE);
        finish();
    }

    private void getUsrSig(final String user) {
    }

    private void onGetUserSigSuccess(String user, String sig) {
    }

    /**
     * 获取验证码
     */
    private void getVer() {
        // Kept in a field because checkCode later sends this exact number with the typed code.
        mobile = etPhone.getText().toString().trim();
        if (!DkCheckUtils.isMobile(mobile,11)) {
            DkToastUtils.showToast("手机号格式有误");
            return;
        }
        VerRequestBody body = new VerRequestBody();
        body.mobile = mobile;
        RetrofitHelper.getInstance().getApiService().getLoginAndResetPwdVerCode(body).
                compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<Object>(BindMobileActivity.this, getClass(), true, new DkListenerV1<Object>() {
                    @Override
                    public void onSuccess(Object o, String code, String message) {
                        DkLogUtils.d(o.toString());
                        onGetVerSuccess();
                    }

                    @Override
                    public void onFailure(Object o, String code, String message) {
                        // The server message is shown both inline and as a toast.
                        tv3.setText(message);
                        DkToastUtils.showToast(message);
                    }
                }));

    }


    private String mobile;

    /**
     * 获取到验证码后根据情况更新view
     */
    private void onGetVerSuccess() {
        // Disabled for the countdown; onFinish enables it again if binding mode has not started by
        // then.
        tvButton.setEnabled(false);
        countDown();
        tagText.setText("输入验证码");
        // INVISIBLE rather than GONE, so the field keeps its text, which verLogin reads later.
        etPhone.setVisibility(View.INVISIBLE);
        etVerify.setVisibility(View.VISIBLE);
    }


    private void countDown() {
        // 60 seconds in one-second steps.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label shows whole seconds left; for example, 45300 ms left becomes 45.
                if (!isBtnStateForBind)
                    tvButton.setText(String.format("%s秒", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (!isBtnStateForBind) {
                    tvButton.setEnabled(true);
                    tvButton.setText("获取验证码");
                }
            }
        };
        countDownTimer.start();
    }

    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.textView3)
    TextView tv3;
    @BindView(R.id.textView)
    TextView tagText;
}
