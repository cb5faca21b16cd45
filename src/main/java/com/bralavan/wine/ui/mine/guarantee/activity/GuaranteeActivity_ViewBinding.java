/*
 * Connects GuaranteeActivity's annotated fields to views found by id and forwards clicks on the
 * back frame to its onClick through a debouncing listener. The one-argument constructor searches
 * the window's decor view. unbind nulls every bound field and detaches the listener, and a second
 * call throws IllegalStateException.
 */
package com.bralavan.wine.ui.mine.guarantee.activity;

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

public class GuaranteeActivity_ViewBinding implements Unbinder {
  private GuaranteeActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view7f09024a;

  @UiThread
  public GuaranteeActivity_ViewBinding(GuaranteeActivity target) {
    // Uses the whole window as the search root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuaranteeActivity_ViewBinding(final GuaranteeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlGuarantee = Utils.findRequiredViewAsType(source, R.id.tl_guarantee, "field 'tlGuarantee'", TabLayout.class);
    target.rvGuarantee = Utils.findRequiredViewAsType(source, R.id.rv_guarantee, "field 'rvGuarantee'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_toobar_left, "method 'onClick'");
    view7f09024a = view;
    // DebouncingOnClickListener drops a click that arrives right after one it just handled, ahead
    // of the activity's own ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuaranteeActivity target = this.target;
    // Nulling target right after this check is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.tlGuarantee = null;
    target.rvGuarantee = null;

    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
  }
}
