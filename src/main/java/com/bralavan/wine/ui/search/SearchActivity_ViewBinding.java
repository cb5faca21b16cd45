/*
 * Binds SearchActivity's search box, history and discovery lists, tab pager with its indicator,
 * drawer and content frame into the activity. It also loads two resource values into it: a pixel
 * size and the search tab titles. Three views share one debounced listener that forwards to
 * onViewClicked, which must tell them apart by id. unbind nulls the view fields and removes the
 * three listeners, but leaves the two resource values, which hold no views.
 */
package com.bralavan.wine.ui.search;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;
  private View ivToolbarLeftView;
  private View ivSearchView;
  private View deleteSearchView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is the search root, so this form needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mDiscoveryRecycler = Utils.findRequiredViewAsType(source, R.id.discovery_recycler, "field 'mDiscoveryRecycler'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mHisRecycler = Utils.findRequiredViewAsType(source, R.id.his_recycler, "field 'mHisRecycler'", RecyclerView.class);
    // These two are taken as a plain View with no cast, so any view type under these ids is
    // accepted.
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llHistory = Utils.findRequiredView(source, R.id.ll_history, "field 'llHistory'");
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mDrawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'mDrawerlayout'", DrawerLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    // The back arrow, the search button and the clear button all go to onViewClicked.
    DebouncingOnClickListener onViewClicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    view.setOnClickListener(onViewClicked);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(onViewClicked);
    // The clear control is stored in its field without a cast, so the layout may use any view type
    // for it.
    view = Utils.findRequiredView(source, R.id.delete_search, "field 'llVerDeleteSearch' and method 'onViewClicked'");
    target.llVerDeleteSearch = view;
    deleteSearchView = view;
    view.setOnClickListener(onViewClicked);

    // Resources come from the root's context; getDimensionPixelSize turns the dp dimension into
    // whole pixels for the screen's density.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp_10);
    // These values are taken from resources rather than views, so unbind has nothing to clear for
    // this field or for dp10.
    target.searchTabs = res.getStringArray(R.array.search_tabs);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.mDiscoveryRecycler = null;
    target.llVerDeleteSearch = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.mHisRecycler = null;
    target.llContent = null;
    target.llHistory = null;
    target.llSearch = null;
    target.mViewPager = null;
    target.magicIndicator = null;
    target.mDrawerlayout = null;
    target.flContent = null;
    target.ivToolbarLeft = null;

    // Only listeners are detached from these three; the activity fields that point at them were
    // cleared above.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    deleteSearchView.setOnClickListener(null);
    deleteSearchView = null;
  }
}
