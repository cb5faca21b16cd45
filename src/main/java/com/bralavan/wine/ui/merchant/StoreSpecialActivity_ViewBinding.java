/*
 * Looks up StoreSpecialActivity's app bar and RecyclerView, by default in the window's decor view,
 * and stores them in the activity's fields. No listeners are attached, so unbind only nulls the
 * two fields and marks the binding spent; a second unbind throws IllegalStateException.
 */
package com.bralavan.wine.ui.merchant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the views of StoreSpecialActivity by id; a missing view or a wrong type fails at bind time.
 */
public class StoreSpecialActivity_ViewBinding implements Unbinder {
  private StoreSpecialActivity target;

  public StoreSpecialActivity_ViewBinding(StoreSpecialActivity target) {
    // This is only valid after the activity's layout is set, since the lookup searches the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public StoreSpecialActivity_ViewBinding(final StoreSpecialActivity target, View source) {
    this.target = target;

    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreSpecialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.mRecycler = null;
  }
}
