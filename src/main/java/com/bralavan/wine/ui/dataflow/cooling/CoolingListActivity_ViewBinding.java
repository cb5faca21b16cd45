/*
 * Assigns CoolingListActivity's four annotated view fields from the views with matching ids under
 * a source view, and clears them again on unbind. If an id is missing or the view has another
 * type, the lookup throws an exception whose message names the field.
 */
package com.bralavan.wine.ui.dataflow.cooling;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class CoolingListActivity_ViewBinding implements Unbinder {
    private CoolingListActivity target;

    public CoolingListActivity_ViewBinding(CoolingListActivity target) {
        // Uses the activity window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public CoolingListActivity_ViewBinding(CoolingListActivity target, View source) {
        this.target = target;

        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ivToolbarLeft, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tvToolbarCenter, "field 'tvToolbarCenter'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CoolingListActivity target = this.target;
        // Because the first unbind nulls target, a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarCenter = null;
        target.mRecycler = null;
        target.mRefresh = null;
    }
}
