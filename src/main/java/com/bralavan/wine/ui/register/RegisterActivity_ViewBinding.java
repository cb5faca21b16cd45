/*
 * Fills RegisterActivity's phone and code inputs and its title and label texts from the given
 * root, and routes taps on three views to one onViewClicked handler. Each clickable view is also
 * kept here, including one the activity has no field for. This lets unbind detach the shared
 * listener from all three after clearing the activity's fields. A layout missing any of these ids
 * makes the constructor throw.
 */
package com.bralavan.wine.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

/**
 * Binds the register views and the three click targets of onViewClicked to the activity, and
 * releases them again in unbind.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View textView4View;

  private View tvButtonView;

  private View llWeixinLoginView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view holds the whole window, so this form works only once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'tv3'", TextView.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    // The three clickable views go to the same onViewClicked, which tells them apart by view id.
    DebouncingOnClickListener onViewClicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.textView4, "field 'textView4' and method 'onViewClicked'");
    target.textView4 = Utils.castView(view, R.id.textView4, "field 'textView4'", TextView.class);
    textView4View = view;
    view.setOnClickListener(onViewClicked);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    tvButtonView = view;
    view.setOnClickListener(onViewClicked);
    // Only a listener is bound here and the activity gets no field, so this class's reference is
    // the one unbind relies on.
    view = Utils.findRequiredView(source, R.id.ll_weixin_login, "method 'onViewClicked'");
    llWeixinLoginView = view;
    view.setOnClickListener(onViewClicked);
    target.tagText = Utils.findRequiredViewAsType(source, R.id.textView, "field 'tagText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // After the first unbind target is null, so calling it again throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv3 = null;
    target.etVerify = null;
    target.textView4 = null;
    target.tvButton = null;
    target.tagText = null;
    target.tvTitle = null;
    target.etPhone = null;

    // The shared listener captures the activity, so it is removed from each view that is still in
    // the layout.
    textView4View.setOnClickListener(null);
    textView4View = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
    llWeixinLoginView.setOnClickListener(null);
    llWeixinLoginView = null;
  }
}
