/*
 * Runs the first step of phone registration, plus WeChat login. The user types a phone number and
 * tv_button requests an SMS code. The phone field is then swapped for a code field, and six typed
 * digits trigger a server check. After a successful check, isBtnStateForRegist flips, so the next
 * tap opens RegisterInfoActivity with the mobile, the typed code and the server's check result. A
 * link entry posts a sticky invite event for the next screen. A WeChat profile is sent to wxLogin,
 * and a "404" reply routes to BindMobileActivity. The screen closes on an EbLoginByRegist event or
 * when binding returns its result code.
 */
package com.bralavan.wine.ui.register;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.RegistAndLoginResponse;
import com.bralavan.wine.bean.ScanResultBean;
import com.bralavan.wine.bean.ThirdPardLogin;
import com.bralavan.wine.bean.VerLoginRequest;
import com.bralavan.wine.bean.VerRequestBody;
import com.bralavan.wine.bean.ebbean.EbLoginByRegist;
import com.bralavan.wine.bean.ebbean.InviteRegisterBus;
import com.bralavan.wine.jpush.TagAliasOperatorHelper;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.BaseResponseBeanV1;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.ui.login.LoginActivity;
import com.bralavan.wine.ui.register.bindmobile.BindMobileActivity;
import com.bralavan.wine.utils.DkCheckUtils;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

public class RegisterActivity extends BaseActivity {

    /**
     * Intent extra keys that RegisterActivity writes in regist and RegisterInfoActivity reads in
     * init; both sides must use these same constants.
     */
    public static final String KEY_MOBILE = "key_mobile";
    public static final String KEY_MOBILE_COODE = "key_mobile_code";
    public static final String KEY_CHECK_CODE = "key_check_code";

    @BindView(R.id.textView3)
    TextView tv3;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.textView)
    TextView tagText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Set only in getVer from the trimmed phone field after validation, then reused by checkCode
     * and regist, so the code is always checked against the number that requested it.
     */
    private String mobile;
    /**
     * Server result from a successful checkCode, forwarded to the info screen under
     * KEY_CHECK_CODE.
     */
    private String mCheckCode;
    /**
     * False until the code check succeeds; it decides what tv_button does and stops the countdown
     * from overwriting the button label.
     */
    boolean isBtnStateForRegist;
    /**
     * WeChat profile built in umAuthListener; on a "404" login reply it is passed on to
     * BindMobileActivity.
     */
    private ThirdPardLogin thirdPardLogin;
    /**
     * Null until the first successful code request, because it is created only in countDown.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int setLayout() {
        return R.layout.activity_regist;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching views of a destroyed activity; the null
        // check covers leaving before any code was sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Pairs with ebRegister in init so the bus no longer holds this activity.
        ebUnRegister();
        super.onDestroy();
    }


    /**
     * Closes this screen when another part of the app posts EbLoginByRegist; delivery happens on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginByRegist(EbLoginByRegist ebLoginByRegist){
        finish();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        // Entry by link: the "inviteName" and "inviteId" query parameters are posted as a sticky
        // invite event. Sticky means RegisterInfoActivity, created later, still receives it and
        // pre-fills the inviter fields.
        Uri uri = getIntent().getData();
        if (null != uri) {
            String name = uri.getQueryParameter("inviteName");
            String shareId = uri.getQueryParameter("inviteId");
            ScanResultBean scanResultBean = new ScanResultBean();
            scanResultBean.id = shareId;
            scanResultBean.name = name;
            InviteRegisterBus inviteRegisterBus = new InviteRegisterBus();
            inviteRegisterBus.scanResultBean = scanResultBean;
            EventBus.getDefault().postSticky(inviteRegisterBus);
       }
        ebRegister();
        ToolbarBuilder.with(this).setTitle("注册登录").bind();
        tvTitle.setTextColor(0xffffffff);

        // The span starts at index 6 of this 8-character text, so only the last two characters are
        // drawn in red.
        SpannableString spannableString = new SpannableString("已经注册，去登录");
        ForegroundColorSpan frogroundSpan = new ForegroundColorSpan(Color.parseColor("#FFC60005"));
        spannableString.setSpan(frogroundSpan, 6, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView4.setText(spannableString);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Enables tv_button once 11 or more characters are typed; the real format checks
                // run in getVer on tap.
                tvButton.setEnabled(charSequence.length()>=11);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires exactly when the length becomes 6, so the check runs with no button press;
                // deleting a digit and retyping sends another request.
                if (editable.length() == 6){
                    checkCode();
                }
            }
        });
    }

    /**
     * Sends the mobile saved by getVer with the typed code. On success it stores the returned
     * string, stops the countdown, relabels and enables the button, and sets isBtnStateForRegist
     * so the next tap calls regist. On failure it only shows the message, so the user can retype.
     */
    private void checkCode() {
        VerLoginRequest mRequest = new VerLoginRequest();
        mRequest.mobile = mobile;
        mRequest.code = etVerify.getText().toString();
        RetrofitHelper.getInstance().getApiService().checkCode(mRequest)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(this,getClass(),true, new DkListenerV1<String>() {
                    @Override
                    public void onSuccess(String obj, String code, String msg) {
                        mCheckCode = obj;
                        tvButton.setEnabled(true);
                        countDownTimer.cancel();
                        tvButton.setText("确认");
                        isBtnStateForRegist = true;
                    }

                    @Override
                    public void onFailure(String obj, String code, String msg) {
                        DkToastUtils.showToast(msg);
                    }
                }));

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * textView4 closes this screen; tv_button either requests a code or moves on, depending on
     * isBtnStateForRegist; the WeChat row asks Umeng for the profile, and the reply arrives in
     * umAuthListener.
     */
    @OnClick({R.id.textView4, R.id.tv_button ,R.id.ll_weixin_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView4:
                finish();
                break;
            case R.id.tv_button:
                if (isBtnStateForRegist) {
                    regist();
                }else{
                    getVer();
                }
                break;
            case R.id.ll_weixin_login:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
        }
    }

    /**
     * Hands the check result, the typed code and the mobile to RegisterInfoActivity, then finishes
     * so Back from the info screen does not return here.
     */
    private void regist() {
        Intent intent = new Intent(this, RegisterInfoActivity.class);
        intent.putExtra(KEY_CHECK_CODE,mCheckCode);
        String mCode = etVerify.getText().toString();
        if (mCode != null) {
            intent.putExtra(KEY_MOBILE_COODE, mCode);
            intent.putExtra(KEY_MOBILE, mobile);
            startActivity(intent);
            finish();
        } else {
            DkToastUtils.showToast("请输入验证码");
        }

    }

    /**
     * Trims and stores the phone number, then runs two DkCheckUtils checks, the second with length
     * 11; either failure toasts and stops. A successful request switches the UI to code entry,
     * while a failed one puts the server message in tv3 and a toast.
     */
    private void getVer() {
        mobile = etPhone.getText().toString().trim();
        if (!DkCheckUtils.isMobile(mobile)) {
            DkToastUtils.showToast("请输入正确电话号");
            return;
        }
        if (!DkCheckUtils.isMobile(mobile, 11)) {
            DkToastUtils.showToast("手机号格式有误");
            return;
        }
        VerRequestBody verRequestBody = new VerRequestBody();
        verRequestBody.mobile = mobile;
        RetrofitHelper.getInstance().getApiService().getRegistVerCode(verRequestBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<Object>(this, getClass(), true, new DkListenerV1<Object>() {
                    @Override
                    public void onSuccess(Object s, String code, String msg) {
                        onGetVerSuccess();
                    }

                    @Override
                    public void onFailure(Object obj, String code, String msg) {
                        tv3.setText(msg);
                        DkToastUtils.showToast(msg);
                    }
                }));
    }

    /**
     * The button stays disabled while the countdown runs. INVISIBLE keeps the phone field's space,
     * so the code field appears in the same spot.
     */
    private void onGetVerSuccess() {
        tvButton.setEnabled(false);
        countDown();
        tagText.setText("输入验证码");
        etPhone.setVisibility(View.INVISIBLE);
        etVerify.setVisibility(View.VISIBLE);
    }

    /**
     * Counts 60 s in 1 s steps and shows whole seconds left; for example, 59400 ms left shows 59
     * because of integer division. When the countdown ends before a successful check, the button
     * is re-enabled so a new code can be requested.
     */
    private void countDown() {
        countDownTimer = new CountDownTimer(60000L, 1000L){

            @Override
            public void onTick(long millisUntilFinished) {
                if (!isBtnStateForRegist) {
                    tvButton.setText(String.format("%s秒", millisUntilFinished / 1000L));
                }
            }

            @Override
            public void onFinish() {
                if (!isBtnStateForRegist) {
                    tvButton.setEnabled(true);
                    tvButton.setText("获取验证码");
                }
            }
        }.start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // LoginActivity.REQUEST_CODE_BIND_MOBILE is the request code used when opening
        // BindMobileActivity after a "404" login reply. This screen closes only when that screen
        // returns its RESULT_CODE.
        if(requestCode == LoginActivity.REQUEST_CODE_BIND_MOBILE && BindMobileActivity.RESULT_CODE == resultCode){
            finish();
        }
    }

    /**
     * Holds the wxLogin subscription so the flatMap step can unsubscribe it when the reply is
     * "404".
     */
    private Subscription subscribe;

    /**
     * Only onComplete acts; a Umeng error or cancel leaves the screen unchanged.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {


        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Copies the Umeng result map into a new ThirdPardLogin, which replaces any profile
            // from an earlier attempt.
            RegisterActivity.this.thirdPardLogin = new ThirdPardLogin();
            RegisterActivity.this.thirdPardLogin.accessToken = map.get("accessToken");
            RegisterActivity.this.thirdPardLogin.headImgUrl = map.get("iconurl");
            RegisterActivity.this.thirdPardLogin.nickname = map.get("name");
            RegisterActivity.this.thirdPardLogin.openId = map.get("openid");
            RegisterActivity.this.thirdPardLogin.unionId = map.get("uid");

            // The reply passes through flatMap first. Code "404" opens BindMobileActivity with the
            // profile for a result and unsubscribes the stored chain. Every reply is then
            // re-emitted unchanged to the DkSubscriberV1 below.
            subscribe=RetrofitHelper.getInstance().getApiService().wxLogin(RegisterActivity.this.thirdPardLogin)
                    .compose(BasePresenter.getTransformer())
                    .flatMap(new Func1<BaseResponseBeanV1<RegistAndLoginResponse>, Observable<BaseResponseBeanV1<RegistAndLoginResponse>>>() {
                        @Override
                        public Observable<BaseResponseBeanV1<RegistAndLoginResponse>> call(BaseResponseBeanV1<RegistAndLoginResponse> response) {
                            // 404 时跳转绑定手机号
                            if ("404".equals(response.code)) {
                                Intent intent = new Intent(mContext, BindMobileActivity.class);
                                intent.putExtra("key_user_info", RegisterActivity.this.thirdPardLogin);
                                startActivityForResult(intent, LoginActivity.REQUEST_CODE_BIND_MOBILE);
                                subscribe.unsubscribe();
                            }
                            return Observable.just(response);
                        }
                    }).subscribe(new DkSubscriberV1(mContext, getClass(), true, new DkListenerV1<RegistAndLoginResponse>() {
                        @Override
                        public void onSuccess(RegistAndLoginResponse r, String code, String msg) {
                            onLoginSuccess(r);
                        }

                        @Override
                        public void onFailure(RegistAndLoginResponse obj, String code, String msg) {
                            DkToastUtils.showToast(msg);
                        }
                    }));

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };




    /**
     * Saves token, member id, member name and invite id under fixed DkSPUtils keys, then sets the
     * JPush alias to the member id. The shared sequence is incremented before use, so each alias
     * request carries a new number.
     */
    private void onLoginSuccess(RegistAndLoginResponse registAndLoginResponse) {
        DkSPUtils.saveString("token",registAndLoginResponse.token);
        DkSPUtils.saveString("member_id",registAndLoginResponse.memberId);
        DkSPUtils.saveString("member_name",registAndLoginResponse.memberName);
        DkSPUtils.saveString("key_invitedid",registAndLoginResponse.inviteId);

        /* jpush 设置别名*/
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = registAndLoginResponse.memberId;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(mContext, TagAliasOperatorHelper.sequence, tagAliasBean);

        getUsrSig(registAndLoginResponse.memberId);
    }

    private void getUsrSig(final String memberId) {


    }

    private void onGetUserSigSuccess(String memberId,String data){


    }
}
