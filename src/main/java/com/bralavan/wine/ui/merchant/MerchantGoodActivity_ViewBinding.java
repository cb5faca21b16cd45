/*
 * Wires MerchantGoodActivity's toolbar, drawer and centre title into its fields and sends taps on
 * three views to its one onViewClicked method. The one-argument constructor searches the window's
 * decor view, so it can only succeed once the activity's content view is in place. The three tap
 * targets are kept here rather than on the activity, which lets unbind detach their listeners.
 * unbind also nulls the activity's view fields and works once only.
 */
package com.bralavan.wine.ui.merchant;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

/**
 * Binds the views and click handlers of MerchantGoodActivity by id; a missing view or a wrong type fails at bind time.
 */
public class MerchantGoodActivity_ViewBinding implements Unbinder {
  private MerchantGoodActivity target;

  private View viewLl_toolbar_left;
  private View viewLl_toolbar_right;
  private View viewEt_search;

  public MerchantGoodActivity_ViewBinding(MerchantGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantGoodActivity_ViewBinding(final MerchantGoodActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tvToolbarCenter, "field 'tvToolbarCenter'", TextView.class);
    // onViewClicked receives the tapped view, so one method serves the left toolbar area, the
    // right toolbar area and the search field.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "method 'onViewClicked'");
    viewLl_toolbar_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toolbar_right, "method 'onViewClicked'");
    viewLl_toolbar_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onViewClicked'");
    viewEt_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantGoodActivity target = this.target;
    // The field is cleared before any view is touched, so a second call fails with
    // IllegalStateException instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mDrawerLayout = null;
    target.tvToolbarCenter = null;

    // Dropping the listeners releases their references to the activity, so views kept elsewhere no
    // longer hold it.
    viewLl_toolbar_left.setOnClickListener(null);
    viewLl_toolbar_left = null;
    viewLl_toolbar_right.setOnClickListener(null);
    viewLl_toolbar_right = null;
    viewEt_search.setOnClickListener(null);
    viewEt_search = null;
  }
}
