/*
 * Dialog for typing a reply to a comment. Confirm rejects empty text with a toast; otherwise it
 * passes the text to the registered ComemntCallBack and closes. Cancel just closes. The callback
 * is optional, and without one confirm still closes and the typed text is dropped.
 */
package com.bralavan.wine.ui.mine.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.utils.DkToastUtils;

public class ReplyCommentDialog extends Dialog {

    @BindView(R.id.et_huifu)
    EditText etHuifu;
    @BindView(R.id.cd_queding)
    CardView cdQueding;
    @BindView(R.id.cd_quxiao)
    CardView cdQuxiao;
    private Context mContext;
    /**
     * Stays null until getCommentStr is called, and it is checked at the moment confirm is tapped.
     */
    private ComemntCallBack mComemntCallBack = null;

    public ReplyCommentDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
    }

    public ReplyCommentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ReplyCommentDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_pingjiahuifu_dialog);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cd_queding, R.id.cd_quxiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cd_queding:
                // TextUtils.isEmpty rejects only zero-length text, so a reply made of spaces, such
                // as "  ", still reaches the callback.
                if (TextUtils.isEmpty(etHuifu.getText().toString())){
                    DkToastUtils.showToast("不能回复空消息");
                    // Returning before dismiss keeps the dialog open so the user can type a reply.
                    return;
                }
                if (mComemntCallBack != null){
                    // The text is read again from the field at this point, which gives the same
                    // value that passed the empty check just above.
                    mComemntCallBack.getComment(etHuifu.getText().toString());
                }
                dismiss();
                break;
            case R.id.cd_quxiao:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Registers the receiver of the reply text. It can be called at any time before confirm is
     * tapped.
     */
    public void getCommentStr(ComemntCallBack callBack){
        this.mComemntCallBack = callBack;
    }

    public interface ComemntCallBack{
        /**
         * Receives the non-empty text exactly as it was typed, with no trimming.
         */
        void getComment(String comment);
    }
}
