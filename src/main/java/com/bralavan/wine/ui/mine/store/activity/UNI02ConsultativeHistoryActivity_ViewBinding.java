/*
 * Looks up the activity's recycler and card views by id under a root view and stores them in its
 * fields, then clears those fields on unbind, which may be called only once.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UNI02ConsultativeHistoryActivity_ViewBinding implements Unbinder {
  private UNI02ConsultativeHistoryActivity target;

  public UNI02ConsultativeHistoryActivity_ViewBinding(
      UNI02ConsultativeHistoryActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UNI02ConsultativeHistoryActivity_ViewBinding(
      UNI02ConsultativeHistoryActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mCvImage = Utils.findRequiredViewAsType(source, R.id.cv_image, "field 'mCvImage'", CardView.class);
  }

  @Override
  public void unbind() {
    UNI02ConsultativeHistoryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mCvImage = null;
  }
}
