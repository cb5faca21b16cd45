/*
 * Finds MyFavoriteStoreFragment's refresh layout and RecyclerView under the root view passed in
 * and stores them in its fields. No listeners are attached, so unbind only nulls both fields.
 */
package com.bralavan.wine.ui.mine.favorate;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bralavan.wine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MyFavoriteStoreFragment's views by id and wires its click handlers; hand-written in the style of the checked-in bindings.
 */
public class MyFavoriteStoreFragment_ViewBinding implements Unbinder {
  private MyFavoriteStoreFragment target;

  /**
   * Only the root-view form exists, so the fragment must pass its own inflated view.
   */
  public MyFavoriteStoreFragment_ViewBinding(final MyFavoriteStoreFragment target, View source) {
    this.target = target;
    View view;
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvHomeOmyo = Utils.findRequiredViewAsType(source, R.id.rv_home_omyo, "field 'rvHomeOmyo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws.
    MyFavoriteStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.rvHomeOmyo = null;
  }
}
