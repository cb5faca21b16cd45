/*
 * Binds the tv_years and tv_month views and the AAChartView of a UNI02PinLeiXiaoLiangFragment from
 * its root view; clicks on either text view go to the shared onClick(View), which gets the clicked
 * view to tell tv_years from tv_month. unbind clears the three fields and two listeners and throws
 * if already cleared.
 */
package com.bralavan.wine.ui.mine.store.fragment;

import android.view.View;
import android.widget.TextView;
import com.bralavan.wine.view.AAChartCoreLib.AAChartCreator.AAChartView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UNI02PinLeiXiaoLiangFragment_ViewBinding implements Unbinder {
  private UNI02PinLeiXiaoLiangFragment target;

  private View tvYearsView;

  private View tvMonthView;

  public UNI02PinLeiXiaoLiangFragment_ViewBinding(final UNI02PinLeiXiaoLiangFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_years, "field 'tvYears' and method 'onClick'");
    target.tvYears = Utils.castView(view, R.id.tv_years, "field 'tvYears'", TextView.class);
    tvYearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused; the tv_years view stays reachable through tvYearsView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClick'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The chart is only stored in aachartview with no listener, so any drawing of it is left to
    // the fragment.
    target.aachartview = Utils.findRequiredViewAsType(source, R.id.aachartview, "field 'aachartview'", AAChartView.class);
  }

  @Override
  public void unbind() {
    UNI02PinLeiXiaoLiangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw here.
    this.target = null;

    target.tvYears = null;
    target.tvMonth = null;
    target.aachartview = null;

    tvYearsView.setOnClickListener(null);
    tvYearsView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
  }
}
