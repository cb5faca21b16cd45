/*
 * Assigns ProjectActivity's five annotated view fields from views under a source view, including
 * the toolbar whose id comes from the com.luck.picture.lib resource class, and nulls them on
 * unbind. Each lookup is required: if a view is missing or has another type, it throws an
 * exception naming the field.
 */
package com.bralavan.wine.ui.dataflow.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class ProjectActivity_ViewBinding implements Unbinder {
    private ProjectActivity target;

    public ProjectActivity_ViewBinding(ProjectActivity target) {
        // With no explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ProjectActivity_ViewBinding(ProjectActivity target, View source) {
        this.target = target;

        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ivToolbarLeft, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tvToolbarCenter, "field 'tvToolbarCenter'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw instead of nulling the fields a
        // second time.
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarCenter = null;
        target.tvToolbarRight = null;
        target.toolbar = null;
        target.mRecycler = null;
    }
}
