/*
 * Connects the activity's views and clicks: each required view is found by id under a source view
 * and stored in the activity's fields. Both buttons get a debouncing listener that forwards to the
 * activity's onClick. unbind clears every field and removes both listeners, and it may run only
 * once.
 */
package com.bralavan.wine.ui.mine.register_hf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class RegisterHfPersonActivity_ViewBinding implements Unbinder {
  private RegisterHfPersonActivity target;

  private View tvSendVerCodeView;

  private View tvCommitView;

  /**
   * Uses the window's decor view as the source, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public RegisterHfPersonActivity_ViewBinding(RegisterHfPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterHfPersonActivity_ViewBinding(final RegisterHfPersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tvSendVerCode, "field 'tvSendVerCode' and method 'onClick'");
    target.tvSendVerCode = Utils.castView(view, R.id.tvSendVerCode, "field 'tvSendVerCode'", TextView.class);
    // The view is kept so unbind can remove its listener later.
    tvSendVerCodeView = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap on commit does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTrueName = Utils.findRequiredViewAsType(source, R.id.etTrueName, "field 'etTrueName'", EditText.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.etCardNo, "field 'etCardNo'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.etVerCode, "field 'etVerCode'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterHfPersonActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendVerCode = null;
    target.tvCommit = null;
    target.etTrueName = null;
    target.etCardNo = null;
    target.etPhone = null;
    target.etVerCode = null;

    // Removing the listeners stops the views from calling into the activity after it has been
    // unbound.
    tvSendVerCodeView.setOnClickListener(null);
    tvSendVerCodeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
