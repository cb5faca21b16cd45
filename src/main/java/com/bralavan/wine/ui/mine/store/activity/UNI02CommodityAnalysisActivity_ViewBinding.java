/*
 * Binds the commodity analysis screen's toolbar views, its list and its refresh layout into the
 * activity's fields, and wires the left toolbar container to the activity's no-argument onClick.
 * Every lookup is required, and ButterKnife's Utils throws when an id is missing or has another
 * view type, so the layout must hold all of them. unbind reverses the work only once: it nulls
 * each field, removes the one listener and drops the target, so a second call throws.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bralavan.wine.R;

public class UNI02CommodityAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the bindings as already cleared.
   */
  private UNI02CommodityAnalysisActivity target;

  /**
   * Kept apart from the typed field so unbind can still remove the click listener after the
   * activity's field is nulled.
   */
  private View llToolbarLeftView;

  public UNI02CommodityAnalysisActivity_ViewBinding(UNI02CommodityAnalysisActivity target) {
    // Searches the whole window, so the ids may sit anywhere in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  public UNI02CommodityAnalysisActivity_ViewBinding(final UNI02CommodityAnalysisActivity target,
      View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double tap
    // reaches onClick once.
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
    target.rvShangpinpaihang = Utils.findRequiredViewAsType(source, R.id.rv_shangpinpaihang, "field 'rvShangpinpaihang'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UNI02CommodityAnalysisActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so the null check above trips on any later call.
    this.target = null;

    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.rvShangpinpaihang = null;
    target.smartRefresh = null;

    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
