package com.bralavan.wine.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bralavan.wine.R;
import com.bralavan.wine.ui.address.inter.DialogCallback;

/**
 * Asks the user to confirm or cancel a message given to the constructor. Each button calls its
 * matching DialogCallback method, if one is set, then closes the dialog. The AlertDialog is
 * created at the end of the constructor, after the listeners and text are in place, so show never
 * meets a null alertDialog.
 */
public class TipDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private DialogCallback dialogCallback;


    public AlertDialog alertDialog;
    TextView tvContent;

    public TipDialog(Context context,String content) {
        super(context);
        this.context = context;
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        tvContent=view.findViewById(R.id.tv_content);
        tvContent.setText(content);
        alertDialog=create();
    }
    /**
     * The callback is optional and can be set at any time before a button is tapped; without it
     * the buttons only close the dialog.
     */
    public void setTipCallBack(DialogCallback dialogCallback){
        this.dialogCallback=dialogCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_call_phone;
    }

    @Override
    public void onClick(View view) {
        // The callback runs before the dismiss, so it sees the dialog still open.
        switch (view.getId()){
            case R.id.tv_cancel:
                if(dialogCallback!=null){
                    dialogCallback.cancel();
                }
                if(alertDialog!=null)
                    alertDialog.dismiss();
                break;
            case R.id.tv_sure:
                if(dialogCallback!=null){
                    dialogCallback.sureCode();
                }
                if(alertDialog!=null)
                    alertDialog.dismiss();
                break;
        }
    }
    @Override
    public AlertDialog show() {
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
