/*
 * Binds the AAChartView and the tv_month and tv_years views of a UNI02ReXiaoShangPinFragment from
 * its root view, with both text views sending clicks to the fragment's onClick(View). Each
 * clickable view is also kept in a private field so unbind can detach its listener after clearing
 * the fragment's field; a second unbind throws.
 */
package com.bralavan.wine.ui.mine.store.fragment;

import android.view.View;
import android.widget.TextView;
import com.bralavan.wine.view.AAChartCoreLib.AAChartCreator.AAChartView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UNI02ReXiaoShangPinFragment_ViewBinding implements Unbinder {
  private UNI02ReXiaoShangPinFragment target;

  private View tvMonthView;

  private View tvYearsView;

  public UNI02ReXiaoShangPinFragment_ViewBinding(final UNI02ReXiaoShangPinFragment target, View source) {
    this.target = target;

    View view;
    // The chart is looked up first, so a layout without aachartview fails before any listener is
    // attached.
    target.aachartview = Utils.findRequiredViewAsType(source, R.id.aachartview, "field 'aachartview'", AAChartView.class);
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClick'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_years, "field 'tvYears' and method 'onClick'");
    target.tvYears = Utils.castView(view, R.id.tv_years, "field 'tvYears'", TextView.class);
    tvYearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UNI02ReXiaoShangPinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aachartview = null;
    target.tvMonth = null;
    target.tvYears = null;

    // Detached through the saved views, since tvMonth and tvYears were nulled above.
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    tvYearsView.setOnClickListener(null);
    tvYearsView = null;
  }
}
