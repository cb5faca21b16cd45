/*
 * Connects a DataFlowVActivity to its layout: it fills the toolbar fields and two entry rows, then
 * releases them in unbind. Three views get debounced click listeners: the left toolbar row, llWode
 * and llShangqun. All three call target.onClick, which chooses the action by view id. Those same
 * three views are also held here so unbind can detach their listeners after nulling the activity's
 * fields. unbind works once; after it, target is null and another call throws.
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

public class DataFlowVActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks this binding as spent.
   */
  private DataFlowVActivity target;

  /**
   * Held only so unbind can reach the listener after it has nulled the matching activity field.
   */
  private View llToolbarLeftView;

  private View llWodeView;

  private View llShangqunView;

  public DataFlowVActivity_ViewBinding(DataFlowVActivity target) {
    // The decor view is the search root, so setContentView must already have run, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DataFlowVActivity_ViewBinding(final DataFlowVActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // Throws with this description if the layout lacks the id; the text tells which field and
    // method needed it.
    View view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // The debounced listener drops a click that follows too closely on an earlier one, so a double
    // tap does not start the target screen twice.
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
    // The toolbar id is resolved from a library's R class, not the app's, so the layout must
    // declare that id.
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The local view is reused for each clickable row, so it is copied into its own field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ll_wode, "field 'llWode' and method 'onClick'");
    target.llWode = Utils.castView(view, R.id.ll_wode, "field 'llWode'", LinearLayout.class);
    llWodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as llWode: one lookup is cast into the field, kept for unbind, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_shangqun, "field 'llShangqun' and method 'onClick'");
    target.llShangqun = Utils.castView(view, R.id.ll_shangqun, "field 'llShangqun'", LinearLayout.class);
    llShangqunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataFlowVActivity target = this.target;
    // Calling unbind twice fails here, because the first call cleared target.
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
    target.llWode = null;
    target.llShangqun = null;

    // The listeners capture the activity through the final target parameter; clearing them keeps a
    // lingering view from holding the activity.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    llWodeView.setOnClickListener(null);
    llWodeView = null;
    llShangqunView.setOnClickListener(null);
    llShangqunView = null;
  }
}
