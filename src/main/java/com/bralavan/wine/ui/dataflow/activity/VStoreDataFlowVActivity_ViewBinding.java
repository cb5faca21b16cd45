/*
 * Binds VStoreDataFlowVActivity's annotated fields and its two click targets to a view tree with
 * ButterKnife, and releases them in unbind. The constructor resolves each id in the source view,
 * casts it to the field's declared type and assigns it. The back row and the month label tv_year
 * get debounced listeners that both forward to the activity's single onClick, which tells them
 * apart by id. Those two views are also held in fields because unbind needs them to detach the
 * listeners after it has nulled the activity's fields. unbind works for one call only.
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

public class VStoreDataFlowVActivity_ViewBinding implements Unbinder {
  private VStoreDataFlowVActivity target;

  private View llToolbarLeftView;

  private View tvYearView;

  /**
   * The decor view covers the whole window, so ids anywhere in the activity's layout are found.
   */
  public VStoreDataFlowVActivity_ViewBinding(VStoreDataFlowVActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VStoreDataFlowVActivity_ViewBinding(final VStoreDataFlowVActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // A missing id makes findRequiredView fail with this description, which names both the field
    // and the onClick method.
    View view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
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
    target.tlVstoredataflow = Utils.findRequiredViewAsType(source, R.id.tl_vstoredataflow, "field 'tlVstoredataflow'", TabLayout.class);
    // tv_year is bound like the back row; its click opens the month picker through onClick.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flag1 = Utils.findRequiredViewAsType(source, R.id.flag1, "field 'flag1'", TextView.class);
    target.tvTotalvnum = Utils.findRequiredViewAsType(source, R.id.tv_totalvnum, "field 'tvTotalvnum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    // smartRefresh is only looked up here; its refresh and load-more listeners are attached by the
    // activity.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VStoreDataFlowVActivity target = this.target;
    // A second unbind finds target null and throws.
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
    target.tlVstoredataflow = null;
    target.tvYear = null;
    target.flag1 = null;
    target.tvTotalvnum = null;
    target.rvComment = null;
    target.smartRefresh = null;

    // Listeners are removed after the fields are nulled, using the views kept in this class rather
    // than the cleared activity fields.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    tvYearView.setOnClickListener(null);
    tvYearView = null;
  }
}
