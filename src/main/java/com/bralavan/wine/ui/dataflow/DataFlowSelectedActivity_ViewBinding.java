/*
 * Binds the activity's four view fields by looking each id up under a source view and casting it
 * to the field's type; a missing or mistyped view makes the lookup fail. unbind clears the same
 * fields, after which the views are no longer reachable through the activity.
 */
package com.bralavan.wine.ui.dataflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class DataFlowSelectedActivity_ViewBinding implements Unbinder {
  private DataFlowSelectedActivity target;

  public DataFlowSelectedActivity_ViewBinding(DataFlowSelectedActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public DataFlowSelectedActivity_ViewBinding(DataFlowSelectedActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ivToolbarLeft, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tvToolbarCenter, "field 'tvToolbarCenter'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DataFlowSelectedActivity target = this.target;
    // Clearing target just below makes a second unbind throw here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.mRecycler = null;
    target.mRefresh = null;
  }
}
