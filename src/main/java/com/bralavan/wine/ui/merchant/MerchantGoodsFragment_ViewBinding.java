/*
 * Fills MerchantGoodsFragment's view fields from its root view, routes taps on nine views to its
 * single onClick method, and copies five dimension resources into int fields. Only the
 * two-argument constructor exists, so the caller supplies the inflated root to search. Two of the
 * tap targets, btnCollect and ll_sales, are also stored as fields on the fragment; the other seven
 * are held only here. unbind clears the view fields and the nine listeners but leaves the
 * dimension ints, and throws if run a second time.
 */
package com.bralavan.wine.ui.merchant;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

/**
 * Binds the views and click handlers of MerchantGoodsFragment by id; a missing view or a wrong type fails at bind time.
 */
public class MerchantGoodsFragment_ViewBinding implements Unbinder {
  private MerchantGoodsFragment target;

  private View viewBtnCollect;
  private View viewLl_zonghe;
  private View viewLl_sales;
  private View viewLl_value;
  private View viewLl_price;
  private View viewLl_filter;
  private View viewVInfo;
  private View viewIv_filter;
  private View viewIv_layout;

  public MerchantGoodsFragment_ViewBinding(final MerchantGoodsFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text only feeds the exception message on failure; here the layout id is mSwip
    // while the field is mSwipe.
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.mSwip, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mViewLine = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'mViewLine'", View.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_rect, "field 'ivImage'", ImageView.class);
    target.ivStoreGrade = Utils.findRequiredViewAsType(source, R.id.ivStoreGrade, "field 'ivStoreGrade'", ImageView.class);
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", ConstraintLayout.class);
    target.recyclerLabel = Utils.findRequiredViewAsType(source, R.id.recyclerLabel, "field 'recyclerLabel'", RecyclerView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.ivStore, "field 'ivStore'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvStoreCollectNum = Utils.findRequiredViewAsType(source, R.id.tvStoreCollectNum, "field 'tvStoreCollectNum'", TextView.class);
    // One lookup serves both roles: the view is cast to Button for the field, and the same
    // reference is kept so unbind can clear its listener. A view of another type fails the cast
    // with IllegalStateException.
    view = Utils.findRequiredView(source, R.id.btnCollect, "field 'btnCollect' and method 'onClick'");
    target.btnCollect = Utils.castView(view, R.id.btnCollect, "field 'btnCollect'", Button.class);
    viewBtnCollect = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous debounced tap has
    // been handled, so a quick double tap on collect calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onClick'");
    // Cast to plain View, so ll_sales may be any view type in the layout.
    target.llSales = Utils.castView(view, R.id.ll_sales, "field 'llSales'", View.class);
    viewLl_sales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining seven targets only forward taps; the view passed to onClick is the only thing
    // that tells these nine sources apart.
    view = Utils.findRequiredView(source, R.id.ll_zonghe, "method 'onClick'");
    viewLl_zonghe = view;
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
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onClick'");
    viewLl_price = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onClick'");
    viewLl_filter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vInfo, "method 'onClick'");
    viewVInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onClick'");
    viewIv_filter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_layout, "method 'onClick'");
    viewIv_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // These are read from the source view's context after all views are bound.
    // getDimensionPixelSize turns each dimension into whole pixels for the screen density: for
    // example, a 14dp dimension becomes 28 pixels at density 2.0 and 42 at density 3.0.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.dp14 = res.getDimensionPixelSize(R.dimen.dp_14);
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp_10);
    target.dp77 = res.getDimensionPixelSize(R.dimen.dp_77);
    target.dp5 = res.getDimensionPixelSize(R.dimen.dp_5);
    target.dp59 = res.getDimensionPixelSize(R.dimen.dp_59);
  }

  @Override
  public void unbind() {
    MerchantGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the dp ints stay valid after unbind because they hold no
    // views.
    target.mSwipe = null;
    target.mRecycler = null;
    target.mViewLine = null;
    target.ivImage = null;
    target.ivStoreGrade = null;
    target.layoutFilter = null;
    target.recyclerLabel = null;
    target.ivStore = null;
    target.tvStoreName = null;
    target.tvStoreCollectNum = null;
    target.btnCollect = null;
    target.tvSales = null;
    target.llSales = null;

    // Listeners are removed in a different order from the bind, which is harmless because each
    // view is independent.
    viewBtnCollect.setOnClickListener(null);
    viewBtnCollect = null;
    viewLl_zonghe.setOnClickListener(null);
    viewLl_zonghe = null;
    viewLl_sales.setOnClickListener(null);
    viewLl_sales = null;
    viewLl_value.setOnClickListener(null);
    viewLl_value = null;
    viewLl_price.setOnClickListener(null);
    viewLl_price = null;
    viewLl_filter.setOnClickListener(null);
    viewLl_filter = null;
    viewVInfo.setOnClickListener(null);
    viewVInfo = null;
    viewIv_filter.setOnClickListener(null);
    viewIv_filter = null;
    viewIv_layout.setOnClickListener(null);
    viewIv_layout = null;
  }
}
