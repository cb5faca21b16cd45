/*
 * Wires the after-sale detail screen's layout to its UNI02AfterSaleDetailActivity. It looks up
 * each required view by id, stores it in the matching activity field, and attaches click handlers
 * to five of the views. All lookups happen in one pass over the given root during construction, so
 * the layout must already be inflated and must contain every id used here. Every click handler
 * forwards to the activity's single onClick, which receives the clicked view and must tell the
 * views apart by id. unbind reverses this work once: it nulls the activity fields, detaches the
 * five listeners and drops the retained views.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UNI02AfterSaleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private UNI02AfterSaleDetailActivity target;

  /**
   * The five View fields keep the clickable views only so that unbind can remove their listeners.
   * The activity's own fields are nulled before that step, so these are the only handles left for
   * it.
   */
  private View llToolbarLeftView;

  private View tvLeftView;

  private View tvRightView;

  private View tvQuerenshouhuoView;

  private View tvChaknagengduoView;

  /**
   * Binds against the window's decor view, so the lookups search the whole window content. Call it
   * only after the activity's content view is set, or the required lookups will not find their
   * ids.
   */
  public UNI02AfterSaleDetailActivity_ViewBinding(UNI02AfterSaleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. target is final because the anonymous listeners below
   * capture it.
   */
  public UNI02AfterSaleDetailActivity_ViewBinding(final UNI02AfterSaleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field in the quoted
    // description when the id is missing or the view has a different class. A layout change that
    // drops or retypes any of these ids therefore fails here at bind time rather than later at
    // use.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // A view that is both a field and a click source is fetched once with findRequiredView and
    // then cast. The same instance gets the field, the listener and the retained reference.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable step, so a rapid double tap reaches onClick only once. doClick then passes the
    // clicked view on.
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
    target.tvOrderstatus = Utils.findRequiredViewAsType(source, R.id.tv_orderstatus, "field 'tvOrderstatus'", TextView.class);
    target.tvTuikuanshijian = Utils.findRequiredViewAsType(source, R.id.tv_tuikuanshijian, "field 'tvTuikuanshijian'", TextView.class);
    target.tvShipname = Utils.findRequiredViewAsType(source, R.id.tv_shipname, "field 'tvShipname'", TextView.class);
    target.tvShipid = Utils.findRequiredViewAsType(source, R.id.tv_shipid, "field 'tvShipid'", TextView.class);
    target.tvChakanwuliu = Utils.findRequiredViewAsType(source, R.id.tv_chakanwuliu, "field 'tvChakanwuliu'", TextView.class);
    target.llWuliuxinxi = Utils.findRequiredViewAsType(source, R.id.ll_wuliuxinxi, "field 'llWuliuxinxi'", LinearLayout.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // etTuikuanid is bound as a plain TextView. The activity field must be declared as TextView or
    // a supertype for this assignment to compile.
    target.etTuikuanid = Utils.findRequiredViewAsType(source, R.id.et_tuikuanid, "field 'etTuikuanid'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSeason = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tvSeason'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    // The two RecyclerView fields are only located here; nothing in this binding sets their
    // adapters or layout managers.
    target.rvTuikuanpingzheng = Utils.findRequiredViewAsType(source, R.id.rv_tuikuanpingzheng, "field 'rvTuikuanpingzheng'", RecyclerView.class);
    target.tvShangjiachulizhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_shangjiachulizhuangtai, "field 'tvShangjiachulizhuangtai'", TextView.class);
    target.tvShangjiabeizhu = Utils.findRequiredViewAsType(source, R.id.tv_shangjiabeizhu, "field 'tvShangjiabeizhu'", TextView.class);
    target.llShangjiachuliyijian = Utils.findRequiredViewAsType(source, R.id.ll_shangjiachuliyijian, "field 'llShangjiachuliyijian'", LinearLayout.class);
    target.rvShangpinxinxi = Utils.findRequiredViewAsType(source, R.id.rv_shangpinxinxi, "field 'rvShangpinxinxi'", RecyclerView.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.tvYingfujine = Utils.findRequiredViewAsType(source, R.id.tv_yingfujine, "field 'tvYingfujine'", TextView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.tvXiadantime = Utils.findRequiredViewAsType(source, R.id.tv_xiadantime, "field 'tvXiadantime'", TextView.class);
    target.tvFukuantime = Utils.findRequiredViewAsType(source, R.id.tv_fukuantime, "field 'tvFukuantime'", TextView.class);
    target.tvFahuotime = Utils.findRequiredViewAsType(source, R.id.tv_fahuotime, "field 'tvFahuotime'", TextView.class);
    target.tvZhifufangshi = Utils.findRequiredViewAsType(source, R.id.tv_zhifufangshi, "field 'tvZhifufangshi'", TextView.class);
    target.tvShouhuoren = Utils.findRequiredViewAsType(source, R.id.tv_shouhuoren, "field 'tvShouhuoren'", TextView.class);
    target.tvLianxidianhua = Utils.findRequiredViewAsType(source, R.id.tv_lianxidianhua, "field 'tvLianxidianhua'", TextView.class);
    target.tvShouhuodizhi = Utils.findRequiredViewAsType(source, R.id.tv_shouhuodizhi, "field 'tvShouhuodizhi'", TextView.class);
    // tv_left, tv_right, tv_querenshouhuo and tv_chaknagengduo all reach the same onClick as
    // ll_toolbar_left, each passing itself as the argument.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTuikuan = Utils.findRequiredViewAsType(source, R.id.ll_tuikuan, "field 'llTuikuan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_querenshouhuo, "field 'tvQuerenshouhuo' and method 'onClick'");
    target.tvQuerenshouhuo = Utils.castView(view, R.id.tv_querenshouhuo, "field 'tvQuerenshouhuo'", TextView.class);
    tvQuerenshouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chaknagengduo, "field 'tvChaknagengduo' and method 'onClick'");
    target.tvChaknagengduo = Utils.castView(view, R.id.tv_chaknagengduo, "field 'tvChaknagengduo'", TextView.class);
    tvChaknagengduoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDingdanxinxi = Utils.findRequiredViewAsType(source, R.id.ll_dingdanxinxi, "field 'llDingdanxinxi'", LinearLayout.class);
    target.llYingfujine = Utils.findRequiredViewAsType(source, R.id.ll_yingfujine, "field 'llYingfujine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UNI02AfterSaleDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before any field work, so if a later step throws, a retry reports the
    // bindings as already cleared.
    this.target = null;

    // Nulling each activity field means the activity no longer references the inflated views.
    // Activity code that touches these fields after unbind will get null.
    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.tvOrderstatus = null;
    target.tvTuikuanshijian = null;
    target.tvShipname = null;
    target.tvShipid = null;
    target.tvChakanwuliu = null;
    target.llWuliuxinxi = null;
    target.tvUsername = null;
    target.tvStatus = null;
    target.etTuikuanid = null;
    target.tvTime = null;
    target.tvSeason = null;
    target.tvMoney = null;
    target.tvShuoming = null;
    target.rvTuikuanpingzheng = null;
    target.tvShangjiachulizhuangtai = null;
    target.tvShangjiabeizhu = null;
    target.llShangjiachuliyijian = null;
    target.rvShangpinxinxi = null;
    target.tvYunfei = null;
    target.tvYingfujine = null;
    target.tvOrderid = null;
    target.tvXiadantime = null;
    target.tvFukuantime = null;
    target.tvFahuotime = null;
    target.tvZhifufangshi = null;
    target.tvShouhuoren = null;
    target.tvLianxidianhua = null;
    target.tvShouhuodizhi = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llTuikuan = null;
    target.tvQuerenshouhuo = null;
    target.tvChaknagengduo = null;
    target.llDingdanxinxi = null;
    target.llYingfujine = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // captured target; only then is the retained reference dropped.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvQuerenshouhuoView.setOnClickListener(null);
    tvQuerenshouhuoView = null;
    tvChaknagengduoView.setOnClickListener(null);
    tvChaknagengduoView = null;
  }
}
