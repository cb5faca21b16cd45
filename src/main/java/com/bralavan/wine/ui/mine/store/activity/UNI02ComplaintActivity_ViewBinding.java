/*
 * Binds the complaint screen's toolbar views, status tab layout and order list into
 * UNI02ComplaintActivity's fields and routes clicks on both toolbar containers to its
 * onClick(View). Each lookup is required, so the layout must hold every id with the expected view
 * type or construction throws. Both listeners pass the clicked view on, which lets the activity's
 * switch on view id tell left from right. unbind may run only once: it clears the target, nulls
 * each field and removes both listeners.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bralavan.wine.R;

public class UNI02ComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private UNI02ComplaintActivity target;

  /**
   * The raw container views are kept so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View llToolbarLeftView;

  private View llToolbarRightView;

  public UNI02ComplaintActivity_ViewBinding(UNI02ComplaintActivity target) {
    // Uses the window's decor view as the search root, so it needs the activity's content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  public UNI02ComplaintActivity_ViewBinding(final UNI02ComplaintActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped container; the activity's case for ll_toolbar_left closes the screen.
        target.onClick(p0);
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_toolbar_right, "field 'llToolbarRight' and method 'onClick'");
    target.llToolbarRight = Utils.castView(view, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    llToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same debounced listener for the right container; the activity's case for its id does
        // nothing.
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlComplaint = Utils.findRequiredViewAsType(source, R.id.tl_complaint, "field 'tlComplaint'", TabLayout.class);
    target.rvComplaintOrder = Utils.findRequiredViewAsType(source, R.id.rv_complaint_order, "field 'rvComplaintOrder'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UNI02ComplaintActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.tlComplaint = null;
    target.rvComplaintOrder = null;

    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    // Removing the listener stops the view from holding a reference back to the activity.
    llToolbarRightView.setOnClickListener(null);
    llToolbarRightView = null;
  }
}
