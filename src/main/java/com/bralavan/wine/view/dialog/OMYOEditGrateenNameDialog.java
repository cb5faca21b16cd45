/*
 * Collects a guarantor name in a transparent-styled dialog. Confirm trims the input, rejects blank
 * text with a toast and stays open. Otherwise it passes the name to the listener set by
 * getTypeName and closes. Cancel only closes.
 */
package com.bralavan.wine.view.dialog;

import android.content.Context;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.bralavan.wine.R;
import com.bralavan.wine.utils.DkToastUtils;

/**
 * 修改担保人名称: 输入非空名称并确定后回调 getTypeName 注册的监听并关闭。
 */
public class OMYOEditGrateenNameDialog extends Dialog {

    private OnNameListener listener;

    public OMYOEditGrateenNameDialog(Context context) {
        super(context, R.style.TransparentDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_name);
        EditText etName = findViewById(R.id.et_name);
        findViewById(R.id.tv_left).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_right).setOnClickListener(v -> {
            String name = etName.getText().toString().trim();
            // Whitespace-only input counts as empty after trimming, so "  " shows the toast and
            // keeps the dialog open.
            if (TextUtils.isEmpty(name)) {
                DkToastUtils.showToast("请输入担保人名称");
                return;
            }
            if (listener != null) {
                // A missing listener still lets the dialog close, but the name is lost.
                listener.onName(name);
            }
            dismiss();
        });
    }

    public void getTypeName(OnNameListener listener) {
        this.listener = listener;
    }

    public interface OnNameListener {
        void onName(String name);
    }
}
