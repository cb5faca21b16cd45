/*
 * Shows a prompt with a fixed title, using the shared cart dialog layout in a transparent-styled
 * dialog. The right button carries the commit text, closes the dialog and then calls onCommit. The
 * left button only closes.
 */
package com.bralavan.wine.view.dialog;

import android.content.Context;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bralavan.wine.R;

/**
 * 数据确权提示框: type 1 只有一个按钮 (知道了), type 2 带取消按钮; 点按钮文字为 commit 的按钮时回调
 * onCommit, 任一按钮都会关闭。
 */
public class DataFlowHintDialog extends Dialog {

    private final int type;
    private final String content;
    private final String commit;
    private final DialogClick click;

    public DataFlowHintDialog(Context context, int type, String content, String commit, DialogClick click) {
        super(context, R.style.TransparentDialog);
        this.type = type;
        this.content = content;
        this.commit = commit;
        this.click = click;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_shopcart_dialog);
        ((TextView) findViewById(R.id.tv_title)).setText("提示");
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView tvLeft = findViewById(R.id.tv_left);
        // Any type other than 2 hides the left button, not just type 1.
        tvLeft.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        tvLeft.setOnClickListener(v -> dismiss());
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText(commit);
        tvRight.setOnClickListener(v -> {
            // The dialog is dismissed before onCommit runs. A null click only closes it.
            dismiss();
            if (click != null) {
                click.onCommit();
            }
        });
    }

    public interface DialogClick {
        void onCommit();
    }
}
