/*
 * Shows the message given at construction in the commit-result layout inside a transparent-styled
 * dialog. Its tv_left button only dismisses, and no callback reports the close.
 */
package com.bralavan.wine.view.dialog;

import android.content.Context;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.bralavan.wine.R;

/**
 * 显示一条错误信息 (如认证被驳回的原因), 点确定关闭。
 */
public class ErrorMsgDialog extends Dialog {

    private final String msg;

    public ErrorMsgDialog(Context context, String msg) {
        super(context, R.style.TransparentDialog);
        // The message is kept until onCreate places it, which happens when the dialog is first
        // shown.
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commit_result);
        ((TextView) findViewById(R.id.tvMsg)).setText(msg);
        findViewById(R.id.tv_left).setOnClickListener(v -> dismiss());
    }
}
