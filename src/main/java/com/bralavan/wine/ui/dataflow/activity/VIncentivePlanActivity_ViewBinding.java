/*
 * Binds the views of VIncentivePlanActivity's layout into its fields and routes clicks on three
 * views to onClick: the back area, the right toolbar text and the contract text. Each listener
 * passes the clicked view, so the activity can switch on its id. unbind nulls every bound field
 * and detaches the three listeners, and it can run only once. A missing id or a view of the wrong
 * type makes the constructor throw with the quoted description.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;
import com.bralavan.wine.view.AAChartCoreLib.AAChartCreator.AAChartView;

public class VIncentivePlanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which makes a second unbind throw.
   */
  private VIncentivePlanActivity target;

  /**
   * The three click views are kept only so unbind can remove their listeners.
   */
  private View llToolbarLeftView;

  private View tvToolbarRightView;

  private View tvChakanhetongView;

  public VIncentivePlanActivity_ViewBinding(VIncentivePlanActivity target) {
    // Looks ids up from the window's decor view, so the content view must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups are independent, but the first missing or mistyped view throws and leaves the
   * later fields unbound.
   */
  public VIncentivePlanActivity_ViewBinding(final VIncentivePlanActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // view is reused for each clickable lookup before it is cast and stored.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // ButterKnife's debouncing listener makes taps that arrive together run onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view is what lets one onClick serve all three ids.
        target.onClick(p0);
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    // Same pattern as the back area: find, cast, keep for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    tvToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The chart view is bound by its own class; the activity draws into it with
    // aa_drawChartWithChartOptions.
    target.aarJilijihua = Utils.findRequiredViewAsType(source, R.id.aar_jilijihua, "field 'aarJilijihua'", AAChartView.class);
    target.zongfene = Utils.findRequiredViewAsType(source, R.id.zongfene, "field 'zongfene'", TextView.class);
    target.tvYugujiage = Utils.findRequiredViewAsType(source, R.id.tv_yugujiage, "field 'tvYugujiage'", TextView.class);
    target.tvYihuoqu = Utils.findRequiredViewAsType(source, R.id.tv_yihuoqu, "field 'tvYihuoqu'", TextView.class);
    target.imageView35 = Utils.findRequiredViewAsType(source, R.id.imageView35, "field 'imageView35'", ImageView.class);
    target.textView155 = Utils.findRequiredViewAsType(source, R.id.textView155, "field 'textView155'", TextView.class);
    target.tvKexingquan = Utils.findRequiredViewAsType(source, R.id.tv_kexingquan, "field 'tvKexingquan'", TextView.class);
    // The field is a plain View, so no type cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.textView156 = Utils.findRequiredViewAsType(source, R.id.textView156, "field 'textView156'", TextView.class);
    target.tvChav = Utils.findRequiredViewAsType(source, R.id.tv_chav, "field 'tvChav'", TextView.class);
    target.textView157 = Utils.findRequiredViewAsType(source, R.id.textView157, "field 'textView157'", TextView.class);
    target.tvHuode = Utils.findRequiredViewAsType(source, R.id.tv_huode, "field 'tvHuode'", TextView.class);
    target.tvYifafang = Utils.findRequiredViewAsType(source, R.id.tv_yifafang, "field 'tvYifafang'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvQianyue = Utils.findRequiredViewAsType(source, R.id.tv_qianyue, "field 'tvQianyue'", TextView.class);
    target.ivYiqianyue = Utils.findRequiredViewAsType(source, R.id.iv_yiqianyue, "field 'ivYiqianyue'", ImageView.class);
    // The activity changes this text for each button state, and its click handling reads
    // mVPlanBtnBean in the activity.
    view = Utils.findRequiredView(source, R.id.tv_chakanhetong, "field 'tvChakanhetong' and method 'onClick'");
    target.tvChakanhetong = Utils.castView(view, R.id.tv_chakanhetong, "field 'tvChakanhetong'", TextView.class);
    tvChakanhetongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // conBtn is bound but gets no listener here; checkBtn only changes its visibility.
    target.conBtn = Utils.findRequiredViewAsType(source, R.id.con_btn, "field 'conBtn'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    VIncentivePlanActivity target = this.target;
    // Throws on a second call instead of failing later on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so the field resets below use the local copy.
    this.target = null;

    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.aarJilijihua = null;
    target.zongfene = null;
    target.tvYugujiage = null;
    target.tvYihuoqu = null;
    target.imageView35 = null;
    target.textView155 = null;
    target.tvKexingquan = null;
    target.view = null;
    target.textView156 = null;
    target.tvChav = null;
    target.textView157 = null;
    target.tvHuode = null;
    target.tvYifafang = null;
    target.imageView = null;
    target.tvQianyue = null;
    target.ivYiqianyue = null;
    target.tvChakanhetong = null;
    target.conBtn = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    tvToolbarRightView.setOnClickListener(null);
    tvToolbarRightView = null;
    tvChakanhetongView.setOnClickListener(null);
    tvChakanhetongView = null;
  }
}
