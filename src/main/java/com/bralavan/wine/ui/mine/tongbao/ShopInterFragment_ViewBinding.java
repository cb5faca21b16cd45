/*
 * Binds ShopInterFragment's recycler view by id through ButterKnife and sets it back to null in
 * unbind.
 */
package com.bralavan.wine.ui.mine.tongbao;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class ShopInterFragment_ViewBinding implements Unbinder {
  private ShopInterFragment target;

  public ShopInterFragment_ViewBinding(ShopInterFragment target, View source) {
    this.target = target;

    // Throws if the layout has no RecyclerView with this id.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopInterFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
