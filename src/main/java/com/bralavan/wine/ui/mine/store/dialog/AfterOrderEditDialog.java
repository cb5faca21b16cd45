/*
 * Dialog that shows text in tv_url together with a close icon and a copy card. Tapping the card
 * puts the current text on the system clipboard and shows a short toast. Views are bound in
 * onCreate, so the click handler relies on setContentView and ButterKnife.bind having already run.
 */
package com.bralavan.wine.ui.mine.store.dialog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralavan.wine.R;

public class AfterOrderEditDialog extends Dialog {

    @BindView(R.id.iv_closedialog)
    ImageView ivClosedialog;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.cd_fuzhiwangzhi)
    CardView cdFuzhiwangzhi;
    /**
     * Assigned only by the single-argument constructor. The copy branch of onClick uses it both to
     * get the clipboard service and to show the toast.
     */
    private Context mContext;

    public AfterOrderEditDialog(@NonNull Context context) {
        // Applies R.style.DialogTheme. The themed constructor leaves the choice of style to the
        // caller.
        super(context, R.style.DialogTheme);
        this.mContext = context;
    }

    public AfterOrderEditDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AfterOrderEditDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_bianji_dialog);
        // Binding must come after setContentView, because ButterKnife looks the ids up in the
        // dialog's inflated layout.
        ButterKnife.bind(this);

    }

    /**
     * One handler serves both views and dispatches on the tapped view's id.
     */
    @OnClick({R.id.iv_closedialog, R.id.cd_fuzhiwangzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_closedialog:
                dismiss();
                break;
            case R.id.cd_fuzhiwangzhi:
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The text is read from tv_url at tap time, so whatever a caller set there before
                // the tap is what lands on the clipboard.
                cm.setText(tvUrl.getText().toString());
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
