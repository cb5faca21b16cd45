/*
 * Fills the fragment's fields from a given root view with three views and two pixel sizes, and
 * routes two clicks through debouncing listeners. unbind reverses the view work only.
 */
package com.bralavan.wine.ui.coupons;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

/**
 * Binds SelectCouponsFragment's views, dimensions and click handlers on the sheet's content view.
 */
public class SelectCouponsFragment_ViewBinding implements Unbinder {
  private SelectCouponsFragment target;

  /**
   * The click views aren't stored on the fragment; only these references let unbind detach their
   * listeners.
   */
  private View ivButtonView;
  private View ivAlipayView;

  /**
   * There is no activity-style constructor, so the caller must pass the fragment's inflated root
   * as source.
   */
  public SelectCouponsFragment_ViewBinding(final SelectCouponsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'tag'", TextView.class);
    target.cons5 = Utils.findRequiredView(source, R.id.constraintLayout5, "field 'cons5'");
    ivButtonView = Utils.findRequiredView(source, R.id.ivButton, "method 'onClick'");
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // double tap calls onClick once.
    ivButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    ivAlipayView = Utils.findRequiredView(source, R.id.iv_alipay, "method 'onViewClicked'");
    ivAlipayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });

    // Sizes come from the source view's context, so dp10 and dp15 are pixels for this screen's
    // density. They are plain ints, so unbind leaves them.
    Resources res = source.getContext().getResources();
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp_10);
    target.dp15 = res.getDimensionPixelSize(R.dimen.dp_15);
  }

  @Override
  public void unbind() {
    SelectCouponsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tag = null;
    target.cons5 = null;
    // The listeners capture the fragment; removing them keeps the views from holding it after
    // unbind.
    ivButtonView.setOnClickListener(null);
    ivButtonView = null;
    ivAlipayView.setOnClickListener(null);
    ivAlipayView = null;
  }
}
