/*
 * Lets the user pick a shipping method from two text options. A tap reports a label and a numeric
 * code to the registered callback, then closes the dialog. The callback is optional and is set
 * through getSendType. It is read only at click time, so it can be set before or after show.
 */
package com.bralavan.wine.ui.mine.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralavan.wine.R;

public class SendGoodsTypeDialog extends Dialog {

    @BindView(R.id.tv_putongkuaidi)
    TextView tvPutongkuaidi;
    @BindView(R.id.tv_tongchengpeisong)
    TextView tvTongchengpeisong;
    private SendGoodsTypeCallBack mSendGoodsTypeCallBack = null;

    public SendGoodsTypeDialog(@NonNull Context context) {
        // Applies the app's dialog style; the other constructors take the theme from the caller or
        // the platform default.
        super(context, R.style.DialogTheme);
    }

    public SendGoodsTypeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SendGoodsTypeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_sendgoodstype_dialog);
        ButterKnife.bind(this);

    }

    /**
     * Ordinary express maps to code 1 and same-city delivery to code 0, so callers should rely on
     * the number rather than on the order of the options. The dialog closes even when no callback
     * is registered.
     */
    @OnClick({R.id.tv_putongkuaidi, R.id.tv_tongchengpeisong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_putongkuaidi:
                if (mSendGoodsTypeCallBack!=null){
                    mSendGoodsTypeCallBack.getSendGoodsType("普通快递",1);
                }
                dismiss();
                break;
            case R.id.tv_tongchengpeisong:
                if (mSendGoodsTypeCallBack!=null){
                    mSendGoodsTypeCallBack.getSendGoodsType("同城配送",0);
                }

                dismiss();
                break;
        }
    }

    public void getSendType(SendGoodsTypeCallBack callBack){
        this.mSendGoodsTypeCallBack = callBack;
    }

    public interface SendGoodsTypeCallBack{
        void getSendGoodsType(String sendType,int type);
    }
}
