/*
 * Assigns SortFragment's four view fields by id from a root view, and clears them again on unbind.
 */
package com.bralavan.wine.ui.main.category;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class SortFragment_ViewBinding implements Unbinder {
  private SortFragment target;

  @UiThread
  public SortFragment_ViewBinding(SortFragment target, View source) {
    this.target = target;

    // Each lookup is required. The quoted field description appears in the error raised when the
    // id is missing or has the wrong type.
    target.mRecyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'mRecyclerview1'", RecyclerView.class);
    target.mRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'mRecyclerview2'", RecyclerView.class);
    target.consContent = Utils.findRequiredView(source, R.id.cons_content, "field 'consContent'");
    target.ivBranner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBranner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortFragment target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets SortFragment's callbacks detect destroyed views, as its consContent
    // checks do.
    target.mRecyclerview1 = null;
    target.mRecyclerview2 = null;
    target.consContent = null;
    target.ivBranner = null;
  }
}
