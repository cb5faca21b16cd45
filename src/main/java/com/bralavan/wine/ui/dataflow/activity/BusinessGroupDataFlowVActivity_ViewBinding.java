/*
 * Binds the views of BusinessGroupDataFlowVActivity to its fields and sends clicks on the back
 * area and the year text to the activity's onClick. The constructor looks up each view by id under
 * the given root and throws if a required view is missing or has the wrong type. It keeps the two
 * clickable views so that unbind can remove their listeners. unbind clears every bound field and
 * listener and can succeed only once per binding.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bralavan.wine.R;

public class BusinessGroupDataFlowVActivity_ViewBinding implements Unbinder {
  private BusinessGroupDataFlowVActivity target;

  private View llToolbarLeftView;

  private View tvYearView;

  @UiThread
  public BusinessGroupDataFlowVActivity_ViewBinding(BusinessGroupDataFlowVActivity target) {
    // The window's decor view is the root of the whole activity, so every id lookup below searches
    // the complete content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessGroupDataFlowVActivity_ViewBinding(final BusinessGroupDataFlowVActivity target, View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // This view is needed both as a field and as a click source, so it is looked up once, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding the view to
    // the activity's single onClick, which switches on the view id.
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
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvBussinessgroup = Utils.findRequiredViewAsType(source, R.id.rv_bussinessgroup, "field 'rvBussinessgroup'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessGroupDataFlowVActivity target = this.target;
    // target is nulled on the first call, so a second unbind finds it empty and throws.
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
    target.tvYear = null;
    target.rvBussinessgroup = null;
    target.smartRefresh = null;

    // The kept view references are used here because the activity's fields were already cleared
    // above.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    tvYearView.setOnClickListener(null);
    tvYearView = null;
  }
}
