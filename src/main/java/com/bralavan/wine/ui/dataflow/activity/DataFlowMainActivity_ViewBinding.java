/*
 * Connects the views of DataFlowMainActivity's layout to the activity's fields and click handler,
 * following ButterKnife's Unbinder contract. The binding constructor looks up each view under a
 * source root and assigns the typed fields on the target. It also gives ten views a debouncing
 * click listener, and each of these forwards to the same target.onClick(View), so the activity has
 * to tell the clicks apart by view id. unbind later clears the fields, detaches those listeners
 * and drops the target, and it may run only once per binding.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class DataFlowMainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here means the binding has already been
   * released.
   */
  private DataFlowMainActivity target;

  /**
   * The views that carry a click listener are also kept here, separate from the target's fields,
   * so that unbind can detach listeners even from views such as iv_back or ll_cooling that have no
   * field on the activity.
   */
  private View tvUserinfoView;

  private View llLiulinagyudingView;

  private View llShujuliuliangView;

  private View llWujielingshouView;

  private View llChuangyefuchiView;

  private View ivBackView;

  private View llCoolingView;

  private View llContractView;

  private View llReceiptView;

  private View llTakeoutView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below fail.
   */
  public DataFlowMainActivity_ViewBinding(DataFlowMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is missing under source, ButterKnife throws
   * IllegalStateException naming the field, and binding stops at that view.
   */
  public DataFlowMainActivity_ViewBinding(final DataFlowMainActivity target, View source) {
    this.target = target;

    target.imageView34 = Utils.findRequiredViewAsType(source, R.id.imageView34, "field 'imageView34'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    View view;
    // A view that needs both a field and a click handler is found once as a plain View and then
    // cast, so the same instance ends up in target.tvUserinfo and in tvUserinfoView for later
    // listener removal.
    view = Utils.findRequiredView(source, R.id.tv_userinfo, "field 'tvUserinfo' and method 'onClick'");
    target.tvUserinfo = Utils.castView(view, R.id.tv_userinfo, "field 'tvUserinfo'", TextView.class);
    tvUserinfoView = view;
    // The debouncing base class filters rapid repeat clicks before doClick runs; the click itself
    // is handled only in the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.tvKaohev = Utils.findRequiredViewAsType(source, R.id.tv_kaohev, "field 'tvKaohev'", TextView.class);
    target.linearLayout10 = Utils.findRequiredViewAsType(source, R.id.linearLayout10, "field 'linearLayout10'", LinearLayout.class);
    target.tvDangqianv = Utils.findRequiredViewAsType(source, R.id.tv_dangqianv, "field 'tvDangqianv'", TextView.class);
    target.tvXiagev = Utils.findRequiredViewAsType(source, R.id.tv_xiagev, "field 'tvXiagev'", TextView.class);
    target.linearLayout12 = Utils.findRequiredViewAsType(source, R.id.linearLayout12, "field 'linearLayout12'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_liulinagyuding, "field 'llLiulinagyuding' and method 'onClick'");
    target.llLiulinagyuding = Utils.castView(view, R.id.ll_liulinagyuding, "field 'llLiulinagyuding'", LinearLayout.class);
    llLiulinagyudingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shujuliuliang, "field 'llShujuliuliang' and method 'onClick'");
    target.llShujuliuliang = Utils.castView(view, R.id.ll_shujuliuliang, "field 'llShujuliuliang'", LinearLayout.class);
    llShujuliuliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearLayout13 = Utils.findRequiredViewAsType(source, R.id.linearLayout13, "field 'linearLayout13'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_wujielingshou, "field 'llWujielingshou' and method 'onClick'");
    target.llWujielingshou = Utils.castView(view, R.id.ll_wujielingshou, "field 'llWujielingshou'", LinearLayout.class);
    llWujielingshouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chuangyefuchi, "field 'llChuangyefuchi' and method 'onClick'");
    target.llChuangyefuchi = Utils.castView(view, R.id.ll_chuangyefuchi, "field 'llChuangyefuchi'", LinearLayout.class);
    llChuangyefuchiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvDataflow = Utils.findRequiredViewAsType(source, R.id.rv_dataflow, "field 'rvDataflow'", RecyclerView.class);
    // From here on the views have a click handler but no field on the activity, so only the local
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cooling, "method 'onClick'");
    llCoolingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contract, "method 'onClick'");
    llContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receipt, "method 'onClick'");
    llReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTakeout, "method 'onClick'");
    llTakeoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first means a second unbind call hits the
    // guard and throws, instead of dereferencing views that were already cleared.
    DataFlowMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields means that any access to these views after unbinding sees
    // null rather than a view from a layout that is being torn down.
    target.imageView34 = null;
    target.llBack = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivLevel = null;
    target.tvUserinfo = null;
    target.llLevel = null;
    target.tvKaohev = null;
    target.linearLayout10 = null;
    target.tvDangqianv = null;
    target.tvXiagev = null;
    target.linearLayout12 = null;
    target.llLiulinagyuding = null;
    target.llShujuliuliang = null;
    target.linearLayout13 = null;
    target.llWujielingshou = null;
    target.llChuangyefuchi = null;
    target.rvDataflow = null;

    // Listeners are detached before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from the view tree.
    tvUserinfoView.setOnClickListener(null);
    tvUserinfoView = null;
    llLiulinagyudingView.setOnClickListener(null);
    llLiulinagyudingView = null;
    llShujuliuliangView.setOnClickListener(null);
    llShujuliuliangView = null;
    llWujielingshouView.setOnClickListener(null);
    llWujielingshouView = null;
    llChuangyefuchiView.setOnClickListener(null);
    llChuangyefuchiView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llCoolingView.setOnClickListener(null);
    llCoolingView = null;
    llContractView.setOnClickListener(null);
    llContractView = null;
    llReceiptView.setOnClickListener(null);
    llReceiptView = null;
    llTakeoutView.setOnClickListener(null);
    llTakeoutView = null;
  }
}
