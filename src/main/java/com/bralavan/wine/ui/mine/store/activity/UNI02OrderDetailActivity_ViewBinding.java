/*
 * Connects the view fields of UNI02OrderDetailActivity to views found by resource id under a root
 * view, and sends clicks on three of those views to the activity's onClick. The one-argument
 * constructor passes the window's decor view as the root. The two-argument constructor does every
 * lookup. unbind() undoes this: it nulls the activity's fields and removes the three click
 * listeners. unbind() works once per binding, and a second call throws IllegalStateException.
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

public class UNI02OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() sets it to null, and that null is the signal unbind()
   * checks to reject a second call.
   */
  private UNI02OrderDetailActivity target;

  /**
   * Kept only so that unbind() can remove this view's click listener after the activity's own
   * field has been nulled.
   */
  private View tvAddressView;

  /**
   * Kept for the same listener removal in unbind().
   */
  private View tvGengduoxinxiView;

  /**
   * Kept for the same listener removal in unbind().
   */
  private View llToolbarLeftView;

  /**
   * The decor view is the root of the whole window, so ids anywhere in the activity's content
   * resolve from it.
   */
  public UNI02OrderDetailActivity_ViewBinding(UNI02OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UNI02OrderDetailActivity_ViewBinding(final UNI02OrderDetailActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception if the id is missing from the layout, and the
    // quoted field description names which binding failed.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tvUserphone'", TextView.class);
    // The plain View is fetched first and cast separately, because the same object also receives a
    // listener and is stored in tvAddressView.
    View view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, so a double tap
    // does not start the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views forward to the same target.onClick, so that method must tell
        // them apart by the clicked view's id.
        target.onClick(p0);
      }
    });
    target.rvOrderdetail = Utils.findRequiredViewAsType(source, R.id.rv_orderdetail, "field 'rvOrderdetail'", RecyclerView.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    target.tvYingfujine = Utils.findRequiredViewAsType(source, R.id.tv_yingfujine, "field 'tvYingfujine'", TextView.class);
    target.tvJiesuanjine = Utils.findRequiredViewAsType(source, R.id.tv_jiesuanjine, "field 'tvJiesuanjine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gengduoxinxi, "field 'tvGengduoxinxi' and method 'onClick'");
    target.tvGengduoxinxi = Utils.castView(view, R.id.tv_gengduoxinxi, "field 'tvGengduoxinxi'", TextView.class);
    tvGengduoxinxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJiantou = Utils.findRequiredViewAsType(source, R.id.tv_jiantou, "field 'tvJiantou'", TextView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.tvXiadantime = Utils.findRequiredViewAsType(source, R.id.tv_xiadantime, "field 'tvXiadantime'", TextView.class);
    target.tvFukuantime = Utils.findRequiredViewAsType(source, R.id.tv_fukuantime, "field 'tvFukuantime'", TextView.class);
    target.tvFahuotime = Utils.findRequiredViewAsType(source, R.id.tv_fahuotime, "field 'tvFahuotime'", TextView.class);
    target.tvZhifufangshi = Utils.findRequiredViewAsType(source, R.id.tv_zhifufangshi, "field 'tvZhifufangshi'", TextView.class);
    target.tvFapiao = Utils.findRequiredViewAsType(source, R.id.tv_fapiao, "field 'tvFapiao'", TextView.class);
    target.tvPeisongtime = Utils.findRequiredViewAsType(source, R.id.tv_peisongtime, "field 'tvPeisongtime'", TextView.class);
    target.tvMaijialiuyan = Utils.findRequiredViewAsType(source, R.id.tv_maijialiuyan, "field 'tvMaijialiuyan'", TextView.class);
    target.llGengduoxinxi = Utils.findRequiredViewAsType(source, R.id.ll_gengduoxinxi, "field 'llGengduoxinxi'", LinearLayout.class);
    target.tvOperating = Utils.findRequiredViewAsType(source, R.id.tv_operating, "field 'tvOperating'", TextView.class);
    target.cdOperating = Utils.findRequiredViewAsType(source, R.id.cd_operating, "field 'cdOperating'", LinearLayout.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    // This id comes from com.luck.picture.lib's R class rather than the app's R, so the layout's
    // toolbar must carry that library's id.
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llToolbarRight is bound as a field only and gets no click listener, unlike llToolbarLeft.
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local so it can be cleared at once while the local is still used to
    // null the activity's views.
    UNI02OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind() call hits the check above and throws.
    this.target = null;

    target.tvStatus = null;
    target.ivStatus = null;
    target.tvUsername = null;
    target.tvUserphone = null;
    target.tvAddress = null;
    target.rvOrderdetail = null;
    target.tvYunfei = null;
    target.tvYouhuiquan = null;
    target.tvYingfujine = null;
    target.tvJiesuanjine = null;
    target.tvGengduoxinxi = null;
    target.tvJiantou = null;
    target.tvOrderid = null;
    target.tvXiadantime = null;
    target.tvFukuantime = null;
    target.tvFahuotime = null;
    target.tvZhifufangshi = null;
    target.tvFapiao = null;
    target.tvPeisongtime = null;
    target.tvMaijialiuyan = null;
    target.llGengduoxinxi = null;
    target.tvOperating = null;
    target.cdOperating = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.llToolbarLeft = null;
    target.llToolbarRight = null;

    // The anonymous listeners capture the activity, so detaching them removes the views'
    // references back to it.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvGengduoxinxiView.setOnClickListener(null);
    tvGengduoxinxiView = null;
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
