package com.bralavan.wine.ui.mine.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bralavan.wine.R;

/**
 * Binds the views and toolbar clicks of UNI02AfterSaleOrderActivity. unbind() may run at most
 * once.
 */
public class UNI02AfterSaleOrderActivity_ViewBinding implements Unbinder {
  private UNI02AfterSaleOrderActivity target;

  private View viewToolbarLeft;

  private View viewToolbarRight;

  @UiThread
  public UNI02AfterSaleOrderActivity_ViewBinding(UNI02AfterSaleOrderActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UNI02AfterSaleOrderActivity_ViewBinding(final UNI02AfterSaleOrderActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type, so the layout ids must match
    // these fields.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlaftersale = Utils.findRequiredViewAsType(source, R.id.tl_aftersale, "field 'tlaftersale'", TabLayout.class);
    target.rvAftersaleOrder = Utils.findRequiredViewAsType(source, R.id.rv_aftersale_order, "field 'rvAftersaleOrder'", RecyclerView.class);
    viewToolbarLeft = Utils.findRequiredView(source, R.id.ll_toolbar_left, "method 'onClick'");
    // Debouncing drops a second click that arrives before the main loop runs again, so a quick
    // double tap calls onClick only once.
    viewToolbarLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both toolbar areas route to the same onClick, which dispatches on the view id.
    viewToolbarRight = Utils.findRequiredView(source, R.id.ll_toolbar_right, "method 'onClick'");
    viewToolbarRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UNI02AfterSaleOrderActivity target = this.target;
    // A second unbind fails immediately instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.tlaftersale = null;
    target.rvAftersaleOrder = null;

    // Listeners are removed so the views no longer reference the activity.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
  }
}
