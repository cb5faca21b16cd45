/*
 * Six views are only stored on the activity. Of the clickable views, eight are also stored as
 * fields, cast to TextView where the field needs it, and five are held only by this binding. Every
 * click goes through one shared listener. The WeChat view also gets a long-click listener that
 * always reports the event as handled. Two views are looked up by raw numeric ids instead of R.id
 * names.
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

/**
 * Binds the login views, the clicks of the thirteen views in onViewClicked's list and the long
 * click of the WeChat button to the activity, and releases them again in unbind.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;
  /**
   * These thirteen fields exist only so unbind can remove the listeners it set, including for
   * views the activity never stores.
   */
  private View tvForgetPasswordView;
  private View tvLoginTypeView;
  private View tvRegisterView;
  private View llVerDeletePhoneView;
  private View llDeleteVerCodeView;
  private View tvLoginView;
  private View lldeletePwdView;
  private View llDeletePhoneView;
  private View flToobarLeftView;
  private View pinned2131297378View;
  private View pinned2131297434View;
  private View llWeixinLoginView;
  private View tvCheckNumView;

  /**
   * Searches the window's decor view, so setContentView must already have run.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. Its value is copied into the matching field before
    // the next lookup overwrites it.
    View view;
    // Each lookup throws, naming its field, if the id is missing or the view has another class.
    // After the constructor, every bound field is non-null.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.llVer = Utils.findRequiredViewAsType(source, R.id.ll_ver, "field 'llVer'", LinearLayout.class);
    target.verEtPhone = Utils.findRequiredViewAsType(source, R.id.ver_et_phone, "field 'verEtPhone'", EditText.class);
    target.verTvCode = Utils.findRequiredViewAsType(source, R.id.ver_tv_code, "field 'verTvCode'", TextView.class);
    // All the clickable views go to the same onViewClicked, which tells them apart by view id.
    DebouncingOnClickListener onViewClicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Receives the tapped view, so onViewClicked has to branch on its id. Because this one
        // instance serves all thirteen views, a quick tap on a second view right after the first
        // is dropped too.
        target.onViewClicked(p0);
      }
    };
    // The description names both the field and the method, and it appears in the exception if the
    // id isn't in the layout.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    // castView checks the class separately, so a view found by id but of another type fails here
    // rather than later.
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(onViewClicked);
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    tvLoginTypeView = view;
    view.setOnClickListener(onViewClicked);
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(onViewClicked);
    view = Utils.findRequiredView(source, R.id.ver_delete_phone, "field 'llVerDeletePhone' and method 'onViewClicked'");
    // Stored as a plain View, so no cast is needed.
    target.llVerDeletePhone = view;
    llVerDeletePhoneView = view;
    view.setOnClickListener(onViewClicked);
    view = Utils.findRequiredView(source, R.id.ver_delete_vercode, "field 'llDeleteVerCode' and method 'onViewClicked'");
    target.llDeleteVerCode = view;
    llDeleteVerCodeView = view;
    view.setOnClickListener(onViewClicked);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(onViewClicked);
    view = Utils.findRequiredView(source, R.id.delete_pwd, "field 'lldeletePwd' and method 'onViewClicked'");
    target.lldeletePwd = view;
    lldeletePwdView = view;
    view.setOnClickListener(onViewClicked);
    view = Utils.findRequiredView(source, R.id.delete_phone, "field 'llDeletePhone' and method 'onViewClicked'");
    target.llDeletePhone = view;
    llDeletePhoneView = view;
    view.setOnClickListener(onViewClicked);
    view = Utils.findRequiredView(source, R.id.fl_toobar_left, "method 'onViewClicked'");
    flToobarLeftView = view;
    view.setOnClickListener(onViewClicked);
    // Bound by numeric id. It must match a view in this layout, or the lookup throws.
    view = Utils.findRequiredView(source, 2131297378, "method 'onViewClicked'");
    pinned2131297378View = view;
    view.setOnClickListener(onViewClicked);
    view = Utils.findRequiredView(source, 2131297434, "method 'onViewClicked'");
    pinned2131297434View = view;
    view.setOnClickListener(onViewClicked);
    view = Utils.findRequiredView(source, R.id.ll_weixin_login, "method 'onViewClicked' and method 'onLongClick'");
    llWeixinLoginView = view;
    view.setOnClickListener(onViewClicked);
    // Not a debouncing listener, so long presses are never dropped.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongClick(p0);
        // Returning true consumes the long press, so the click listener doesn't also fire when the
        // finger lifts.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_num, "field 'tvCheckNum' and method 'onViewClicked'");
    target.tvCheckNum = Utils.castView(view, R.id.tv_check_num, "field 'tvCheckNum'", TextView.class);
    tvCheckNumView = view;
    view.setOnClickListener(onViewClicked);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields set in the constructor are reset. The activity keeps no other binding state.
    target.etPhone = null;
    target.etPassword = null;
    target.llPwd = null;
    target.llVer = null;
    target.verEtPhone = null;
    target.verTvCode = null;
    target.tvForgetPassword = null;
    target.tvLoginType = null;
    target.llVerDeletePhone = null;
    target.llDeleteVerCode = null;
    target.tvLogin = null;
    target.lldeletePwd = null;
    target.llDeletePhone = null;
    target.tvCheckNum = null;

    // Listeners capture the activity through target, so they are cleared before the view
    // references are dropped.
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvLoginTypeView.setOnClickListener(null);
    tvLoginTypeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    llVerDeletePhoneView.setOnClickListener(null);
    llVerDeletePhoneView = null;
    llDeleteVerCodeView.setOnClickListener(null);
    llDeleteVerCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    lldeletePwdView.setOnClickListener(null);
    lldeletePwdView = null;
    llDeletePhoneView.setOnClickListener(null);
    llDeletePhoneView = null;
    flToobarLeftView.setOnClickListener(null);
    flToobarLeftView = null;
    pinned2131297378View.setOnClickListener(null);
    pinned2131297378View = null;
    pinned2131297434View.setOnClickListener(null);
    pinned2131297434View = null;
    llWeixinLoginView.setOnClickListener(null);
    // The WeChat view is the only one with two listeners, so both are cleared.
    llWeixinLoginView.setOnLongClickListener(null);
    llWeixinLoginView = null;
    tvCheckNumView.setOnClickListener(null);
    tvCheckNumView = null;
  }
}
