/*
 * Binds the six view fields of DataFlowDetailsActivity by id and clears them again in unbind. The
 * one-argument constructor searches the activity's decor view. findRequiredViewAsType fails when
 * an id is absent or its view has another type, so the layout must contain all six views.
 */
package com.bralavan.wine.ui.dataflow;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class DataFlowDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private DataFlowDetailsActivity target;

    public DataFlowDetailsActivity_ViewBinding(DataFlowDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DataFlowDetailsActivity_ViewBinding(DataFlowDetailsActivity target, View source) {
        this.target = target;

        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
        target.tvAgent = Utils.findRequiredViewAsType(source, R.id.tvAgent, "field 'tvAgent'", TextView.class);
    }

    @Override
    public void unbind() {
        DataFlowDetailsActivity target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references stops the activity's fields from pointing at its views after
        // unbinding.
        target.ivToolbarLeft = null;
        target.tvToolbarCenter = null;
        target.mRecycler = null;
        target.mRefresh = null;
        target.cbAgree = null;
        target.tvAgent = null;
    }
}
