/*
 * Connects the settlement activity's view fields and click handlers to the views under a root
 * view, and disconnects them on unbind. The one-argument constructor uses the window's decor view
 * as that root. Four views (the back area and the year, month and day labels) get a debouncing
 * listener that forwards to target.onClick. They are also kept in this object's own fields, so
 * unbind can detach their listeners after it has cleared the target's fields. Each lookup is a
 * required lookup whose description string names the field and method for its error message.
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

/**
 * target is non-null only between construction and unbind; null marks the bindings as cleared.
 */
public class UNI02SettlementReportActivity_ViewBinding implements Unbinder {
  private UNI02SettlementReportActivity target;

  /**
   * The clickable views are held here as well as in the target, because unbind nulls the target's
   * fields before it removes the listeners.
   */
  private View llToolbarLeftClick;

  private View tvYearClick;

  private View tvMonthClick;

  private View tvDayClick;

  public UNI02SettlementReportActivity_ViewBinding(UNI02SettlementReportActivity target) {
    // Binding against the decor view finds any view in the activity's window by id.
    this(target, target.getWindow().getDecorView());
  }

  public UNI02SettlementReportActivity_ViewBinding(final UNI02SettlementReportActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // The untyped view is looked up once and kept for the listener and the click field, while the
    // cast copy is stored in the typed target field.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftClick = view;
    // The debouncing listener stops a quick double tap from running onClick twice, for example
    // calling finish or opening two pickers.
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
    target.tvJiesuan = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan, "field 'tvJiesuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClick'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onClick'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    tvDayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are fields only and have no click handling.
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.tvJiesuane = Utils.findRequiredViewAsType(source, R.id.tv_jiesuane, "field 'tvJiesuane'", TextView.class);
    target.rvBaobiao = Utils.findRequiredViewAsType(source, R.id.rv_baobiao, "field 'rvBaobiao'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UNI02SettlementReportActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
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
    target.tvJiesuan = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvDay = null;
    target.textview = null;
    target.tvJiesuane = null;
    target.rvBaobiao = null;
    target.smartRefresh = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    llToolbarLeftClick.setOnClickListener(null);
    llToolbarLeftClick = null;
    tvYearClick.setOnClickListener(null);
    tvYearClick = null;
    tvMonthClick.setOnClickListener(null);
    tvMonthClick = null;
    tvDayClick.setOnClickListener(null);
    tvDayClick = null;
  }
}
