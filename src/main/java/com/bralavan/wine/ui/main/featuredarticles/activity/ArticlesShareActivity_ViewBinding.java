/*
 * Looks up the share screen's views by resource id under a root view and stores them in the
 * activity's fields. It also sends clicks on the close view and on five share rows to the
 * activity's onShareClick through debouncing listeners. Each clickable view is kept in a field of
 * its own so that unbind can remove its listener. unbind clears the activity fields, then those
 * listeners, and can be called only once.
 */
package com.bralavan.wine.ui.main.featuredarticles.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class ArticlesShareActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and checks for that null to reject a second
   * call.
   */
  private ArticlesShareActivity target;

  /**
   * Holds the close view so unbind can remove its click listener. The next five fields do the same
   * for the share rows, in the order they are bound below.
   */
  private View view2131296535;

  private View view2131296856;

  private View view2131296861;

  private View view2131296859;

  private View view2131296858;

  private View view2131296860;

  public ArticlesShareActivity_ViewBinding(ArticlesShareActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ArticlesShareActivity_ViewBinding(final ArticlesShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The description string names
    // the field and method, so the error points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onShareClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296535 = view;
    // The debouncing listener drops a click that arrives before the previous one has been posted
    // through, so a fast double tap calls onShareClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    // Views bound without a listener only get a typed field. No extra reference is kept here
    // because unbind has nothing to detach from them.
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivErcode = Utils.findRequiredViewAsType(source, R.id.iv_ercode, "field 'ivErcode'", ImageView.class);
    target.llShareto = Utils.findRequiredViewAsType(source, R.id.ll_shareto, "field 'llShareto'", LinearLayout.class);
    // The close view and all five share rows call the same onShareClick. The clicked view passed
    // in is the only thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.lly_share_wx, "field 'llyShareWx' and method 'onShareClick'");
    target.llyShareWx = Utils.castView(view, R.id.lly_share_wx, "field 'llyShareWx'", LinearLayout.class);
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_share_pyq, "field 'llySharePyq' and method 'onShareClick'");
    target.llySharePyq = Utils.castView(view, R.id.lly_share_pyq, "field 'llySharePyq'", LinearLayout.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_share_qq, "field 'llyShareQq' and method 'onShareClick'");
    target.llyShareQq = Utils.castView(view, R.id.lly_share_qq, "field 'llyShareQq'", LinearLayout.class);
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_share_sj, "field 'llyShareSj' and method 'onShareClick'");
    target.llyShareSj = Utils.castView(view, R.id.lly_share_sj, "field 'llyShareSj'", LinearLayout.class);
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_share_qqkj, "field 'llyShareQqkj' and method 'onShareClick'");
    target.llyShareQqkj = Utils.castView(view, R.id.lly_share_qqkj, "field 'llyShareQqkj'", LinearLayout.class);
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    target.llyShares = Utils.findRequiredViewAsType(source, R.id.lly_shares, "field 'llyShares'", LinearLayout.class);
    target.llErweima = Utils.findRequiredViewAsType(source, R.id.ll_erweima, "field 'llErweima'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArticlesShareActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views that have
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.ivErcode = null;
    target.llShareto = null;
    target.llyShareWx = null;
    target.llySharePyq = null;
    target.llyShareQq = null;
    target.llyShareSj = null;
    target.llyShareQqkj = null;
    target.llyShares = null;
    target.llErweima = null;

    // The anonymous listeners capture the final target parameter. Detaching them from the views is
    // what drops that reference, even though this.target is already null.
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
  }
}
