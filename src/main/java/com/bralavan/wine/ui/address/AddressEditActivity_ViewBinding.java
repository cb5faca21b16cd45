/*
 * Connects AddressEditActivity's bound fields to views in the layout and sends clicks on the
 * confirm and area views to onViewClicked through ButterKnife's DebouncingOnClickListener, which
 * drops rapid repeat clicks. unbind reverses this: it clears the fields and detaches both click
 * listeners.
 */
package com.bralavan.wine.ui.address;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;
import com.bralavan.wine.view.SwitchView;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  /**
   * Kept so unbind can detach the click listeners after the activity's fields are cleared.
   */
  private View mTvConfirmView;
  private View tvAreaView;

  /**
   * Uses the window's decor view as the root for every view lookup.
   */
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing; the message names both the field and the
    // click method bound to it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    mTvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvSetDefault = Utils.findRequiredViewAsType(source, R.id.iv_set_default, "field 'mIvSetDefault'", SwitchView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llSv = Utils.findRequiredViewAsType(source, R.id.ll_sv, "field 'llSv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_address_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.llSetDefault = Utils.findRequiredView(source, R.id.ll_default, "field 'llSetDefault'");
  }

  @Override
  public void unbind() {
    AddressEditActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvConfirm = null;
    target.mIvSetDefault = null;
    target.etName = null;
    target.etPhone = null;
    target.llSv = null;
    target.tvArea = null;
    target.etAddressDetail = null;
    target.llSetDefault = null;

    // Detaches the click listeners so the views no longer call into the activity.
    mTvConfirmView.setOnClickListener(null);
    mTvConfirmView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
  }
}
