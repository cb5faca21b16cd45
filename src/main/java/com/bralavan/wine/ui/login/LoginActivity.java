/*
 * Login screen offering SMS-code login and password login, switched by the isVerLogin flag, plus
 * WeChat sign-in through the Umeng social API. The flag decides which panel is shown, which inputs
 * the text watcher checks, which request the login button sends and whether countdown ticks update
 * the code button. A WeChat account the server answers with code "404" is sent to a mobile-binding
 * screen, and a success result from that screen closes this one. Every successful login goes
 * through onLoginSuccess, which stores the session in preferences, sets up tokens and push, posts
 * a refresh event, opens the main screen and finishes.
 */
package com.bralavan.wine.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.LoginSuccessRefreshBean;
import com.bralavan.wine.bean.PwdLoginRequest;
import com.bralavan.wine.bean.RegistAndLoginResponse;
import com.bralavan.wine.bean.ThirdPardLogin;
import com.bralavan.wine.bean.VerLoginRequest;
import com.bralavan.wine.bean.VerRequestBody;
import com.bralavan.wine.bean.ebbean.EbLoginByRegist;
import com.bralavan.wine.jpush.TagAliasOperatorHelper;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.BaseResponseBeanV1;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.ui.main.MainActivity;
import com.bralavan.wine.ui.register.RegisterActivity;
import com.bralavan.wine.ui.register.bindmobile.BindMobileActivity;
import com.bralavan.wine.utils.DkCheckUtils;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.PhoneUtils;
import com.bralavan.wine.view.helper.OffLinePushTokenHelper;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

public class LoginActivity extends BaseActivity {


    /**
     * Replaced on each successful code request and cancelled in onDestroy, so its ticks stop
     * touching views once the activity is gone.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.ll_ver)
    LinearLayout llVer;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.ver_delete_phone)
    View llVerDeletePhone;
    @BindView(R.id.ver_delete_vercode)
    View llDeleteVerCode;
    @BindView(R.id.ver_et_phone)
    EditText verEtPhone;
    @BindView(R.id.ver_tv_code)
    TextView verTvCode;

    @BindView(R.id.tv_check_num)
    TextView tvCheckNum;

    /**
     * Filled from the WeChat profile when authorization completes; passed to the bind-mobile
     * screen when the account has no mobile.
     */
    private ThirdPardLogin thirdPardLogin;
    @BindView(R.id.delete_phone)
    View llDeletePhone;
    @BindView(R.id.delete_pwd)
    View lldeletePwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * True selects code login; flipped by tv_login_type and read by resetLoginType, the text
     * watcher, the login button and the countdown.
     */
    boolean isVerLogin = true;
    /**
     * False while the countdown ticks in code mode, true again once it finishes.
     */
    boolean isCountDownOver = true;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;

    /**
     * Intent extra key under which thirdPardLogin is handed to the bind-mobile screen.
     */
    public static final String KEY_USER_INFO = "key_user_info";
    /**
     * Matched in onActivityResult to pick out the bind-mobile result.
     */
    public static final int REQUEST_CODE_BIND_MOBILE = 232;

    public static void startThis(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_login;
    }

    /**
     * Hides the inactive panel with INVISIBLE, so both panels keep their layout space; the toolbar
     * title names the current mode, the toggle label names the other mode, and the forget-password
     * link shows only in password mode.
     */
    private void resetLoginType() {
        llVer.setVisibility(isVerLogin ? View.VISIBLE : View.INVISIBLE);
        llPwd.setVisibility(isVerLogin ? View.INVISIBLE : View.VISIBLE);
        ToolbarBuilder.with(this).setTitle(isVerLogin ? "验证码登录" : "密码登录").bind();
        tvLoginType.setText(isVerLogin ? "密码登录" : "验证码登录");
        tvForgetPassword.setVisibility(isVerLogin ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs on the main thread when an EbLoginByRegist event is posted, closing this screen; events
     * arrive only between ebRegister in init and ebUnRegister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginByRegister(EbLoginByRegist ebLoginByRegist) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to match ebRegister in init, then stops any running countdown.
        ebUnRegister();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        ebRegister();
        // Applies the starting mode (code login, since isVerLogin starts true) to the panels and
        // toolbar.
        this.resetLoginType();

        // The same watcher type goes on all four inputs; any change rechecks the whole form for
        // the active mode, not only the edited field.
        verEtPhone.addTextChangedListener(new MyTextWatcher());
        verTvCode.addTextChangedListener(new MyTextWatcher());
        etPhone.addTextChangedListener(new MyTextWatcher());
        etPassword.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter; the network calls are made directly from this activity.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * A long press on the WeChat button clears the WeChat authorization held by the Umeng SDK for
     * this app.
     */
    @OnLongClick(R.id.ll_weixin_login)
    public void onLongClick(View view) {
        switch (view.getId()) {
            case R.id.ll_weixin_login:
                UMShareAPI.get(mContext).deleteOauth(LoginActivity.this, SHARE_MEDIA.WEIXIN, null);
                break;
            default:
        }
    }

    @OnClick({R.id.tv_forget_password, R.id.tv_login_type, R.id.tv_register, R.id.ver_delete_phone,
            R.id.ver_delete_vercode, R.id.tv_login, R.id.delete_pwd, R.id.delete_phone, R.id.fl_toobar_left, 2131297378, 2131297434, R.id.ll_weixin_login, R.id.tv_check_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_password:
                ForgetPasswordActivity.startThis(this, "忘记密码", "");
                break;
            case R.id.tv_login_type:
                // Toggling only swaps the visible panel; text already typed in either panel stays.
                isVerLogin = !isVerLogin;
                resetLoginType();
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.ver_delete_phone:
                verEtPhone.setText("");
                break;
            case R.id.ver_delete_vercode:
                verTvCode.setText("");
                break;
            case R.id.tv_login:
                if (isVerLogin) {
                    verLogin();
                } else {
                    pwdLogin();
                }
                break;
            case R.id.delete_pwd:
                etPassword.setText("");
                break;
            case R.id.delete_phone:
                etPhone.setText("");
                break;
            case R.id.fl_toobar_left:
                finish();
                break;
            case R.id.ll_weixin_login:
                // Requests the WeChat profile; the answer arrives later in
                // umAuthListener.onComplete.
                UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.tv_check_num:
                // Two format checks, each with its own toast, must pass before sendVerCode runs,
                // and sendVerCode checks once more with the 11-digit variant.
                String strVerPhone = verEtPhone.getText().toString().trim();
                if (!DkCheckUtils.isMobile(strVerPhone)) {
                    DkToastUtils.showToast("请输入正确电话号");
                    return;
                }
                if (!PhoneUtils.isPhone(strVerPhone)) {
                    DkToastUtils.showToast("请输入正确的手机号");
                    return;
                }
                sendVerCode();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored.
        if (requestCode != REQUEST_CODE_BIND_MOBILE) return;
        // Only the bind-mobile screen's success code closes this screen; any other result leaves
        // the user here to try again.
        if (BindMobileActivity.RESULT_CODE == resultCode) {
            // 表示绑定成功
            finish();
        }
    }

    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        // Holds the wxLogin subscription so the flatMap step can end it after redirecting to the
        // binding screen.
        private Subscription subscribe;

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Copies Umeng's profile keys onto the request body; a key missing from the map leaves
            // that field null.
            thirdPardLogin = new ThirdPardLogin();
            thirdPardLogin.accessToken = data.get("accessToken");
            thirdPardLogin.headImgUrl = data.get("iconurl");
            thirdPardLogin.nickname = data.get("name");
            thirdPardLogin.openId = data.get("openid");
            thirdPardLogin.unionId = data.get("uid");


            subscribe = RetrofitHelper.getInstance().getApiService().wxLogin(thirdPardLogin)
                    .compose(BasePresenter.getTransformer())
                    .flatMap(new Func1<BaseResponseBeanV1<RegistAndLoginResponse>, Observable<BaseResponseBeanV1<RegistAndLoginResponse>>>() {
                        @Override
                        public Observable<BaseResponseBeanV1<RegistAndLoginResponse>> call(BaseResponseBeanV1<RegistAndLoginResponse> response) {
                            // 未绑定手机号时跳转绑定页面
                            if ("404".equals(response.code)) {
                                // Started for a result, so onActivityResult can close this screen
                                // once binding succeeds; the wxLogin subscription is then ended.
                                Intent intent = new Intent(mContext, BindMobileActivity.class);
                                intent.putExtra(KEY_USER_INFO, thirdPardLogin);
                                startActivityForResult(intent, REQUEST_CODE_BIND_MOBILE);
                                subscribe.unsubscribe();
                            }
                            // Every response, including the 404 one, is passed on unchanged.
                            return Observable.just(response);
                        }
                    })
                    .subscribe(new DkSubscriberV1<>(mContext, this.getClass(), true, new DkListenerV1<RegistAndLoginResponse>() {
                        @Override
                        public void onSuccess(RegistAndLoginResponse registAndLoginResponse, String code, String message) {
                            // Same success path as the password and code logins.
                            onLoginSuccess(registAndLoginResponse);
                        }

                        @Override
                        public void onFailure(RegistAndLoginResponse data, String code, String message) {
                            DkToastUtils.showToast(message);
                        }
                    }));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    /**
     * -----------------------登陆区域 --------------------
     */
    private void pwdLogin() {
        // Requires a non-empty username and then a non-empty password, stopping at the first empty
        // one with a toast; both values are trimmed, so leading or trailing spaces never reach the
        // server.
        PwdLoginRequest pwdLoginRequest = new PwdLoginRequest();
        String userName = etPhone.getText().toString().trim();
        String pwd = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            DkToastUtils.showToast("请输入手机号或用户名");
            return;
        }
        pwdLoginRequest.username = userName;
        if (TextUtils.isEmpty(pwd)) {
            DkToastUtils.showToast("请输入验证码");
            return;
        }

        pwdLoginRequest.password = pwd;

        // Server failures show the returned message; transport errors show the exception message
        // after DkSubscriberV1's own onError runs.
        RetrofitHelper.getInstance().getApiService().pwdLogin(pwdLoginRequest)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(mContext, this.getClass(), true, new DkListenerV1<RegistAndLoginResponse>() {
                    @Override
                    public void onSuccess(RegistAndLoginResponse registAndLoginResponse, String code, String message) {
                        onLoginSuccess(registAndLoginResponse);
                    }

                    @Override
                    public void onFailure(RegistAndLoginResponse data, String code, String message) {
                        DkToastUtils.showToast(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DkToastUtils.showToast(e.getMessage());
                    }

                }));
    }

    /**
     * Saves the session first, because the token exchange on the next line reads member_id and
     * token back from preferences, with "" as the default when missing.
     */
    private void onLoginSuccess(RegistAndLoginResponse registAndLoginResponse) {
        DkSPUtils.saveString("token", registAndLoginResponse.token);
        DkSPUtils.saveString("member_id", registAndLoginResponse.memberId);
        DkSPUtils.saveString("member_name", registAndLoginResponse.memberName);
        DkSPUtils.saveString("key_invitedid", registAndLoginResponse.inviteId);
        ExchangeTokenUtil.getInstance().getOMYOToken(this, DkSPUtils.getString("member_id", ""), DkSPUtils.getString("token", ""));
        ExchangeTokenUtil.getInstance().getBralaVanToken(this);
        // A weak reference lets this activity, which finishes at the end of this method, be
        // collected even if the helper keeps the reference.
        WeakReference<Activity> mWeakReference = new WeakReference<Activity>(this);
        OffLinePushTokenHelper offLinePushTokenHelper = OffLinePushTokenHelper.getInstance(mWeakReference);
        offLinePushTokenHelper.prepareThirdPushToken();
        // 重新刷新相应的展示的数据
        EventBus.getDefault().post(new LoginSuccessRefreshBean());

        // After the refresh event, the push alias is set to the member id and the main screen
        // opens; finish removes login from the back stack.
        setAlias(registAndLoginResponse.memberId);
        getUsrSig(registAndLoginResponse.memberId);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * 设置极光别名 后台推送单独一个人使用
     *
     * @param memberId
     */
    private void setAlias(String memberId) {
        DkLogUtils.e("极光别名", memberId);
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        //设置别名
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        // Bumps the shared static sequence before use, so each alias request is handed a new
        // number.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = memberId;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(mContext, TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    private void getUsrSig(String memberId) {
    }


    /**
     * On every text change in any watched field, recomputes the button states and clear-icon
     * visibility for the active mode.
     */
    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (isVerLogin) {
                String strVerPhone = verEtPhone.getText().toString().trim();
                boolean isSentCodeEnable = DkCheckUtils.isMobile(strVerPhone, 11);
                // Input longer than 11 characters is cut back to 11 with the cursor moved to the
                // end; for example, typing a 12th digit after "13800138000" restores
                // "13800138000". The setText call fires this watcher again with the shorter text,
                // so the state below is recomputed from it.
                if (strVerPhone.length() > 11) {
                    verEtPhone.setText(strVerPhone.substring(0, 11));
                    verEtPhone.setSelection(verEtPhone.getText().toString().trim().length());
                }

                llVerDeletePhone.setVisibility(TextUtils.isEmpty(strVerPhone) ? View.GONE : View.VISIBLE);

                /**
                 * 验证码前六位 验证逻辑
                 */
                String strCode = verTvCode.getText().toString().trim();

                // The code button enables at exactly 11 characters of raw text, while login also
                // needs the 11-digit mobile check to pass and a code of at least 6 characters.
                tvCheckNum.setEnabled(verEtPhone.length() == 11);

                tvLogin.setEnabled(isSentCodeEnable && strCode.length() >= 6);
            } else {
                String strPhone = etPhone.getText().toString().trim();
                String strPwd = etPassword.getText().toString().trim();

                // Password mode enables login once both fields hold any non-space content.
                tvLogin.setEnabled(strPhone.length() >= 1 && !TextUtils.isEmpty(strPwd));
                llDeletePhone.setVisibility(TextUtils.isEmpty(strPhone) ? View.GONE : View.VISIBLE);
                lldeletePwd.setVisibility(TextUtils.isEmpty(strPwd) ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Checks the phone three times in order (empty, mobile format, 11-digit mobile format), then
     * requires a non-empty code, stopping at the first failure with its own toast; the code's
     * length is only enforced by the button state.
     */
    private void verLogin() {
        VerLoginRequest verLoginRequest = new VerLoginRequest();
        String phone = verEtPhone.getText().toString().trim();
        String code = verTvCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            DkToastUtils.showToast("请输入手机号");
            return;
        }
        if (!DkCheckUtils.isMobile(phone)) {
            DkToastUtils.showToast("请输入正确电话号");
            return;
        }
        if (!DkCheckUtils.isMobile(phone, 11)) {
            DkToastUtils.showToast("手机号格式不正确");
            return;
        }
        verLoginRequest.mobile = phone;
        if (TextUtils.isEmpty(code)) {
            DkToastUtils.showToast("请输入验证码");
            return;
        }
        verLoginRequest.code = code;
        RetrofitHelper.getInstance().getApiService().verLogin(verLoginRequest)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(this, this.getClass(), true, new DkListenerV1<RegistAndLoginResponse>() {
                    @Override
                    public void onSuccess(RegistAndLoginResponse registAndLoginResponse, String code, String message) {
                        onLoginSuccess(registAndLoginResponse);
                    }

                    @Override
                    public void onFailure(RegistAndLoginResponse data, String code, String message) {
                        DkToastUtils.showToast(message);
                    }
                }));
    }

    /**
     * -----------------------获取验证码区域-----------------------------
     */
    /**
     * 获取验证码
     */
    private void sendVerCode() {
        // Clickability is switched off before validation and restored only by onFailure, onError
        // or the end of the countdown.
        tvCheckNum.setClickable(false);
        String mobile = verEtPhone.getText().toString().trim();
        if (!DkCheckUtils.isMobile(mobile, 11)) {
            DkToastUtils.showToast("手机号格式有误");
            return;
        }
        VerRequestBody verRequestBody = new VerRequestBody();
        verRequestBody.mobile = mobile;
        RetrofitHelper.getInstance().getApiService().getLoginAndResetPwdVerCode(verRequestBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(this, this.getClass(), true, new DkListenerV1<Object>() {
                    @Override
                    public void onSuccess(Object o, String code, String message) {
                        onGetVerSuccess();
                    }

                    @Override
                    public void onFailure(Object o, String code, String message) {
                        DkToastUtils.showToast(message);
                        tvCheckNum.setClickable(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DkToastUtils.showToast(e.getMessage());
                        tvCheckNum.setClickable(true);
                    }
                }));
    }


    /**
     * Success starts the 60-second countdown that keeps the code button locked.
     */
    private void onGetVerSuccess() {
        countDown();
    }

    private void countDown() {
        // Runs 60,000 ms with a tick every 1,000 ms; the label uses integer division, so 45,300 ms
        // left shows 45秒.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // In password mode, ticks leave the label untouched because the code panel is
                // hidden.
                if (isVerLogin) {
                    isCountDownOver = false;
                    tvCheckNum.setText(String.format("%s秒", millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                // Clickability and the label are restored when the countdown ends, whichever mode
                // is active.
                isCountDownOver = true;
                // Undoes the setClickable(false) from sendVerCode.
                tvCheckNum.setClickable(true);
                tvCheckNum.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }
}
