/*
 * Butter Knife binding for MyEPSSupportActivity. The constructor looks up each annotated view by
 * id under a root view, stores it in the activity's fields, and hooks the back area and the year
 * label to the activity's onClick through debounced listeners. unbind may run only once: it nulls
 * every field and detaches both listeners. References to the two clickable views are kept only so
 * they can be detached at that point.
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

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bralavan.wine.R;

public class MyEPSSupportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MyEPSSupportActivity target;

  private View llToolbarLeftView;

  private View tvYearView;

  /**
   * Uses the window's decor view as the root, so every bound id must exist in the activity's
   * content.
   */
  public MyEPSSupportActivity_ViewBinding(MyEPSSupportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyEPSSupportActivity_ViewBinding(final MyEPSSupportActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes the lookup throw an exception naming the
    // field, so layout ids and fields must stay in step.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    View view;
    // Clickable views are first found as plain Views so the same object can receive a listener and
    // be kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // Debouncing drops clicks that arrive before clicking is re-enabled on the main thread, so a
    // quick double tap runs onClick only once.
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
    tvYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tlMyEps = Utils.findRequiredViewAsType(source, R.id.tl_my_eps, "field 'tlMyEps'", TabLayout.class);
    target.rvMyeps = Utils.findRequiredViewAsType(source, R.id.rv_myeps, "field 'rvMyeps'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyEPSSupportActivity target = this.target;
    // A second call fails fast instead of working on fields that are already null.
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
    target.tlMyEps = null;
    target.rvMyeps = null;

    // Removing the listeners means the views no longer call into the activity after unbinding.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    tvYearView.setOnClickListener(null);
    tvYearView = null;
  }
}
