/*
 * Connects the fragment's annotated view fields to views found by id in the inflated layout and
 * clears them again on unbind. The constructor fills every field at once, and unbind nulls the
 * same fields, so the two must list the same views.
 */
package com.bralavan.wine.ui.main.sec_kill;

import android.view.View;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class SecKillListFragment_ViewBinding implements Unbinder {
  private SecKillListFragment target;

  public SecKillListFragment_ViewBinding(SecKillListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id or if the view has another type.
    target.mGallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'mGallery'", Gallery.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'mTvLabel1'", TextView.class);
    target.mTvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'mTvLabel2'", TextView.class);
    target.mTvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
    target.mTvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'mTvTime2'", TextView.class);
    target.mTvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'mTvTime3'", TextView.class);
    target.mLlState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'mLlState'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SecKillListFragment target = this.target;
    // A second call fails here because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGallery = null;
    target.mRecycler = null;
    target.mTvLabel1 = null;
    target.mTvLabel2 = null;
    target.mTvTime1 = null;
    target.mTvTime2 = null;
    target.mTvTime3 = null;
    target.mLlState = null;
  }
}
