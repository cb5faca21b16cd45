/*
 * Connects EPSSupportQuotaActivity's annotated view fields to the views in its layout, sends
 * clicks on the back area and the month label to its onClick, and undoes both in unbind. The
 * one-argument constructor looks views up from the window's decor view, so it needs the layout
 * already set. Each lookup is required, so a missing id stops binding with an exception that names
 * the field. unbind works once; a second call throws because target is already null.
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

public class EPSSupportQuotaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the binding as released.
   */
  private EPSSupportQuotaActivity target;

  /**
   * These two views are kept only so unbind can remove the click listeners set on them.
   */
  private View view7f09048a;

  private View view7f0909dc;

  public EPSSupportQuotaActivity_ViewBinding(EPSSupportQuotaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EPSSupportQuotaActivity_ViewBinding(final EPSSupportQuotaActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    view7f09048a = view;
    // Debounced, so a second tap arriving before the next frame is ignored instead of finishing
    // twice or opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    view7f0909dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvQuota = Utils.findRequiredViewAsType(source, R.id.rv_quota, "field 'rvQuota'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EPSSupportQuotaActivity target = this.target;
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
    target.tvYear = null;
    target.smartRefresh = null;
    target.rvQuota = null;

    // Listeners are detached before the views are dropped, so the views stop holding a reference
    // back to the activity.
    view7f09048a.setOnClickListener(null);
    view7f09048a = null;
    view7f0909dc.setOnClickListener(null);
    view7f0909dc = null;
  }
}
