/*
 * Finds five views of PaymentOfGoodsAllOrderActivity (refresh layout, list, toolbar icon, title
 * and toolbar) by id and stores them in the activity's fields, then sets those fields back to null
 * on unbind. Binding must happen after the layout is in place, and unbind can run only once.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class PaymentOfGoodsAllOrderActivity_ViewBinding implements Unbinder {
  private PaymentOfGoodsAllOrderActivity target;

  public PaymentOfGoodsAllOrderActivity_ViewBinding(PaymentOfGoodsAllOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentOfGoodsAllOrderActivity_ViewBinding(PaymentOfGoodsAllOrderActivity target,
      View source) {
    this.target = target;

    // If the id is missing, or the view has another type, the lookup throws an exception that
    // names the field given in the description string.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRecycler'", RecyclerView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PaymentOfGoodsAllOrderActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so even if later steps fail, the binding counts as
    // released.
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
    target.ivToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.toolbar = null;
  }
}
