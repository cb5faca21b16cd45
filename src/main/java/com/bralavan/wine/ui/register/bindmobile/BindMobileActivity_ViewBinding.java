/*
 * Connects BindMobileActivity's view fields to views found under a root view and sends clicks on
 * the shared button to onViewClicked. unbind reverses this by clearing the fields and the
 * listener. The one-argument constructor searches the window's decor view, so the layout must
 * already be set.
 */
package com.bralavan.wine.ui.register.bindmobile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  private View tvButtonView;

  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the view is missing, so a layout without tv_button fails right
    // away at bind time.
    View view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    tvButtonView = view;
    // The debouncing listener drops clicks that come too soon after another, so a fast double tap
    // makes one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'tv3'", TextView.class);
    target.tagText = Utils.findRequiredViewAsType(source, R.id.textView, "field 'tagText'", TextView.class);
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvButton = null;
    target.etPhone = null;
    target.etVerify = null;
    target.tvTitle = null;
    target.tv3 = null;
    target.tagText = null;

    // Removing the listener lets go of the anonymous class that holds the activity.
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
