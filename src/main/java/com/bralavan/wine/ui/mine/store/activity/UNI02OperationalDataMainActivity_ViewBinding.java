/*
 * Connects the menu activity's annotated fields to views found under a root view, and routes taps
 * on the back area and the three report tiles to its onClick. The four clickable views are kept in
 * private fields so unbind can remove their listeners after nulling every view field on the
 * activity. unbind can succeed only once.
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

public class UNI02OperationalDataMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call fails the null check on this field.
   */
  private UNI02OperationalDataMainActivity target;

  /**
   * This field and the three below are kept only so unbind can remove each view's click listener.
   */
  private View llToolbarLeftView;

  private View llShangpinfenxiView;

  private View llYunyingbaogaoView;

  private View llJiesuanbaobiaoView;

  public UNI02OperationalDataMainActivity_ViewBinding(UNI02OperationalDataMainActivity target) {
    // Uses the window's decor view as the search root, so this must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public UNI02OperationalDataMainActivity_ViewBinding(
      final UNI02OperationalDataMainActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view has the wrong
    // type.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // The debouncing listener drops rapid repeated taps, then forwards to onClick, which chooses
    // the action by view id.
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
    // This toolbar id comes from the picture library's resource class, so the layout's toolbar
    // must use that id.
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_shangpinfenxi, "field 'llShangpinfenxi' and method 'onClick'");
    target.llShangpinfenxi = Utils.castView(view, R.id.ll_shangpinfenxi, "field 'llShangpinfenxi'", LinearLayout.class);
    llShangpinfenxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yunyingbaogao, "field 'llYunyingbaogao' and method 'onClick'");
    target.llYunyingbaogao = Utils.castView(view, R.id.ll_yunyingbaogao, "field 'llYunyingbaogao'", LinearLayout.class);
    llYunyingbaogaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiesuanbaobiao, "field 'llJiesuanbaobiao' and method 'onClick'");
    target.llJiesuanbaobiao = Utils.castView(view, R.id.ll_jiesuanbaobiao, "field 'llJiesuanbaobiao'", LinearLayout.class);
    llJiesuanbaobiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UNI02OperationalDataMainActivity target = this.target;
    // The target reference is cleared first, so a repeated unbind fails here.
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
    target.llShangpinfenxi = null;
    target.llYunyingbaogao = null;
    target.llJiesuanbaobiao = null;

    // Removing the listeners stops taps from reaching the finished activity.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    llShangpinfenxiView.setOnClickListener(null);
    llShangpinfenxiView = null;
    llYunyingbaogaoView.setOnClickListener(null);
    llYunyingbaogaoView = null;
    llJiesuanbaobiaoView.setOnClickListener(null);
    llJiesuanbaobiaoView = null;
  }
}
