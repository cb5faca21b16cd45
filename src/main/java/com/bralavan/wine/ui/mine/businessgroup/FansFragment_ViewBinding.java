/*
 * Fills FansFragment's view fields and pixel sizes from a root view. The constructor looks up the
 * recycler and the refresh layout by id, failing when either is missing or of the wrong type, and
 * turns dp_10 and dp_15 into pixel ints. unbind clears the view fields and drops the target, so a
 * second call throws.
 */
package com.bralavan.wine.ui.mine.businessgroup;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class FansFragment_ViewBinding implements Unbinder {
  private FansFragment target;

  public FansFragment_ViewBinding(FansFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreash, "field 'mRefresh'", SwipeRefreshLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds each dimension to a whole pixel count, which is what the item
    // decoration uses as insets.
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp_10);
    target.dp15 = res.getDimensionPixelSize(R.dimen.dp_15);
  }

  @Override
  public void unbind() {
    FansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
