/*
 * Wires SpecialModuleActivity's app bar and list fields to their views by id, and nulls them again
 * on unbind so the activity stops holding them. The one-argument constructor searches the whole
 * window's decor view; unbind clears target first, so a second call throws.
 */
package com.bralavan.wine.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;
import com.google.android.material.appbar.AppBarLayout;

public class SpecialModuleActivity_ViewBinding implements Unbinder {
  private SpecialModuleActivity target;

  public SpecialModuleActivity_ViewBinding(SpecialModuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialModuleActivity_ViewBinding(SpecialModuleActivity target, View source) {
    this.target = target;

    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialModuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.mRecycler = null;
  }
}
