/*
 * Collects a person's real name, ID card number and phone number, checks them in a fixed order and
 * passes the filled member body to the bank-card binding screen. The phone number is prefilled
 * from the stored key_mobile value and locked when one is present. The send-code button only shows
 * a toast, and the verification-code field is not copied into the body.
 */
package com.bralavan.wine.ui.mine.register_hf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.bean.HFRegisterMemberBody;
import com.bralavan.wine.utils.DkCheckUtils;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

public class RegisterHfPersonActivity extends BaseActivity {

    @BindView(R.id.tvSendVerCode)
    TextView tvSendVerCode;
    @BindView(R.id.tvCommit)
    TextView tvCommit;

    @BindView(R.id.etTrueName)
    EditText etTrueName;
    @BindView(R.id.etCardNo)
    EditText etCardNo;

    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.etVerCode)
    EditText etVerCode;


    /**
     * One instance lives for the whole screen, so every commit overwrites the same fields and
     * passes the same object on.
     */
    private HFRegisterMemberBody memberBody = new HFRegisterMemberBody();

    private ToolbarBuilder toolbarBuilder;

    public static void startThis(Activity activity) {
        activity.startActivity(new Intent(activity, RegisterHfPersonActivity.class));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_user_register_hf_person;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        toolbarBuilder = ToolbarBuilder.with(this)
                .setTitle("汇付个人注册")
                .bind();
        // A missing stored value falls back to "", which leaves the phone field editable for
        // manual entry.
        String phone = DkSPUtils.getString("key_mobile", "");
        if (phone.isEmpty()) {
            etPhone.setEnabled(true);
        } else {
            etPhone.setText(phone);
            etPhone.setEnabled(false);
        }
    }

    @OnClick({R.id.tvCommit, R.id.tvSendVerCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCommit:
                toCommit();
                break;
            case R.id.tvSendVerCode:
                DkToastUtils.showToast("发送验证码");
                break;
        }
    }

    /**
     * All three fields are trimmed and written into memberBody before any check, so it holds the
     * latest input even when a check fails. The first failing check shows its toast and stops. The
     * order is: name empty, ID empty, ID format, phone empty, phone format. For example, a name of
     * only spaces trims to "" and stops at the first check.
     */
    private void toCommit() {
        memberBody.realName = etTrueName.getText().toString().trim();
        memberBody.certId = etCardNo.getText().toString().trim();
        memberBody.telNo = etPhone.getText().toString().trim();

        if (memberBody.realName.isEmpty()) {
            DkToastUtils.showToast("请输入真实姓名");
            return;
        }

        if (memberBody.certId.isEmpty()) {
            DkToastUtils.showToast("请输入身份证号码");
            return;
        }

        // The empty check runs first so a blank ID gets its own message instead of the format
        // message.
        if (!DkCheckUtils.isIDCard(memberBody.certId)) {
            DkToastUtils.showToast("请输入有效的身份证号码");
            return;
        }

        if (memberBody.telNo.isEmpty()) {
            DkToastUtils.showToast("请输入手机号码");
            return;
        }
        if (!DkCheckUtils.isMobile(memberBody.telNo)) {
            DkToastUtils.showToast("请输入有效的手机号码");
            return;
        }

        // Reached only when all five checks pass.
        RegisterHfBindBankCardActivity.startThis(this, memberBody);
    }

}
