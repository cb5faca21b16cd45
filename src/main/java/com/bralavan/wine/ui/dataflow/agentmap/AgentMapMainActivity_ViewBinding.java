/*
 * Connects AgentMapMainActivity's view fields to views found under a source view and routes clicks
 * on the note view to the activity's onClick through a debouncing listener. unbind undoes this
 * exactly once, clearing each bound field and the click listener. mTab and tvApply are not handled
 * here.
 */
package com.bralavan.wine.ui.dataflow.agentmap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;
import com.bralavan.wine.view.DragView;

public class AgentMapMainActivity_ViewBinding implements Unbinder {
  private AgentMapMainActivity target;

  private View dragViewView;

  /**
   * Uses the window's decor view as the source, so lookups span the whole activity layout.
   */
  public AgentMapMainActivity_ViewBinding(AgentMapMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentMapMainActivity_ViewBinding(final AgentMapMainActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its view is absent or of another type.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.dvNote, "field 'dragView' and method 'onClick'");
    target.dragView = Utils.castView(view, R.id.dvNote, "field 'dragView'", DragView.class);
    // Kept so unbind can remove the click listener after the target's field is cleared.
    dragViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentMapMainActivity target = this.target;
    // A second call fails here because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.dragView = null;

    dragViewView.setOnClickListener(null);
    dragViewView = null;
  }
}
