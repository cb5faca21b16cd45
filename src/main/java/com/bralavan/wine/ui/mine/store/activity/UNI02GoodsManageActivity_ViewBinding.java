/*
 * Finds each of the activity's views by id under a root view, casts it to its field's type and
 * stores it in the activity. Three of these views also get click listeners that forward to the
 * activity's onClick. Those three are kept in fields of their own, so unbind can detach their
 * listeners after clearing the activity's fields. unbind works once, and a second call throws.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bralavan.wine.R;

public class UNI02GoodsManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private UNI02GoodsManageActivity target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View ckAllCheckView;

  private View tvGoodsStatusView;

  private View llToolbarLeftView;

  public UNI02GoodsManageActivity_ViewBinding(UNI02GoodsManageActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UNI02GoodsManageActivity_ViewBinding(final UNI02GoodsManageActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is missing or the view has the
    // wrong type, naming the field from the description string.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlGuarantee = Utils.findRequiredViewAsType(source, R.id.tl_guarantee, "field 'tlGuarantee'", TabLayout.class);
    target.rvGoodsManager = Utils.findRequiredViewAsType(source, R.id.rv_goodsmanager, "field 'rvGoodsManager'", RecyclerView.class);
    // The view is found once and used for both the field and the listener. The description names
    // both, so a missing view's error also mentions onClick.
    View view = Utils.findRequiredView(source, R.id.ck_allcheck, "field 'ckAllCheck' and method 'onClick'");
    target.ckAllCheck = Utils.castView(view, R.id.ck_allcheck, "field 'ckAllCheck'", CheckBox.class);
    ckAllCheckView = view;
    // Debounced listener: once a click fires, further clicks are ignored until the posted
    // re-enable runs, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_status, "field 'tvGoodsStatus' and method 'onClick'");
    target.tvGoodsStatus = Utils.castView(view, R.id.tv_goods_status, "field 'tvGoodsStatus'", TextView.class);
    tvGoodsStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCheckAll = Utils.findRequiredViewAsType(source, R.id.ll_checkall, "field 'llCheckAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_sousuo, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    UNI02GoodsManageActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.tlGuarantee = null;
    target.rvGoodsManager = null;
    target.ckAllCheck = null;
    target.tvGoodsStatus = null;
    target.llCheckAll = null;
    target.llToolbarLeft = null;
    target.llToolbarRight = null;
    target.etSearch = null;

    // Removing the listeners drops the anonymous classes that captured target, so these views stop
    // referring to the activity.
    ckAllCheckView.setOnClickListener(null);
    ckAllCheckView = null;
    tvGoodsStatusView.setOnClickListener(null);
    tvGoodsStatusView = null;
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
