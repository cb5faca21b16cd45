/*
 * Binds SignActivity's view fields to views found under a root view and sends clicks on four views
 * to onViewClicked. The one-argument constructor uses the activity window's decor view as that
 * root. Each required lookup throws when its id is absent or has the wrong type. Clickable views
 * are kept in fields so unbind can detach their listeners; unbind nulls the target's fields and
 * may run only once.
 */
package com.bralavan.wine.ui.main.sign;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how a second unbind is detected.
   */
  private SignActivity target;

  /**
   * This field and the next three hold the clickable views so unbind can remove their listeners.
   */
  private View view7f0902e0;

  private View view7f0907ed;

  private View view7f0900f7;

  private View view7f090107;

  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, because the same instance serves both the ivBack
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f0902e0 = view;
    // Every listener forwards to the same onViewClicked, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.clAdPlay, "field 'container'", FrameLayout.class);
    target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tvSignTitle, "field 'tvSignTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tvSign, "field 'tvSign'", TextView.class);
    view7f0907ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrentMonthWatchNum = Utils.findRequiredViewAsType(source, R.id.tvCurrentMonthWatchNum, "field 'tvCurrentMonthWatchNum'", TextView.class);
    target.tvLastMonthWatchNum = Utils.findRequiredViewAsType(source, R.id.tvLastMonthWatchNum, "field 'tvLastMonthWatchNum'", TextView.class);
    target.tvLastMonthValue = Utils.findRequiredViewAsType(source, R.id.tvLastMonthValue, "field 'tvLastMonthValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clAds, "field 'clAds' and method 'onViewClicked'");
    target.clAds = Utils.castView(view, R.id.clAds, "field 'clAds'", ConstraintLayout.class);
    view7f0900f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerSign = Utils.findRequiredViewAsType(source, R.id.recyclerSign, "field 'recyclerSign'", RecyclerView.class);
    target.recyclerTask = Utils.findRequiredViewAsType(source, R.id.recyclerTask, "field 'recyclerTask'", RecyclerView.class);
    // clRule has no field on the activity, so this reference is the only one kept for detaching
    // its listener.
    view = Utils.findRequiredView(source, R.id.clRule, "method 'onViewClicked'");
    view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views it was bound to.
    target.ivBack = null;
    target.tvTitle = null;
    target.container = null;
    target.tvSignTitle = null;
    target.tvSign = null;
    target.tvCurrentMonthWatchNum = null;
    target.tvLastMonthWatchNum = null;
    target.tvLastMonthValue = null;
    target.clAds = null;
    target.recyclerSign = null;
    target.recyclerTask = null;

    // Detaching the listeners drops the views' references back to the activity, which the
    // anonymous listeners hold through target.
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
    view7f0907ed.setOnClickListener(null);
    view7f0907ed = null;
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
  }
}
