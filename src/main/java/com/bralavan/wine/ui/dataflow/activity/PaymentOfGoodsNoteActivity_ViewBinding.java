/*
 * Binds the views of PaymentOfGoodsNoteActivity by id into the activity's fields, and sends clicks
 * on the back area and the apply button to the activity's onClick. The two clickable views are
 * kept in this object so unbind can remove their listeners after the activity's fields are
 * cleared. Unbind may run once. A second call throws.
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

public class PaymentOfGoodsNoteActivity_ViewBinding implements Unbinder {
  private PaymentOfGoodsNoteActivity target;

  /**
   * Kept in this object, not only in the activity, so the listener can still be removed after the
   * activity's fields are nulled.
   */
  private View llToolbarLeftView;

  private View tvToApplyView;

  public PaymentOfGoodsNoteActivity_ViewBinding(PaymentOfGoodsNoteActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentOfGoodsNoteActivity_ViewBinding(final PaymentOfGoodsNoteActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // Looked up as a plain View first and cast afterwards, because the same view is also needed
    // for the click listener.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // The debouncing listener drops rapid repeated clicks, so one quick double tap does not call
    // onClick twice. This matters for the apply button, which posts a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view itself is passed on, so onClick can tell the back area from the apply button by
        // id.
        target.onClick(p0);
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    // The apply button follows the same pattern as the back area: find, cast, remember and attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.tvToApply, "field 'tvToApply' and method 'onClick'");
    target.tvToApply = Utils.castView(view, R.id.tvToApply, "field 'tvToApply'", TextView.class);
    tvToApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCanTakeOutAmount = Utils.findRequiredViewAsType(source, R.id.tvCanTakeOutAmount, "field 'tvCanTakeOutAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentOfGoodsNoteActivity target = this.target;
    // A null target shows the bindings were already released.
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
    target.tvToApply = null;
    target.tvCanTakeOutAmount = null;

    // The listeners are detached so the views stop calling into an activity whose fields are now
    // null.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    tvToApplyView.setOnClickListener(null);
    tvToApplyView = null;
  }
}
