/*
 * Connects SettingActivity's view fields to views in a root layout and routes taps on the settings
 * rows to the activity's clickEvent. The constructor must run after the activity's content view is
 * in place. Each lookup requires its view to exist with the expected type, so a missing id or a
 * wrong class fails at bind time with a message naming the field. Each clickable row gets its own
 * debouncing listener and is also kept in a private field. unbind later nulls the activity's
 * fields and detaches those listeners, and it may succeed only once.
 */
package com.bralavan.wine.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;
import com.bralavan.wine.view.UserInfoLayout;

/**
 * Holds the activity until unbind. The View fields below exist only so unbind can reach the
 * clickable views again.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private SettingActivity target;

  /**
   * One field per row that gets a click listener. Toolbar parts and rows bound without a listener
   * are not kept, because unbind needs these fields only to remove listeners.
   */
  private View userAddressView;
  private View tvLoginOutView;
  private View userinfoYonghuxieyiView;
  private View userinfoYinsizhengceView;
  private View userInfoView;
  private View userinfoLianjierenView;
  private View userinfoQrcodeView;
  private View userModifyPwdView;
  private View userinfoUpdateView;
  private View userinfoYijianfankuiView;
  private View userStoreIntpView;
  private View userInvoiceView;
  private View userMyStoreIntpView;
  private View userMyStoreInfoView;
  private View userinfoJingyingzhengmingView;
  private View userCheckView;
  private View userinfoRegisterHFView;
  private View userinfoClearCacheView;
  private View userinfoDisabledView;
  private View userinfoStoreView;
  private View userinfoCompanyUpgradesView;

  /**
   * Binds against the window's decor view, so the lookups cover the whole activity layout, the
   * toolbar included.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id. target is final so that the anonymous listeners can
   * capture it.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception text when the view is missing.
    // findRequiredView returns a plain View, which castView then checks against the field's type.
    view = Utils.findRequiredView(source, R.id.user_address, "field 'userAddress' and method 'clickEvent'");
    target.userAddress = Utils.castView(view, R.id.user_address, "field 'userAddress'", UserInfoLayout.class);
    // Kept so that unbind can clear this view's listener.
    userAddressView = view;
    // Debouncing listeners share one enabled flag. A tap on any of them blocks further taps until
    // the main thread re-enables the flag, so a second quick tap arriving before then is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row calls the same clickEvent with the tapped view, so the activity must tell rows
        // apart by that view's id.
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'clickEvent'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_yonghuxieyi, "field 'userinfoYonghuxieyi' and method 'clickEvent'");
    target.userinfoYonghuxieyi = Utils.castView(view, R.id.userinfo_yonghuxieyi, "field 'userinfoYonghuxieyi'", UserInfoLayout.class);
    userinfoYonghuxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_yinsizhengce, "field 'userinfoYinsizhengce' and method 'clickEvent'");
    target.userinfoYinsizhengce = Utils.castView(view, R.id.userinfo_yinsizhengce, "field 'userinfoYinsizhengce'", UserInfoLayout.class);
    userinfoYinsizhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Toolbar parts are bound by type but get no listener here, so taps on them are not forwarded
    // to clickEvent by this binding.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, 2131297149, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.flToobarLeft = Utils.findRequiredViewAsType(source, R.id.fl_toobar_left, "field 'flToobarLeft'", FrameLayout.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.flToobarRight = Utils.findRequiredViewAsType(source, R.id.fl_toobar_right, "field 'flToobarRight'", FrameLayout.class);
    // No type check is made here; the field receives the view as a plain View.
    target.ivLine = Utils.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, 2131298736, "field 'tvToolbarCenter'", TextView.class);
    // The toolbar id comes from the picture library's resource class, so the layout must use that
    // id for the lookup to succeed.
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.user_info, "field 'userInfo' and method 'clickEvent'");
    target.userInfo = Utils.castView(view, R.id.user_info, "field 'userInfo'", UserInfoLayout.class);
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_lianjieren, "field 'userinfoLianjieren' and method 'clickEvent'");
    target.userinfoLianjieren = Utils.castView(view, R.id.userinfo_lianjieren, "field 'userinfoLianjieren'", UserInfoLayout.class);
    userinfoLianjierenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_qrcode, "field 'userinfoQrcode' and method 'clickEvent'");
    target.userinfoQrcode = Utils.castView(view, R.id.userinfo_qrcode, "field 'userinfoQrcode'", UserInfoLayout.class);
    userinfoQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_modify_pwd, "field 'userModifyPwd' and method 'clickEvent'");
    target.userModifyPwd = Utils.castView(view, R.id.user_modify_pwd, "field 'userModifyPwd'", UserInfoLayout.class);
    userModifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_update, "field 'userinfoUpdate' and method 'clickEvent'");
    target.userinfoUpdate = Utils.castView(view, R.id.userinfo_update, "field 'userinfoUpdate'", UserInfoLayout.class);
    userinfoUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_yijianfankui, "field 'userinfoYijianfankui' and method 'clickEvent'");
    target.userinfoYijianfankui = Utils.castView(view, R.id.userinfo_yijianfankui, "field 'userinfoYijianfankui'", UserInfoLayout.class);
    userinfoYijianfankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_store_intp, "field 'userStoreIntp' and method 'clickEvent'");
    target.userStoreIntp = Utils.castView(view, R.id.user_store_intp, "field 'userStoreIntp'", UserInfoLayout.class);
    userStoreIntpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_invoice, "field 'userInvoice' and method 'clickEvent'");
    target.userInvoice = Utils.castView(view, R.id.user_invoice, "field 'userInvoice'", UserInfoLayout.class);
    userInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_my_store_intp, "field 'userMyStoreIntp' and method 'clickEvent'");
    target.userMyStoreIntp = Utils.castView(view, R.id.user_my_store_intp, "field 'userMyStoreIntp'", UserInfoLayout.class);
    userMyStoreIntpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_my_store_info, "field 'userMyStoreInfo' and method 'clickEvent'");
    target.userMyStoreInfo = Utils.castView(view, R.id.user_my_store_info, "field 'userMyStoreInfo'", UserInfoLayout.class);
    userMyStoreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_jingyingzhengming, "field 'userinfoJingyingzhengming' and method 'clickEvent'");
    target.userinfoJingyingzhengming = Utils.castView(view, R.id.userinfo_jingyingzhengming, "field 'userinfoJingyingzhengming'", UserInfoLayout.class);
    userinfoJingyingzhengmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Bound by type only; this binding attaches no listener to the card itself.
    target.card_login_out = Utils.findRequiredViewAsType(source, R.id.card_login_out, "field 'card_login_out'", CardView.class);
    view = Utils.findRequiredView(source, R.id.user_check, "field 'user_check' and method 'clickEvent'");
    target.user_check = Utils.castView(view, R.id.user_check, "field 'user_check'", UserInfoLayout.class);
    userCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The description strings name the fields, so a missing view in the layout produces an error
    // pointing straight at userinfo_registerHF.
    view = Utils.findRequiredView(source, R.id.userinfo_registerHF, "field 'userinfo_registerHF' and method 'clickEvent'");
    target.userinfo_registerHF = Utils.castView(view, R.id.userinfo_registerHF, "field 'userinfo_registerHF'", UserInfoLayout.class);
    userinfoRegisterHFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_clear_cache, "field 'userinfo_clear_cache' and method 'clickEvent'");
    target.userinfo_clear_cache = Utils.castView(view, R.id.userinfo_clear_cache, "field 'userinfo_clear_cache'", UserInfoLayout.class);
    userinfoClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The voice and push rows get no click listener from this binding. Their taps do not reach
    // clickEvent, and they have no view field to clear in unbind.
    target.userinfo_voice = Utils.findRequiredViewAsType(source, R.id.userinfo_voice, "field 'userinfo_voice'", UserInfoLayout.class);
    target.userinfo_push = Utils.findRequiredViewAsType(source, R.id.userinfo_push, "field 'userinfo_push'", UserInfoLayout.class);
    view = Utils.findRequiredView(source, R.id.userinfo_disabled, "field 'userinfo_disabled' and method 'clickEvent'");
    target.userinfo_disabled = Utils.castView(view, R.id.userinfo_disabled, "field 'userinfo_disabled'", UserInfoLayout.class);
    userinfoDisabledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_store, "field 'userinfo_store' and method 'clickEvent'");
    target.userinfo_store = Utils.castView(view, R.id.userinfo_store, "field 'userinfo_store'", UserInfoLayout.class);
    userinfoStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Last clickable row. Adding a row means adding a field, a block like this one and matching
    // clearing lines in unbind.
    view = Utils.findRequiredView(source, R.id.userinfoCompanyUpgrades, "field 'userinfoCompanyUpgrades' and method 'clickEvent'");
    target.userinfoCompanyUpgrades = Utils.castView(view, R.id.userinfoCompanyUpgrades, "field 'userinfoCompanyUpgrades'", UserInfoLayout.class);
    userinfoCompanyUpgradesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  /**
   * target is cleared first and checked on entry, so a second call to unbind throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so that the activity stops holding its views after unbind.
    target.userAddress = null;
    target.tvLoginOut = null;
    target.userinfoYonghuxieyi = null;
    target.userinfoYinsizhengce = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.flToobarLeft = null;
    target.ivToolbarRight = null;
    target.tvToolbarRight = null;
    target.flToobarRight = null;
    target.ivLine = null;
    target.tvToolbarCenter = null;
    target.toolbar = null;
    target.userInfo = null;
    target.userinfoLianjieren = null;
    target.userinfoQrcode = null;
    target.userModifyPwd = null;
    target.userinfoUpdate = null;
    target.userinfoYijianfankui = null;
    target.userStoreIntp = null;
    target.userInvoice = null;
    target.userMyStoreIntp = null;
    target.userMyStoreInfo = null;
    target.userinfoJingyingzhengming = null;
    target.card_login_out = null;
    target.user_check = null;
    target.userinfo_registerHF = null;
    target.userinfo_clear_cache = null;
    target.userinfo_voice = null;
    target.userinfo_push = null;
    target.userinfo_disabled = null;
    target.userinfo_store = null;
    target.userinfoCompanyUpgrades = null;

    // Each stored view loses its listener before being dropped. The anonymous listeners capture
    // target, so a view outliving the activity would otherwise keep the activity reachable.
    userAddressView.setOnClickListener(null);
    userAddressView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
    userinfoYonghuxieyiView.setOnClickListener(null);
    userinfoYonghuxieyiView = null;
    userinfoYinsizhengceView.setOnClickListener(null);
    userinfoYinsizhengceView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    userinfoLianjierenView.setOnClickListener(null);
    userinfoLianjierenView = null;
    userinfoQrcodeView.setOnClickListener(null);
    userinfoQrcodeView = null;
    userModifyPwdView.setOnClickListener(null);
    userModifyPwdView = null;
    userinfoUpdateView.setOnClickListener(null);
    userinfoUpdateView = null;
    userinfoYijianfankuiView.setOnClickListener(null);
    userinfoYijianfankuiView = null;
    userStoreIntpView.setOnClickListener(null);
    userStoreIntpView = null;
    userInvoiceView.setOnClickListener(null);
    userInvoiceView = null;
    userMyStoreIntpView.setOnClickListener(null);
    userMyStoreIntpView = null;
    userMyStoreInfoView.setOnClickListener(null);
    userMyStoreInfoView = null;
    userinfoJingyingzhengmingView.setOnClickListener(null);
    userinfoJingyingzhengmingView = null;
    userCheckView.setOnClickListener(null);
    userCheckView = null;
    userinfoRegisterHFView.setOnClickListener(null);
    userinfoRegisterHFView = null;
    userinfoClearCacheView.setOnClickListener(null);
    userinfoClearCacheView = null;
    userinfoDisabledView.setOnClickListener(null);
    userinfoDisabledView = null;
    userinfoStoreView.setOnClickListener(null);
    userinfoStoreView = null;
    userinfoCompanyUpgradesView.setOnClickListener(null);
    userinfoCompanyUpgradesView = null;
  }
}
