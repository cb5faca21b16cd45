/*
 * Connects each view field of ApplicationEPSSupport_3_Activity to the matching view in its layout
 * and routes clicks on the back control and the next button to the activity's onClick. When the
 * one-argument constructor is used, the lookup runs against the window's decor view, so the
 * content view must already be set. A missing id or a view of the wrong type throws, with the
 * field name in the message. The two clickable views are kept in fields so unbind can detach their
 * listeners.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class ApplicationEPSSupport_3_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private ApplicationEPSSupport_3_Activity target;

  /**
   * Held only so unbind can take the listener off this view again.
   */
  private View viewLlToolbarLeft;

  private View viewTvNext;

  public ApplicationEPSSupport_3_Activity_ViewBinding(ApplicationEPSSupport_3_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplicationEPSSupport_3_Activity_ViewBinding(final ApplicationEPSSupport_3_Activity target,
      View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // Looks the view up once as a plain View, then casts it for the field, so the same reference
    // can receive the listener.
    View view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    viewLlToolbarLeft = view;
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
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // The next button goes to the same onClick as the back control, and the activity handles both
    // ids in one shared branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplicationEPSSupport_3_Activity target = this.target;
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
    target.tvNext = null;

    viewLlToolbarLeft.setOnClickListener(null);
    viewLlToolbarLeft = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
