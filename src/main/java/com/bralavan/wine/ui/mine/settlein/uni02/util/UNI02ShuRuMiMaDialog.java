/*
 * A password prompt in a dialog. Confirm requires non-empty text, passes it to the
 * RequestStoreIntoCallBack stored by clickSure, then closes; cancel just closes.
 */
package com.bralavan.wine.ui.mine.settlein.uni02.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.utils.DkToastUtils;

public class UNI02ShuRuMiMaDialog extends Dialog {
    private Context mContext;

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.but_sure)
    Button butSure;
    @BindView(R.id.but_cancel)
    Button butCancel;

    private RequestStoreIntoCallBack mRequestStoreIntoCallBack = null;


    public UNI02ShuRuMiMaDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;

    }

    public UNI02ShuRuMiMaDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    protected UNI02ShuRuMiMaDialog(Context context, boolean cancelable,
                                   DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_uni02_shurumima_dialog);

        // Binding after setContentView also wires the @OnClick handler below to both buttons.
        ButterKnife.bind(this);

    }

    /**
     * One handler serves both buttons, chosen by the clicked view's id.
     */
    @OnClick({R.id.but_cancel, R.id.but_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_cancel:
                dismiss();
                break;
            case R.id.but_sure:
                // TextUtils.isEmpty checks only for zero length, so a password of a single space
                // passes.
                if (TextUtils.isEmpty(etPassword.getText().toString())){
                    DkToastUtils.showToast("请输入密码");
                    // Returning before dismiss keeps the dialog open so the user can type a
                    // password.
                    return;
                }
                if (mRequestStoreIntoCallBack != null) {
                    mRequestStoreIntoCallBack.clickSureCallBack(etPassword.getText().toString());

                }
                // The dialog closes after confirm even when no callback was set, in which case the
                // typed password goes nowhere.
                dismiss();
                break;
        }
    }

    /**
     * Stores the callback that receives the password on confirm; set it before the user can press
     * the confirm button.
     */
    public void clickSure(RequestStoreIntoCallBack requestStoreIntoCallBack) {
        this.mRequestStoreIntoCallBack = requestStoreIntoCallBack;
    }

    public interface RequestStoreIntoCallBack {
        void clickSureCallBack(String password);
    }
}
