/*
 * Shows a fixed layout under the app dialog style. Its only behavior is closing when the close
 * icon is tapped, and it returns no data to the caller.
 */
package com.bralavan.wine.ui.mine.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralavan.wine.R;

public class XiuGaiJiaGeDialog extends Dialog {


    @BindView(R.id.iv_closedialog)
    ImageView ivClosedialog;
    private Context mContext = null;

    public XiuGaiJiaGeDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        // Only this constructor stores the context; the other two leave mContext null.
        this.mContext = context;
    }

    public XiuGaiJiaGeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected XiuGaiJiaGeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_xiugaijiage_dialog);
        ButterKnife.bind(this);
    }


    /**
     * Takes no view argument because only one id is bound to this handler.
     */
    @OnClick(R.id.iv_closedialog)
    public void onClick() {
        dismiss();
    }
}
