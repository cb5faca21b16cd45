/*
 * Lets the user submit a new inviter ID, confirmed by a verification code sent to their phone.
 * init fills the phone field from the stored key_mobile value. The code button runs getVer, which
 * checks the number, requests a code and, on code 200, locks the button behind a 60-second
 * countdown. The submit button runs changeLianJieRen, which validates the form and posts it. All
 * three clicks share onClick, and a successful change closes both this screen and
 * UserLianJieRenActivity.
 */
package com.bralavan.wine.ui.mine.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.ChangeLianJieRenRequestBody;
import com.bralavan.wine.bean.ChangeLianJieRenResultBean;
import com.bralavan.wine.bean.LianJieRenSendCodeBean;
import com.bralavan.wine.bean.VerRequestBody;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.utils.ActivityCollector;
import com.bralavan.wine.utils.ClickUtil;
import com.bralavan.wine.utils.DkCheckUtils;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;

public class UserChangeLianJieRenActivity extends BaseActivity {

    /**
     * Filled by the binding class from ids in the layout returned by setLayout; all of these are
     * null before binding and after unbind.
     */
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageView32)
    ImageView imageView32;
    @BindView(R.id.textView132)
    TextView textView132;
    @BindView(R.id.et_lianjierenid1)
    EditText etLianjierenid1;
    @BindView(R.id.view25)
    View view25;
    @BindView(R.id.imageView33)
    ImageView imageView33;
    @BindView(R.id.textView133)
    TextView textView133;
    @BindView(R.id.et_lianjierenid2)
    EditText etLianjierenid2;
    @BindView(R.id.view26)
    View view26;
    @BindView(R.id.textView134)
    TextView textView134;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.view27)
    View view27;
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma;
    /**
     * Requests a code; it is disabled and used as the countdown label while a sent code is
     * pending.
     */
    @BindView(R.id.tv_huoquyanzhengma)
    TextView tvHuoquyanzhengma;
    @BindView(R.id.cl_notchange2)
    ConstraintLayout clNotchange2;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;

    @Override
    protected int setLayout() {
        return R.layout.activity_user_changelianjieren;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        // With no stored mobile the default is null, which leaves the field empty for the user to
        // type.
        String mobile = DkSPUtils.getString("key_mobile", null);
        etPhone.setText(mobile);
    }

    @OnClick({R.id.ll_toolbar_left, R.id.tv_huoquyanzhengma, R.id.tv_commit})
    public void onClick(View view) {
        // A tap that ClickUtil reports as coming within 500 ms of the last one is only logged and
        // does nothing.
        if (ClickUtil.isFastClick(500)) {//防爆连点
            Log.d("TAG", "onClick: 拦截连点");
        } else {
            switch (view.getId()) {
                case R.id.ll_toolbar_left:
                    finish();
                    break;
                case R.id.tv_huoquyanzhengma:
                    getVer();
                    break;
                case R.id.tv_commit:
                    changeLianJieRen();
                    break;
            }
        }
    }


    private void getVer() {
        final String mobile = etPhone.getText().toString().trim();
        // The number must pass an 11-digit mobile check; otherwise only a toast is shown and no
        // request is sent.
        if (!DkCheckUtils.isMobile(mobile, 11)) {
            DkToastUtils.showToast("手机号格式有误");
        } else {
            VerRequestBody verRequestBody = new VerRequestBody();
            verRequestBody.mobile = mobile;
            RetrofitHelper.getInstance().getApiService()
                    .sendLianJieRenCode(verRequestBody)
                    .compose(BasePresenter.getTransformer())
                    .subscribe(new MyNewSubscriber(this, new MyNewListener<LianJieRenSendCodeBean>() {
                        @Override
                        public void onComplete(LianJieRenSendCodeBean lianJieRenSendCodeBean) {
                            // Only code 200 starts the countdown; any other code shows the
                            // server's msg and leaves the button enabled for a retry.
                            if (lianJieRenSendCodeBean.code == 200) {
                                // Disabled first so no second code can be requested during the 60
                                // seconds.
                                tvHuoquyanzhengma.setEnabled(false);
                                countDown();
                            } else {
                                DkToastUtils.showToast(lianJieRenSendCodeBean.msg);
                            }
                        }
                    }));
        }
    }

    private void countDown() {
        // Runs 60000 ms with a tick each 1000 ms; the label shows whole seconds by integer
        // division, e.g. 42800 ms left shows 42秒.
        CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvHuoquyanzhengma.setText(String.format("%s秒", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Restores the button once the minute is up so a new code can be requested.
                tvHuoquyanzhengma.setEnabled(true);
                tvHuoquyanzhengma.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    public void changeLianJieRen() {
        ChangeLianJieRenRequestBody changeLianJieRenRequestBody = new ChangeLianJieRenRequestBody();
        // The ID fields are not trimmed, so surrounding spaces count in both the emptiness and the
        // equality checks.
        String inviterId1 = etLianjierenid1.getText().toString();
        String inviterId2 = etLianjierenid2.getText().toString();
        String mobile = etPhone.getText().toString().trim();
        String phoneCode = etYanzhengma.getText().toString();
        // The second ID is not tested for emptiness here; if the first is filled and the second is
        // empty, the equality check below rejects it.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(inviterId1) || TextUtils.isEmpty(phoneCode)) {
            DkToastUtils.showToast("请填写所有必填项");
        } else if (!TextUtils.equals(inviterId1, inviterId2)) {
            DkToastUtils.showToast("请检查溯源数字ID是否一致");
        } else {
            // Only the first ID is sent, since reaching this branch means both fields hold the
            // same text.
            changeLianJieRenRequestBody.inviterId = inviterId1;
            changeLianJieRenRequestBody.mobile = mobile;
            changeLianJieRenRequestBody.phoneCode = phoneCode;
            RetrofitHelper.getInstance().getApiService()
                    .changeLianJieRen(changeLianJieRenRequestBody)
                    .compose(BasePresenter.getTransformer())
                    .subscribe(new MyNewSubscriber(this, true, new MyNewListener<ChangeLianJieRenResultBean>() {
                        @Override
                        public void onComplete(ChangeLianJieRenResultBean changeLianJieRenResultBean) {
                            // This response is judged by its success flag, whereas getVer's
                            // response is judged by code.
                            if (changeLianJieRenResultBean.success) {
                                DkToastUtils.showToast("修改成功!");
                                // Also closes the UserLianJieRenActivity screen, which loads its
                                // data in init, so going back does not land on the old inviter.
                                ActivityCollector.finishActivity(UserLianJieRenActivity.class);
                                finish();
                            } else DkToastUtils.showToast(changeLianJieRenResultBean.msg);
                        }
                    }));
        }

    }

}
