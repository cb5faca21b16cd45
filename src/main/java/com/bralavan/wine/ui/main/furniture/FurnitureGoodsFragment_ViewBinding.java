/*
 * Fills FurnitureGoodsFragment's list, refresh, filter-bar and sort fields from a given root view,
 * and hooks the seven tappable views of the sort and filter bar to the fragment's single onClick.
 * It also reads five pixel sizes from dimension resources. There is only the root-view
 * constructor, so the fragment must pass the view it inflated. unbind nulls the view fields and
 * detaches every listener, but leaves the pixel ints as they are, since primitives hold nothing to
 * release.
 */
package com.bralavan.wine.ui.main.furniture;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

/**
 * Binds the views and click handlers of FurnitureGoodsFragment by id; a missing view or a wrong type fails at bind time.
 */
public class FurnitureGoodsFragment_ViewBinding implements Unbinder {
  private FurnitureGoodsFragment target;

  /**
   * One field per clickable view, kept for unbind. ll_filter and ll_sales are also fragment
   * fields; the other five are held only here.
   */
  private View viewIv_layout;
  private View viewLl_zonghe;
  private View viewLl_sales;
  private View viewLl_price;
  private View viewLl_value;
  private View viewLl_filter;
  private View viewLl_newest;

  public FurnitureGoodsFragment_ViewBinding(final FurnitureGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", View.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_rect, "field 'ivImage'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SwipeRefreshLayout.class);
    // For a view that is both a field and a click target, the view is found once and then cast, so
    // the field and the listener refer to the same object. A type mismatch fails in castView.
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    viewLl_filter = view;
    // All seven listeners funnel into onClick(View), so the fragment must branch on the view's id
    // to know which bar item was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onClick'");
    // llSales is cast only to View, so any kind of view at ll_sales passes.
    target.llSales = Utils.castView(view, R.id.ll_sales, "field 'llSales'", View.class);
    viewLl_sales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.viewLine = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'viewLine'", View.class);
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_layout, "method 'onClick'");
    viewIv_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zonghe, "method 'onClick'");
    viewLl_zonghe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onClick'");
    viewLl_price = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_value, "method 'onClick'");
    viewLl_value = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newest, "method 'onClick'");
    viewLl_newest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Sizes come from the root view's context, so they follow its display density.
    // getDimensionPixelSize rounds to whole pixels; for example, a 14dp dimension at density 2.0
    // gives 28.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.dp14 = res.getDimensionPixelSize(R.dimen.dp_14);
    target.dp5 = res.getDimensionPixelSize(R.dimen.dp_5);
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp_10);
    target.dp77 = res.getDimensionPixelSize(R.dimen.dp_77);
    target.dp59 = res.getDimensionPixelSize(R.dimen.dp_59);
  }

  @Override
  public void unbind() {
    FurnitureGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already nulled.
    this.target = null;

    target.ivFilter = null;
    target.ivImage = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.llFilter = null;
    target.llSales = null;
    target.tvSales = null;
    target.viewLine = null;
    target.layoutFilter = null;

    // Listeners are removed before the fields are dropped, so the views no longer reference the
    // fragment through the anonymous listeners.
    viewIv_layout.setOnClickListener(null);
    viewIv_layout = null;
    viewLl_zonghe.setOnClickListener(null);
    viewLl_zonghe = null;
    viewLl_sales.setOnClickListener(null);
    viewLl_sales = null;
    viewLl_price.setOnClickListener(null);
    viewLl_price = null;
    viewLl_value.setOnClickListener(null);
    viewLl_value = null;
    viewLl_filter.setOnClickListener(null);
    viewLl_filter = null;
    viewLl_newest.setOnClickListener(null);
    viewLl_newest = null;
  }
}
