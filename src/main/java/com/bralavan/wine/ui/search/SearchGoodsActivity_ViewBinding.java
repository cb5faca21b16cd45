/*
 * Binds SearchGoodsActivity's drawer, search box and content frame, and sends taps on the back
 * arrow, the search button and the clear control to a single debounced onViewClicked. The back
 * arrow and the search button get no activity field, and only this class keeps them. That is how
 * unbind can take their listeners off after clearing the four fields it did assign. A missing id
 * makes the constructor fail.
 */
package com.bralavan.wine.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  private SearchGoodsActivity target;
  private View ivToolbarLeftView;
  private View ivSearchView;
  private View deleteSearchView;

  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    // Searches the whole window, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.mDrawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'mDrawerlayout'", DrawerLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    // One shared instance serves all three views, so the handler has to branch on the clicked
    // view's id.
    DebouncingOnClickListener onViewClicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
    ivToolbarLeftView = view;
    view.setOnClickListener(onViewClicked);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(onViewClicked);
    view = Utils.findRequiredView(source, R.id.delete_search, "field 'llVerDeleteSearch' and method 'onViewClicked'");
    target.llVerDeleteSearch = view;
    deleteSearchView = view;
    view.setOnClickListener(onViewClicked);
  }

  @Override
  public void unbind() {
    SearchGoodsActivity target = this.target;
    // Fails on a second call, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerlayout = null;
    target.etSearch = null;
    target.flContent = null;
    target.llVerDeleteSearch = null;

    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    deleteSearchView.setOnClickListener(null);
    deleteSearchView = null;
  }
}
