/*
 * Looks up six views of DataFlowActivity by id, stores them in its fields and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * fails when an id is missing or the view has another type, and names the field in the message.
 */
package com.bralavan.wine.ui.dataflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class DataFlowActivity_ViewBinding implements Unbinder {
  private DataFlowActivity target;

  @UiThread
  public DataFlowActivity_ViewBinding(DataFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataFlowActivity_ViewBinding(DataFlowActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft=Utils.findRequiredViewAsType(source, com.bralavan.wine.R.id.ivToolbar_left, "field 'ivToolbarLeft'",
        ImageView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, com.bralavan.wine.R.id.tvToolbar_center, "field 'tvToolbarCenter'",
        TextView.class);
    // The toolbar id comes from the imported com.luck.picture.lib.R. The other ids come from
    // com.bralavan.wine.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
        Toolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, com.bralavan.wine.R.id.rv_content, "field 'mRecycler'",
        RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, com.bralavan.wine.R.id.swipe_layout, "field 'mRefresh'",
            SwipeRefreshLayout.class);
    target.llToSelected =
        Utils.findRequiredViewAsType(source, com.bralavan.wine.R.id.llToSelected, "field 'llToSelected'",
                LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataFlowActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the six view fields are null, so the activity must not touch them again.
    target.ivToolbarLeft =null;
    target.tvToolbarCenter = null;
    target.toolbar = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.llToSelected =null;

  }
}
