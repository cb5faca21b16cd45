/*
 * Binds the views of a phone-and-code screen into the target activity's fields and sends clicks on
 * two of them to the activity's single click handler. The constructor looks up each required view
 * by id in the given root and casts it where a concrete type is needed. The two clickable views
 * are also kept here, so that unbind can detach their listeners after it has nulled the target's
 * fields.
 */
package com.bralavan.wine.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings were already
   * cleared.
   */
  private ForgetPasswordActivity target;

  /**
   * Kept apart from the target's field so unbind can still reach the view after that field is
   * nulled.
   */
  private View tvCheckNumView;

  private View tvNextView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCheckNum = Utils.findRequiredViewAsType(source, R.id.et_check_num, "field 'etCheckNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_check_num, "field 'tvCheckNum' and method 'onViewClicked'");
    target.tvCheckNum = Utils.castView(view, R.id.tv_check_num, "field 'tvCheckNum'", TextView.class);
    tvCheckNumView = view;
    // Butterknife's debouncing listener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDeletePhone = Utils.findRequiredViewAsType(source, R.id.ll_delete_phone, "field 'llDeletePhone'", LinearLayout.class);
    target.llGetCode = Utils.findRequiredView(source, R.id.ll_get_code, "field 'llGetCode'");
    target.llInput = Utils.findRequiredView(source, R.id.ll_input, "field 'llInput'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both password inputs are requested as TextView, so the target's fields must accept a
    // TextView.
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'etPwd1'", TextView.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCheckNum = null;
    target.tvCheckNum = null;
    target.tvNext = null;
    target.llDeletePhone = null;
    target.llGetCode = null;
    target.llInput = null;
    target.tvTitle = null;
    target.etPwd1 = null;
    target.etPwd2 = null;

    // Listeners are removed through the stored views because the target's fields were nulled
    // above.
    tvCheckNumView.setOnClickListener(null);
    tvCheckNumView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
