/*
 * Collects a free-text reason under a title supplied by the caller. Cancel just closes the dialog.
 * Confirm rejects empty input with a toast and otherwise passes the text to the registered
 * callback. Only the String constructor sets the title; the others leave it empty. The callback is
 * read at click time, so getReason may be called at any point before the user confirms.
 */
package com.bralavan.wine.ui.mine.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.utils.DkToastUtils;

public class UNI02AfterSaleDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_season)
    EditText etSeason;
    @BindView(R.id.cd_quxiao)
    CardView cdQuxiao;
    @BindView(R.id.cd_queding)
    CardView cdQueding;

    /**
     * Starts as an empty string, so setText in onCreate never gets null unless a caller passes
     * null as the title.
     */
    private String titleStr = "";
    private GetReasionCallBack mGetReasionCallBack = null;

    public UNI02AfterSaleDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    public UNI02AfterSaleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public UNI02AfterSaleDialog(@NonNull Context context, String title) {
        // Unlike the one-argument constructor, this one does not apply the DialogTheme style.
        super(context);
        this.titleStr = title;
    }

    protected UNI02AfterSaleDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_shouhou_dialog);
        ButterKnife.bind(this);
        tvTitle.setText(titleStr);
    }


    @OnClick({R.id.cd_quxiao, R.id.cd_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cd_quxiao:
                dismiss();  // 取消
                break;
            case R.id.cd_queding:
                // Only a zero-length string counts as empty here; input made only of spaces passes
                // the check.
                if (TextUtils.isEmpty(etSeason.getText().toString())){
                    DkToastUtils.showToast("回复信息不能为空");
                    return;
                }
                // If no callback is registered, confirming with text does nothing and the dialog
                // stays open.
                if (mGetReasionCallBack!=null){
                    mGetReasionCallBack.getReason(etSeason.getText().toString());
                    dismiss();
                }
          break;
        }
    }

    public void getReason(GetReasionCallBack callBack){
        this.mGetReasionCallBack = callBack;
    }

    public interface GetReasionCallBack{
        void getReason(String reason);
    }
}
