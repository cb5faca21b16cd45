/*
 * Binds views for RegisterInfoActivity in ButterKnife's form. The constructor looks up each view
 * by id from a root view, casts it and stores it in the activity's field. tv_button is kept
 * separately and given a debouncing click listener that calls onViewClicked. unbind must run once,
 * after binding: it clears every field and removes that listener.
 */
package com.bralavan.wine.ui.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class RegisterInfoActivity_ViewBinding implements Unbinder {
  private RegisterInfoActivity target;

  private View tvButtonView;

  /**
   * With no root given, the activity window's decor view is used as the lookup root.
   */
  public RegisterInfoActivity_ViewBinding(RegisterInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterInfoActivity_ViewBinding(final RegisterInfoActivity target, View source) {
    this.target = target;

    // If a required view is missing or of the wrong type, ButterKnife throws, and the quoted text
    // names the field in the error.
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etNickName'", EditText.class);
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'etPwd1'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", EditText.class);
    target.etLinkName = Utils.findRequiredViewAsType(source, R.id.et_link_name, "field 'etLinkName'", EditText.class);
    // tv_button is looked up once, used both for the field and for the click listener, and kept in
    // tvButtonView so unbind can detach the listener.
    View view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    tvButtonView = view;
    // The debouncing listener drops extra taps that arrive in quick succession, so one burst of
    // taps submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv83 = Utils.findRequiredViewAsType(source, R.id.textView83, "field 'tv83'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickName = null;
    target.etPwd1 = null;
    target.etPwd2 = null;
    target.etLink = null;
    target.etLinkName = null;
    target.tvButton = null;
    target.checkBox = null;
    target.tvTitle = null;
    target.tv83 = null;

    // Removing the listener drops the view's reference to the activity through this binding.
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
