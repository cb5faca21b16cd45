/*
 * Connects RegisterHfBindBankCardActivity's fields to the layout's views and routes taps on the
 * commit and bank-type views to the activity's onClick. unbind reverses both. The two click views
 * are kept in fields so their listeners can be removed later.
 */
package com.bralavan.wine.ui.mine.register_hf;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class RegisterHfBindBankCardActivity_ViewBinding implements Unbinder {
  private RegisterHfBindBankCardActivity target;

  private View view7f090778;

  private View view7f090762;

  public RegisterHfBindBankCardActivity_ViewBinding(RegisterHfBindBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup fails at bind time when its id is missing or the view has the wrong type, so the
   * layout must contain all eight views.
   */
  public RegisterHfBindBankCardActivity_ViewBinding(final RegisterHfBindBankCardActivity target,
      View source) {
    this.target = target;

    View view;
    // The commit view is kept in view7f090778 so unbind can remove its listener.
    // DebouncingOnClickListener filters clicks that arrive in rapid succession before they reach
    // onClick.
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    view7f090778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for the bank-type view, stored in view7f090762.
    view = Utils.findRequiredView(source, R.id.tvBankType, "field 'tvBankType' and method 'onClick'");
    target.tvBankType = Utils.castView(view, R.id.tvBankType, "field 'tvBankType'", TextView.class);
    view7f090762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgBankAccountType = Utils.findRequiredViewAsType(source, R.id.rgBankAccountType, "field 'rgBankAccountType'", RadioGroup.class);
    target.etBankCardNo = Utils.findRequiredViewAsType(source, R.id.etBankCardNo, "field 'etBankCardNo'", EditText.class);
    target.etBankCardAccount = Utils.findRequiredViewAsType(source, R.id.etBankCardAccount, "field 'etBankCardAccount'", EditText.class);
    target.llBankCardAccountType = Utils.findRequiredViewAsType(source, R.id.llBankCardAccountType, "field 'llBankCardAccountType'", LinearLayout.class);
    // Bound as a plain View, so no type check applies here.
    target.LineBankCardAccountType = Utils.findRequiredView(source, R.id.LineBankCardAccountType, "field 'LineBankCardAccountType'");
    target.tvCompanyHint = Utils.findRequiredViewAsType(source, R.id.tvCompanyHint, "field 'tvCompanyHint'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterHfBindBankCardActivity target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommit = null;
    target.tvBankType = null;
    target.rgBankAccountType = null;
    target.etBankCardNo = null;
    target.etBankCardAccount = null;
    target.llBankCardAccountType = null;
    target.LineBankCardAccountType = null;
    target.tvCompanyHint = null;

    // Listeners are removed after the fields are cleared. Each listener captures the activity, so
    // the views stop referencing it.
    view7f090778.setOnClickListener(null);
    view7f090778 = null;
    view7f090762.setOnClickListener(null);
    view7f090762 = null;
  }
}
