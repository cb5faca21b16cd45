/*
 * Binds UNI02AfterSaleManagerActivity's fields to views in its layout and routes four click
 * sources to the activity's onClick. Construction assigns twelve fields by id and fails on the
 * first missing or mistyped id. unbind clears those fields and detaches the four listeners, and it
 * can run only once.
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

public class UNI02AfterSaleManagerActivity_ViewBinding implements Unbinder {
  private UNI02AfterSaleManagerActivity target;

  /**
   * These retained click views are kept only so that unbind can remove their listeners. tousuView
   * is the one click source with no matching activity field.
   */
  private View llTuikuanView;

  private View llTuihuoView;

  private View llToolbarLeftView;

  private View tousuView;

  public UNI02AfterSaleManagerActivity_ViewBinding(UNI02AfterSaleManagerActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UNI02AfterSaleManagerActivity_ViewBinding(final UNI02AfterSaleManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A click source that is also a field is looked up once and reused for the cast, the stored
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.ll_tuikuan, "field 'llTuikuan' and method 'onClick'");
    target.llTuikuan = Utils.castView(view, R.id.ll_tuikuan, "field 'llTuikuan'", LinearLayout.class);
    llTuikuanView = view;
    // Each debouncing listener drops further clicks until the main thread has run its re-enable
    // step. It then hands the view to onClick, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tuihuo, "field 'llTuihuo' and method 'onClick'");
    target.llTuihuo = Utils.castView(view, R.id.ll_tuihuo, "field 'llTuihuo'", LinearLayout.class);
    llTuihuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.tvRefoundNum = Utils.findRequiredViewAsType(source, R.id.tv_refound_num, "field 'tvRefoundNum'", TextView.class);
    target.tvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'tvReturnNum'", TextView.class);
    // ll_tousu is required even though it has no field. A layout that lacks it fails binding, and
    // the error description names only the onClick method.
    view = Utils.findRequiredView(source, R.id.ll_tousu, "method 'onClick'");
    tousuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UNI02AfterSaleManagerActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.llTuikuan = null;
    target.llTuihuo = null;
    target.llToolbarLeft = null;
    target.llToolbarRight = null;
    target.tvRefoundNum = null;
    target.tvReturnNum = null;

    // Detaching the listeners stops the retained views from holding on to the activity through the
    // captured target.
    llTuikuanView.setOnClickListener(null);
    llTuikuanView = null;
    llTuihuoView.setOnClickListener(null);
    llTuihuoView = null;
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    tousuView.setOnClickListener(null);
    tousuView = null;
  }
}
