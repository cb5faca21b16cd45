/*
 * Looks up SelectPayWayActivity's list, price text and buy row in the given root and stores them
 * in the activity. Each tap on the buy row goes to the activity's click method. unbind clears
 * those fields and the listener so the views are not held after the screen is gone, and the null
 * target it leaves behind makes a repeated unbind throw.
 */
package com.bralavan.wine.ui.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bralavan.wine.R;

/**
 * Binds SelectPayWayActivity's views and click handlers; every lookup is required, so a missing id or a view of the wrong
 * type throws while the constructor runs.
 */
public class SelectPayWayActivity_ViewBinding implements Unbinder {
  private SelectPayWayActivity target;
  private View viewLlBuy;

  public SelectPayWayActivity_ViewBinding(SelectPayWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPayWayActivity_ViewBinding(final SelectPayWayActivity target, View source) {
    this.target = target;
    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The buy row is fetched untyped first, so the same view can be cast into the field and also
    // kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'click'");
    target.llBuy = Utils.castView(view, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    viewLlBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPayWayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.tvPrice = null;
    target.llBuy = null;
    viewLlBuy.setOnClickListener(null);
    viewLlBuy = null;
  }
}
