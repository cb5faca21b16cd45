/*
 * Wires the withdraw screen's toolbar, refresh layout and list views into fields of a
 * PaymentOfGoodsWithdrawActivity, and routes clicks on three views to its onClick(View). The
 * two-argument constructor does every lookup against one root view, and each required view fails
 * the bind if it is absent. unbind later clears those fields and detaches the listeners, so it can
 * run only once per binding.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class PaymentOfGoodsWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private PaymentOfGoodsWithdrawActivity target;

  /**
   * Clickable views are kept apart from the target's fields so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View llToolbarLeftView;

  private View view2131297046;

  private View view2131297062;

  public PaymentOfGoodsWithdrawActivity_ViewBinding(PaymentOfGoodsWithdrawActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentOfGoodsWithdrawActivity_ViewBinding(final PaymentOfGoodsWithdrawActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // Looked up as a plain View first so that one instance is both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // The debouncing listener drops a click that arrives while another is still being handled. It
    // passes the clicked view through so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // On this screen the refresh layout is found under the srl id.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    // These two views get only a click handler and no field on the target; the shared onClick
    // receives the view and tells them apart by id.
    view = Utils.findRequiredView(source, R.id.llToAll, "method 'onClick'");
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llToApply, "method 'onClick'");
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentOfGoodsWithdrawActivity target = this.target;
    // A second unbind reaches here with a null target and fails at once instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.mRefresh = null;
    target.mRecycler = null;

    // Removing the listeners means the views no longer hold the anonymous classes, which reference
    // the activity.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
  }
}
