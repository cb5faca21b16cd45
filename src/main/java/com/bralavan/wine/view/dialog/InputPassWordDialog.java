/*
 * Shows a focusable, full-width password sheet as a popup from the bottom of the given parent
 * view, with the amount prefixed by the yuan sign. Confirm hides any earlier error and passes the
 * trimmed input to the callback set through getCallback. The popup stays open, so the caller
 * either dismisses it or calls setErrorHint, whose message stays until the next confirm.
 */
package com.bralavan.wine.view.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralavan.wine.R;

/**
 * 支付密码输入框: 从 parent 底部弹出, 显示支付金额; 点确定把输入的密码交给 getCallback 注册的回调,
 * 失败时由调用方用 setErrorHint 显示原因。outsideCancelable 为 false 时点外部不关闭。
 */
public class InputPassWordDialog extends PopupWindow {

    private final View parent;
    private final EditText etPwd;
    private final TextView tvError;
    private PassWordCallback callback;

    public InputPassWordDialog(String money, boolean outsideCancelable, View parent, Activity activity) {
        super(View.inflate(activity, R.layout.dialog_input_password, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.parent = parent;
        View view = getContentView();
        setOutsideTouchable(outsideCancelable);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setAnimationStyle(R.style.default_bottom_pop_style);
        ((TextView) view.findViewById(R.id.tv_money)).setText(TextUtils.isEmpty(money) ? "" : "￥" + money);
        etPwd = view.findViewById(R.id.et_pwd);
        tvError = view.findViewById(R.id.tv_error);
        view.findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            tvError.setVisibility(View.GONE);
            // Confirm does not dismiss or validate. Empty input reaches the callback as an empty
            // string.
            if (callback != null) {
                callback.onPassword(etPwd.getText().toString().trim());
            }
        });
    }

    public void show() {
        // Calls made while the popup is already visible are ignored.
        if (!isShowing()) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    public void getCallback(PassWordCallback callback) {
        this.callback = callback;
    }

    public void setErrorHint(String hint) {
        tvError.setText(hint);
        tvError.setVisibility(View.VISIBLE);
    }

    public EditText getEtPwd() {
        return etPwd;
    }

    public interface PassWordCallback {
        void onPassword(String password);
    }
}
