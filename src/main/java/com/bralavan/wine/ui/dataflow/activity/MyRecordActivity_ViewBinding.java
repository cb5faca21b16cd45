/*
 * Binds the record activity's toolbar views, RecyclerView and SmartRefreshLayout into its fields
 * by resource id. It also wires the left toolbar container's click to the activity's no-argument
 * onClick, which finishes the activity. The one-argument constructor uses the window's decor view
 * as the search root. unbind clears every field and removes the click listener, and may be called
 * only once.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bralavan.wine.R;

public class MyRecordActivity_ViewBinding implements Unbinder {
  private MyRecordActivity target;

  /**
   * Kept so that unbind can still reach the container to remove its listener after the target
   * field has been nulled.
   */
  private View llToolbarLeftView;

  public MyRecordActivity_ViewBinding(MyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRecordActivity_ViewBinding(final MyRecordActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    View view;
    // A missing id or a view of the wrong class makes construction fail with the quoted
    // description, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no argument.
        target.onClick();
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvMyrecord = Utils.findRequiredViewAsType(source, R.id.rv_myrecord, "field 'rvMyrecord'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyRecordActivity target = this.target;
    // Guards against a second unbind; the target reference is cleared just below, so this check
    // trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.rvMyrecord = null;
    target.smartRefresh = null;

    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
