/*
 * Binds FlowScheduledActivity's toolbar views and its two chart views, and sends taps on the back
 * area to onClick, which takes no view argument. Every lookup is required, so a layout missing any
 * of these ids fails at bind time with the field name in the message. unbind nulls each field,
 * detaches the one listener it set, and throws if called a second time.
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
import com.bralavan.wine.view.AAChartCoreLib.AAChartCreator.AAChartView;

public class FlowScheduledActivity_ViewBinding implements Unbinder {
  private FlowScheduledActivity target;

  /**
   * Held only so unbind can take its click listener off.
   */
  private View view7f09048a;

  public FlowScheduledActivity_ViewBinding(FlowScheduledActivity target) {
    // Looks views up from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FlowScheduledActivity_ViewBinding(final FlowScheduledActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    view7f09048a = view;
    // Debounced, so a second tap before the next frame does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.aacZong = Utils.findRequiredViewAsType(source, R.id.aac_zong, "field 'aacZong'", AAChartView.class);
    target.aacFuchi = Utils.findRequiredViewAsType(source, R.id.aac_fuchi, "field 'aacFuchi'", AAChartView.class);
  }

  @Override
  public void unbind() {
    FlowScheduledActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw at the check above.
    this.target = null;

    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.aacZong = null;
    target.aacFuchi = null;

    // The listener is removed before the reference is dropped, so the view no longer points back
    // at the activity.
    view7f09048a.setOnClickListener(null);
    view7f09048a = null;
  }
}
