/*
 * Connects a password dialog's views to its fields. The constructor looks up the password input
 * and the two buttons under one root view and stores them on the dialog. It sends clicks from both
 * buttons to the dialog's single onClick, which must tell them apart by the view's id. unbind()
 * undoes all of this and may run only once per binding.
 */
package com.bralavan.wine.ui.mine.settlein.uni02.util;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UNI02ShuRuMiMaDialog_ViewBinding implements Unbinder {
  private UNI02ShuRuMiMaDialog target;

  private View butSureView;

  private View butCancelView;

  /**
   * Uses the dialog window's decor view as the root, so the dialog's content must already be in
   * place; otherwise the required lookups throw IllegalStateException.
   */
  public UNI02ShuRuMiMaDialog_ViewBinding(UNI02ShuRuMiMaDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UNI02ShuRuMiMaDialog_ViewBinding(final UNI02ShuRuMiMaDialog target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_sure, "field 'butSure' and method 'onClick'");
    target.butSure = Utils.castView(view, R.id.but_sure, "field 'butSure'", Button.class);
    butSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_cancel, "field 'butCancel' and method 'onClick'");
    target.butCancel = Utils.castView(view, R.id.but_cancel, "field 'butCancel'", Button.class);
    butCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target is cleared first, so a second unbind throws instead of running twice. Detaching
   * both listeners stops the buttons from calling back into the dialog after teardown.
   */
  @Override
  public void unbind() {
    UNI02ShuRuMiMaDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.butSure = null;
    target.butCancel = null;

    butSureView.setOnClickListener(null);
    butSureView = null;
    butCancelView.setOnClickListener(null);
    butCancelView = null;
  }
}
