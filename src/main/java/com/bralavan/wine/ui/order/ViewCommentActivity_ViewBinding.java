package com.bralavan.wine.ui.order;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bralavan.wine.R;

/**
 * Binds ViewCommentActivity's views; every lookup is required, so a missing id or a view of the wrong
 * type throws while the constructor runs.
 */
public class ViewCommentActivity_ViewBinding implements Unbinder {
  private ViewCommentActivity target;

  public ViewCommentActivity_ViewBinding(ViewCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewCommentActivity_ViewBinding(final ViewCommentActivity target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ViewCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
