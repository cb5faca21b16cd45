/*
 * Stores the recyclerView and tv_commit views of a CommentOrderListActivity in its fields,
 * attaching no click listeners, and unbind sets both fields back to null.
 */
package com.bralavan.wine.ui.order;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bralavan.wine.R;

/**
 * Binds CommentOrderListActivity's views; every lookup is required, so a missing id or a view of the wrong
 * type throws while the constructor runs.
 */
public class CommentOrderListActivity_ViewBinding implements Unbinder {
  private CommentOrderListActivity target;

  /**
   * Binds from the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public CommentOrderListActivity_ViewBinding(CommentOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentOrderListActivity_ViewBinding(final CommentOrderListActivity target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentOrderListActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCommit = null;
  }
}
