/*
 * Connects the activity's four view fields to views found by id and clears them again on unbind.
 */
package com.bralavan.wine.ui.dataflow.agentmap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class AgentMapListActivity_ViewBinding implements Unbinder{
    private AgentMapListActivity target;

    public AgentMapListActivity_ViewBinding(AgentMapListActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public AgentMapListActivity_ViewBinding(AgentMapListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or is not of the stated type, so the layout
        // must contain all four ids.
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ivToolbarLeft, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tvToolbarCenter, "field 'tvToolbarCenter'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AgentMapListActivity target = this.target;
        // A second unbind call throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarCenter = null;
        target.mRecycler = null;
        target.mRefresh = null;
    }
}
