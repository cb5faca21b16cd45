/*
 * Fills the four view fields of ReceiptListActivity from a root view and clears them again on
 * unbind. Each lookup throws if the view is missing or has the wrong type, so every field is
 * non-null once construction succeeds.
 */
package com.bralavan.wine.ui.dataflow.receipt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class ReceiptListActivity_ViewBinding implements Unbinder {
    private ReceiptListActivity target;

    public ReceiptListActivity_ViewBinding(ReceiptListActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public ReceiptListActivity_ViewBinding(ReceiptListActivity target, View source) {
        this.target = target;

        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, 2131297149, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarCenter = Utils.findRequiredViewAsType(source, 2131298736, "field 'tvToolbarCenter'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, 2131297897, "field 'mRefresh'", SwipeRefreshLayout.class);
    }


    public void unbind() {
        ReceiptListActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Target is cleared before the fields, so any later unbind call fails at the check above.
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarCenter = null;
        target.mRecycler = null;
        target.mRefresh = null;
    }
}
