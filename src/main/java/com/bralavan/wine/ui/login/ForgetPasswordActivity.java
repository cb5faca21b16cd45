/*
 * Two-step password reset. First the user enters a phone number and an SMS code, which retrievePwd
 * checks; on success the server's returned code is kept in mCode and the password inputs replace
 * the phone inputs. Then resetPwd sends mCode, the SMS code and the new password, and the screen
 * closes on success. The phone field regroups digits as 3-4-4 with spaces while typing. The Next
 * button is enabled only while both phone and code are filled.
 */
package com.bralavan.wine.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.ModifyPwdRequest;
import com.bralavan.wine.bean.VerLoginRequest;
import com.bralavan.wine.bean.VerRequestBody;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.utils.DkCheckUtils;
import com.bralavan.wine.utils.DkCommonUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.util.Objects;

import rx.Subscription;

/**
 * 找回密码
 */

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_check_num)
    TextView tvCheckNum;//获取验证码
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_get_code)
    View llGetCode;
    @BindView(R.id.ll_input)
    View llInput;
    @BindView(R.id.ll_delete_phone)
    LinearLayout llDeletePhone;
    @BindView(R.id.et_check_num)
    EditText etCheckNum;//验证码
    @BindView(R.id.et_pwd1)
    TextView etPwd1;
    @BindView(R.id.et_pwd2)
    TextView etPwd2;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The SMS code captured in step one and resent in the reset request in step two.
     */
    private String mobileCode;


    public static final String KEY_PHONE = "key_phone";
    public static final String KEY_TITLE = "key_title";

    /**
     * The phone goes into a Bundle only when non-empty; without it init finds no KEY_PHONE and the
     * field stays editable.
     */
    public static void startThis(Activity context, String title, String phone) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra(KEY_TITLE, title);
        if (phone != null && !phone.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString(KEY_PHONE, phone);
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }


    @Override
    protected int setLayout() {
        return R.layout.activity_find_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        // The literal "key_title" is the same string as KEY_TITLE, so the title passed to
        // startThis shows in the toolbar.
        String title = getIntent().getStringExtra("key_title");
        ToolbarBuilder.with(this)
                .setTitle(title)
                .bind();

        tvTitle.setTextColor(Color.WHITE);
        tvNext.setEnabled(false);
        tvCheckNum.setEnabled(true);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // A passed-in phone is shown and locked; the TextWatcher is added later, so this text is
        // not regrouped with spaces.
        if (extras != null) {
            String phone = extras.getString(KEY_PHONE);
            if (!TextUtils.isEmpty(phone)) {
                etPhone.setText(phone);
                etPhone.setEnabled(false);
            }
        }
        llDeletePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPhone.setText("");
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count 0 means characters were removed and count 1 means one was typed; pastes of
                // several characters match neither branch. Example: typing the fourth digit of
                // "1381" gives length 4 and becomes "138 1", and typing into "138 1234" to reach
                // length 9 gives "138 1234 5". Backspacing to "138 " (length 4, space at index 3)
                // trims to "138", so the space goes with the digit. Each setText re-enters this
                // callback with count equal to the whole new length, which matches neither branch,
                // so the regrouping does not loop.
                int length = s.toString().length();

                if (count == 0) {
                    if (length == 4 && s.charAt(3) == ' ') {

                        etPhone.setText(s.subSequence(0, 3));
                    }
                    if (length == 9 && s.charAt(8) == ' ') {

                        etPhone.setText(s.subSequence(0, 8));
                    }
                }
                if (count == 1) {
                    if (length == 4) {
                        String sub1 = s.subSequence(0, 3).toString();
                        String sub2 = s.subSequence(3, length).toString();
                        etPhone.setText(sub1 + " " + sub2);

                    }
                    if (length == 9) {
                        String sub3 = s.subSequence(0, 8).toString();
                        String sub4 = s.subSequence(8, length).toString();
                        etPhone.setText(sub3 + " " + sub4);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the cursor to the end after the regrouping, then shows the clear button
                // only while there is text and rechecks the Next button.
                etPhone.setSelection(etPhone.getText().toString().length());
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    llDeletePhone.setVisibility(View.INVISIBLE);
                } else {
                    llDeletePhone.setVisibility(View.VISIBLE);
                }

                resetButton();

            }
        });
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear button shows only while the field has focus and holds text.
                if (hasFocus && !TextUtils.isEmpty(etPhone.getText().toString())) {
                    llDeletePhone.setVisibility(View.VISIBLE);
                } else {
                    llDeletePhone.setVisibility(View.INVISIBLE);
                }
            }
        });
        etCheckNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                resetButton();
            }
        });
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    /**
     * Both fields are trimmed, so spaces alone don't enable Next; the phone format is checked only
     * on click.
     */
    private void resetButton() {
        String phone = etPhone.getText().toString().trim();
        String checkNum = etCheckNum.getText().toString().trim();
        boolean isEnable = false;
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(checkNum)) {
            isEnable = true;
        }
        tvNext.setEnabled(isEnable);
    }


    @OnClick({R.id.tv_check_num, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_num:
                // The phone must be present and pass isMobile with length 11 before a code is
                // requested.
                String phoneNumber = DkCommonUtils.getPhoneNumber(etPhone);
                if (TextUtils.isEmpty(phoneNumber)) {
                    DkToastUtils.showToast("请输入手机号");
                    return;
                }
                if (!DkCheckUtils.isMobile(phoneNumber, 11)) {
                    DkToastUtils.showToast("手机号格式有误");
                    return;
                }
                getVerifyCode(DkCommonUtils.getPhoneNumber(etPhone));

                break;
            case R.id.tv_next:
                // The visible password section marks step two; before showPwdPage runs, Next
                // verifies the SMS code instead.
                if (llInput.getVisibility() == View.VISIBLE) {
                    modifyPwd();
                } else {
                    String phone = DkCommonUtils.getPhoneNumber(etPhone);
                    if (TextUtils.isEmpty(phone)) {
                        DkToastUtils.showToast("请输入手机号");
                        return;
                    }
                    if (!DkCheckUtils.isMobile(phone, 11)) {
                        DkToastUtils.showToast("手机号格式有误");
                        return;
                    }
                    // The code is stored in the field rather than passed along, because modifyPwd
                    // needs it in the next step.
                    mobileCode = etCheckNum.getText().toString().trim();
                    if (TextUtils.isEmpty(mobileCode)) {
                        DkToastUtils.showToast("请输入验证码");
                        return;
                    }
                    checkCode(phone, mobileCode);
                }

                break;
        }
    }

    /**
     * On success the server's returned string becomes mCode and the password page opens; on
     * failure the server message is shown and the user stays on step one.
     */
    private void checkCode(String phone, String code) {
        VerLoginRequest verLoginRequest = new VerLoginRequest();
        verLoginRequest.mobile = phone;
        verLoginRequest.code = code;
        RetrofitHelper.getInstance().getApiService().retrievePwd(verLoginRequest)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<String>(this, getClass(), true, new DkListenerV1<String>() {
                    @Override
                    public void onSuccess(String data, String code, String message) {
                        mCode = data;
                        showPwdPage();
                    }

                    @Override
                    public void onFailure(String data, String code, String message) {
                        DkToastUtils.showToast(message);
                    }
                }));

    }

    /**
     * Stays null until checkCode succeeds; modifyPwd sends it as the reset code.
     */
    String mCode;
    /**
     * Both entries are trimmed before comparing, so "abc " and "abc" count as equal. Empty entries
     * and mismatches stop with a toast before any request is made.
     */
    private void modifyPwd() {
        String pwd1 = etPwd1.getText().toString().trim();
        String pwd2 = etPwd2.getText().toString().trim();
        if (TextUtils.isEmpty(pwd1)) {
            DkToastUtils.showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(pwd2)) {
            DkToastUtils.showToast("请再次输入密码");
            return;
        }
        if (!Objects.equals(pwd1, pwd2)) {
            DkToastUtils.showToast("两次密码输入不一致");
            return;
        }

        ModifyPwdRequest modifyPwdRequest = new ModifyPwdRequest();
        modifyPwdRequest.code = mCode;
        // pwd2 equals pwd1 by this point, so either could be sent.
        modifyPwdRequest.password = pwd2;
        modifyPwdRequest.mobileCode = mobileCode;

        RetrofitHelper.getInstance().getApiService().resetPwd(modifyPwdRequest)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<Object>(this, getClass(), true, new DkListenerV1<Object>() {
                    @Override
                    public void onSuccess(Object data, String code, String message) {
                        DkToastUtils.showToast(message);
                        finish();
                    }

                    @Override
                    public void onFailure(Object data, String code, String message) {
                        DkToastUtils.showToast(message);
                    }
                }));

    }
    /**
     * Returns seconds since the epoch as text; 12345678 ms gives "12345" because integer division
     * drops the remainder.
     */
    public String getTime() {
        long time = System.currentTimeMillis()/1000;
        return String.valueOf(time);
    }
    /**
     * On success DkCommonUtils.countDown drives the code button; on failure the button is
     * re-enabled so the user can retry, and subscription is unsubscribed when set.
     */
    private void getVerifyCode(String phoneNumber) {
        VerRequestBody verRequestBody = new VerRequestBody();
        verRequestBody.mobile = phoneNumber;

        RetrofitHelper.getInstance().getApiService().getLoginAndResetPwdVerCode(verRequestBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<Object>(this, getClass(), true, new DkListenerV1<Object>() {
                    @Override
                    public void onSuccess(Object data, String code, String message) {
                        DkCommonUtils.countDown(tvCheckNum, mContext);

                    }

                    @Override
                    public void onFailure(Object data, String code, String message) {
                        DkToastUtils.showToast(message);
                        tvCheckNum.setEnabled(true);
                        if (subscription != null) {
                            subscription.unsubscribe();
                        }
                    }
                }));

    }

    Subscription subscription;

    /**
     * Disables code requests, hides the phone section and shows the password section, which
     * switches the Next button to the reset branch.
     */
    private void showPwdPage() {
        tvCheckNum.setEnabled(false);
        llGetCode.setVisibility(View.GONE);
        llInput.setVisibility(View.VISIBLE);
    }


    boolean isGetPasswordSuccess = false;


}
