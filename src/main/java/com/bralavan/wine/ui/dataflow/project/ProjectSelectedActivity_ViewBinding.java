/*
 * Looks up the four views ProjectSelectedActivity uses by id, assigns them to its fields, and
 * releases them later. The one-argument constructor searches the activity's decor view, so the
 * content view must already be set; the two-argument form accepts any root. Each lookup is
 * required: a missing id or a wrong view type fails immediately with an error naming the field.
 */
package com.bralavan.wine.ui.dataflow.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class ProjectSelectedActivity_ViewBinding implements Unbinder {
    private ProjectSelectedActivity target;

    public ProjectSelectedActivity_ViewBinding(ProjectSelectedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProjectSelectedActivity_ViewBinding(ProjectSelectedActivity target, View source) {
        this.target = target;

        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ivToolbarLeft, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tvToolbarCenter, "field 'tvToolbarCenter'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ProjectSelectedActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first means a second unbind throws at the check above instead of
        // nulling the fields again.
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarCenter = null;
        target.mRecycler = null;
        target.mRefresh = null;

    }
}
