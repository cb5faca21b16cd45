/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields to views looked up by id in the
 * given root, throwing if either is absent. unbind clears both fields and the stored target, so
 * the fragment no longer references those views; a second call throws IllegalStateException.
 */
package com.bralavan.wine.ui.main.furniture;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class FurnitureStoreFragment_ViewBinding implements Unbinder {
  private FurnitureStoreFragment target;

  public FurnitureStoreFragment_ViewBinding(FurnitureStoreFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FurnitureStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
