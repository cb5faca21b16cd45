/*
 * Binds the complaint detail screen's views into the activity's fields. It wires three of them,
 * the toolbar's left layout, the action button and the history panel, to the activity's onClick
 * through debouncing listeners. The constructor resolves every view against a root view, so the
 * layout must be inflated first, and an absent id or a view of the wrong type throws at that
 * point. The clickable views are kept in this class's own fields. unbind clears the activity's
 * fields, then detaches those listeners, and a second unbind throws.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UNI02ComplaintDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which tests it to reject a second call.
   */
  private UNI02ComplaintDetailActivity target;

  /**
   * Kept along with the next two fields so unbind can still reach the clickable views after it has
   * nulled the activity's fields.
   */
  private View view7f09048a;

  private View view7f09083b;

  private View view7f0904a2;

  public UNI02ComplaintDetailActivity_ViewBinding(UNI02ComplaintDetailActivity target) {
    // Uses the window's decor view as the root, which contains the screen's views only once the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public UNI02ComplaintDetailActivity_ViewBinding(final UNI02ComplaintDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with IllegalStateException, naming the quoted field, if the id is
    // not found or the view is not an ImageView.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // The untyped view is needed twice: once to cast into the activity's field and once to keep
    // for removing the listener.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    view7f09048a = view;
    // Every listener here forwards to the same onClick, whose switch tells the views apart by id.
    // The debouncing base class ignores a repeat click that arrives before the main thread has
    // handled the previous one.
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
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_anniu, "field 'tvAnniu' and method 'onClick'");
    target.tvAnniu = Utils.castView(view, R.id.tv_anniu, "field 'tvAnniu'", TextView.class);
    view7f09083b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDaizhongcai = Utils.findRequiredViewAsType(source, R.id.ll_daizhongcai, "field 'llDaizhongcai'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_xieshanglishi, "field 'llXieshanglishi' and method 'onClick'");
    target.llXieshanglishi = Utils.castView(view, R.id.ll_xieshanglishi, "field 'llXieshanglishi'", LinearLayout.class);
    view7f0904a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivGoodsicon = Utils.findRequiredViewAsType(source, R.id.iv_goodsicon, "field 'ivGoodsicon'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsSku = Utils.findRequiredViewAsType(source, R.id.tv_goods_sku, "field 'tvGoodsSku'", TextView.class);
    target.tvTuikuanstatus = Utils.findRequiredViewAsType(source, R.id.tv_tuikuanstatus, "field 'tvTuikuanstatus'", TextView.class);
    target.etTuikuanid = Utils.findRequiredViewAsType(source, R.id.et_tuikuanid, "field 'etTuikuanid'", TextView.class);
    target.tvSeason = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tvSeason'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
  }

  @Override
  public void unbind() {
    UNI02ComplaintDetailActivity target = this.target;
    // Clearing target before anything else makes any later call fail on this check.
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
    target.tvStatus = null;
    target.tvTitle = null;
    target.tvAnniu = null;
    target.llDaizhongcai = null;
    target.llXieshanglishi = null;
    target.ivGoodsicon = null;
    target.tvGoodsName = null;
    target.tvGoodsSku = null;
    target.tvTuikuanstatus = null;
    target.etTuikuanid = null;
    target.tvSeason = null;
    target.tvMoney = null;
    target.tvShuoming = null;

    // Detaching the listeners lets the anonymous classes, which capture the activity, be released
    // along with the views.
    view7f09048a.setOnClickListener(null);
    view7f09048a = null;
    view7f09083b.setOnClickListener(null);
    view7f09083b = null;
    view7f0904a2.setOnClickListener(null);
    view7f0904a2 = null;
  }
}
