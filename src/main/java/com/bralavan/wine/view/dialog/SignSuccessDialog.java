/*
 * Builds a centred success popup from a BaseDialog when it is constructed and keeps the resulting
 * AlertDialog in alertDialog. The constructor looks up the widgets, hides the value text and makes
 * the sure button close the popup. It then sizes the window to four fifths of the screen width
 * with wrapped height. show and dismiss act only when the popup is not already in the state asked
 * for.
 */
package com.bralavan.wine.view.dialog;

import android.app.Activity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bralavan.wine.R;

public class SignSuccessDialog extends BaseDialog implements View.OnClickListener {
    public AlertDialog alertDialog;
    private Activity activity;
    private TextView tvValue;
    private TextView tvSure;
    private String data;

    /**
     * initView must run before setLayout, so the click listener is in place before create builds
     * the AlertDialog.
     */
    public SignSuccessDialog(Activity activity,String data) {
        super(activity, R.style.TransparentDialog);
        this.activity = activity;
        this.data = data;
        initView();
        setLayout();

    }
    private void initView() {
        tvValue = view.findViewById(R.id.tvValue);
        tvSure = view.findViewById(R.id.tvSure);
        tvValue.setVisibility(View.INVISIBLE);
        tvSure.setOnClickListener(this);
    }

    private void setLayout(){
        alertDialog = create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager manager = activity.getWindowManager();
            Display display = manager.getDefaultDisplay();
            WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            // Multiplying before dividing keeps integer precision: a width of 1080 gives 864
            // pixels.
            lp.width = display.getWidth() * 4 / 5;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            alertDialog.getWindow().setAttributes(lp);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign_success;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvSure:
                if(alertDialog!=null)
                alertDialog.dismiss();
                break;

        }
    }

    @Override
    public AlertDialog show() {
        // alertDialog is always set by the constructor, so show can call it directly; showing
        // twice is skipped.
        if(!alertDialog.isShowing()) {
            alertDialog.show();
        }
        return alertDialog;
    }

    public void dismiss() {
        if(alertDialog!=null&&alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
