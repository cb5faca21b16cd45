/*
 * Builds a themed dialog from dialog_jujue_danbao and finds its views in onCreate, so the
 * listeners exist only once the dialog is first shown. Its only state is the callback field:
 * getClick writes it and the confirm listener reads it.
 */
package com.bralavan.wine.ui.mine.guarantee.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bralavan.wine.R;

/**
 * Asks to confirm refusing a guarantee request: cancel closes, confirm calls the callback and closes.
 */
public class JuJueDanBaoDialog extends Dialog {

    public interface DiaLogClickCallBack {
        void clickCallBack();
    }

    private DiaLogClickCallBack mCallBack;

    public JuJueDanBaoDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jujue_danbao);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The field is read at tap time, so getClick may run before or after show. With no
            // callback set, confirm behaves like cancel.
            if (mCallBack != null) mCallBack.clickCallBack();
            dismiss();
        });
    }

    public void getClick(DiaLogClickCallBack callBack) {
        mCallBack = callBack;
    }
}
