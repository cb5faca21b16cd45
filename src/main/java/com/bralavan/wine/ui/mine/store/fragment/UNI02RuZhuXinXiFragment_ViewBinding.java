/*
 * Binds the views of UNI02RuZhuXinXiFragment by id through ButterKnife and wires the commit button
 * to the fragment's onClick. In unbind it clears every bound field and that button's listener. The
 * constructor must run against the inflated layout before the fragment touches its fields, and
 * unbind may run only once.
 */
package com.bralavan.wine.ui.mine.store.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UNI02RuZhuXinXiFragment_ViewBinding implements Unbinder {
  private UNI02RuZhuXinXiFragment target;

  /**
   * Holds the commit button only so that unbind can remove its click listener.
   */
  private View view7f09086e;

  public UNI02RuZhuXinXiFragment_ViewBinding(final UNI02RuZhuXinXiFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted field name goes into the message.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etUserphone = Utils.findRequiredViewAsType(source, R.id.et_userphone, "field 'etUserphone'", EditText.class);
    target.etSparephone = Utils.findRequiredViewAsType(source, R.id.et_sparephone, "field 'etSparephone'", EditText.class);
    target.tvBusinessname = Utils.findRequiredViewAsType(source, R.id.tv_businessname, "field 'tvBusinessname'", TextView.class);
    target.tvLicenseid = Utils.findRequiredViewAsType(source, R.id.tv_licenseid, "field 'tvLicenseid'", TextView.class);
    target.tvLegalperson = Utils.findRequiredViewAsType(source, R.id.tv_legalperson, "field 'tvLegalperson'", TextView.class);
    target.tvShowgoods = Utils.findRequiredViewAsType(source, R.id.tv_showgoods, "field 'tvShowgoods'", TextView.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    target.tvShouquanshu = Utils.findRequiredViewAsType(source, R.id.tv_shouquanshu, "field 'tvShouquanshu'", TextView.class);
    target.ivShouquan = Utils.findRequiredViewAsType(source, R.id.iv_shouquan, "field 'ivShouquan'", ImageView.class);
    // One lookup serves both the field cast and the listener, because the button is both a field
    // and a click target.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f09086e = view;
    // The debouncing listener drops further clicks until the main thread runs a reset that the
    // first click posted, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    UNI02RuZhuXinXiFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etUserphone = null;
    target.etSparephone = null;
    target.tvBusinessname = null;
    target.tvLicenseid = null;
    target.tvLegalperson = null;
    target.tvShowgoods = null;
    target.ivLicense = null;
    target.tvShouquanshu = null;
    target.ivShouquan = null;
    target.tvCommit = null;

    // Clearing the listener drops the button's reference to the fragment.
    view7f09086e.setOnClickListener(null);
    view7f09086e = null;
  }
}
