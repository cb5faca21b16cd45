/*
 * Wires the views of a take-out screen into a DataFlowTakeOutActivity and later releases them. The
 * two-argument constructor looks up every required view under a root view and stores it in the
 * activity's fields. It attaches debounced click listeners to three views, and all of them forward
 * to the activity's one onClick. Those three views are also kept in this object's own fields so
 * that unbind can detach their listeners. unbind may run once: it nulls every field set here, and
 * a second call throws.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class DataFlowTakeOutActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DataFlowTakeOutActivity target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored in
   * target.llToolbarLeft.
   */
  private View llToolbarLeftView;

  private View cardInfoView;

  /**
   * tvTakeOut is bound for clicks only and has no activity field, so this reference is the only
   * handle unbind has on it.
   */
  private View tvTakeOutView;

  public DataFlowTakeOutActivity_ViewBinding(DataFlowTakeOutActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public DataFlowTakeOutActivity_ViewBinding(final DataFlowTakeOutActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // The description string names the field and the method in the exception ButterKnife throws
    // when this id is not in the layout.
    View view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    // The cast comes after a single lookup, so the same view instance serves both the field and
    // the listener.
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after an earlier one,
    // so a quick double tap does not reach onClick twice.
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
    // This id comes from a library's R class rather than the app's, so the layout must use that id
    // for its toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.tvTakeOutNumHint = Utils.findRequiredViewAsType(source, R.id.tvTakeOutNumHint, "field 'tvTakeOutNumHint'", TextView.class);
    target.tvTakeOutNum = Utils.findRequiredViewAsType(source, R.id.tvTakeOutNum, "field 'tvTakeOutNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardInfo, "field 'cardInfo' and method 'onClick'");
    target.cardInfo = Utils.castView(view, R.id.cardInfo, "field 'cardInfo'", CardView.class);
    cardInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBankBranch = Utils.findRequiredViewAsType(source, R.id.tvBankBranch, "field 'tvBankBranch'", TextView.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tvBankType, "field 'tvBankType'", TextView.class);
    target.tvBankCardNo = Utils.findRequiredViewAsType(source, R.id.tvBankCardNo, "field 'tvBankCardNo'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    // Looked up only to attach the listener; there is no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.tvTakeOut, "method 'onClick'");
    tvTakeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataFlowTakeOutActivity target = this.target;
    // Clearing target before any other step makes a second call fail here, instead of running on
    // views that are already nulled.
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
    target.llRoot = null;
    target.tvTakeOutNumHint = null;
    target.tvTakeOutNum = null;
    target.cardInfo = null;
    target.tvBankBranch = null;
    target.tvBankType = null;
    target.tvBankCardNo = null;
    target.ivAdd = null;

    // The anonymous listeners capture the activity, so removing them stops views that outlive this
    // binding from keeping the activity reachable.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    cardInfoView.setOnClickListener(null);
    cardInfoView = null;
    tvTakeOutView.setOnClickListener(null);
    tvTakeOutView = null;
  }
}
