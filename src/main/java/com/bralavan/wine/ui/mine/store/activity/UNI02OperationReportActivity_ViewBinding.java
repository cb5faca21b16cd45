/*
 * Connects the report activity's annotated fields to views found under a root view, and routes
 * taps on the back area and on both month labels to the activity's onClick. The three clickable
 * views are also kept in private fields so that unbind can detach their listeners. unbind then
 * nulls every view field on the activity and can run only once.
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
import com.bralavan.wine.view.AAChartCoreLib.AAChartCreator.AAChartView;

public class UNI02OperationReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call is rejected by the null check on this field.
   */
  private UNI02OperationReportActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the two label
   * views below.
   */
  private View llToolbarLeftView;

  private View tvYearsView;

  private View tvYears2View;

  public UNI02OperationReportActivity_ViewBinding(UNI02OperationReportActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UNI02OperationReportActivity_ViewBinding(final UNI02OperationReportActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so the layout must contain every id bound here.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // The debouncing listener drops rapid repeated taps, then forwards to onClick, which switches
    // on the view id.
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
    // This toolbar id comes from the picture library's resource class, so the layout's toolbar
    // must carry that exact id.
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvZonge = Utils.findRequiredViewAsType(source, R.id.tv_zonge, "field 'tvZonge'", TextView.class);
    target.tvZongdingdan = Utils.findRequiredViewAsType(source, R.id.tv_zongdingdan, "field 'tvZongdingdan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_years, "field 'tvYears' and method 'onClick'");
    target.tvYears = Utils.castView(view, R.id.tv_years, "field 'tvYears'", TextView.class);
    tvYearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.aachartview = Utils.findRequiredViewAsType(source, R.id.aachartview, "field 'aachartview'", AAChartView.class);
    view = Utils.findRequiredView(source, R.id.tv_years2, "field 'tvYears2' and method 'onClick'");
    target.tvYears2 = Utils.castView(view, R.id.tv_years2, "field 'tvYears2'", TextView.class);
    tvYears2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvMingxi = Utils.findRequiredViewAsType(source, R.id.rv_mingxi, "field 'rvMingxi'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UNI02OperationReportActivity target = this.target;
    // The target reference is cleared first, so a repeated call fails here instead of touching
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
    target.tvZonge = null;
    target.tvZongdingdan = null;
    target.tvYears = null;
    target.aachartview = null;
    target.tvYears2 = null;
    target.rvMingxi = null;
    target.smartRefresh = null;

    // Listeners are detached so the views no longer call back into the finished activity.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    tvYearsView.setOnClickListener(null);
    tvYearsView = null;
    tvYears2View.setOnClickListener(null);
    tvYears2View = null;
  }
}
