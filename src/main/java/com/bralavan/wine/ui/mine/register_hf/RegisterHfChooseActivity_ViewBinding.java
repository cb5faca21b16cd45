/*
 * Connects RegisterHfChooseActivity to its layout with ButterKnife helpers. The constructor looks
 * up tvPerson, tvCompany and tvCommit and writes them into the activity's fields. It then looks
 * each id up again to attach a debounced listener that forwards to the activity's single onClick.
 * unbind reverses this: it clears the fields, detaches the listeners and drops its own references.
 */
package com.bralavan.wine.ui.mine.register_hf;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bralavan.wine.R;

/**
 * Binds RegisterHfChooseActivity's views by id and wires its click handlers; hand-written in the style of the checked-in bindings.
 */
public class RegisterHfChooseActivity_ViewBinding implements Unbinder {
  private RegisterHfChooseActivity target;
  /**
   * Kept only so unbind can detach their listeners.
   */
  private View tvCompanyView;
  private View tvPersonView;
  private View tvCommitView;

  public RegisterHfChooseActivity_ViewBinding(RegisterHfChooseActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterHfChooseActivity_ViewBinding(final RegisterHfChooseActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws with the quoted description when the id is absent, and castView
    // throws when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvPerson, "field 'tvPerson'");
    target.tvPerson = Utils.castView(view, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCompany, "field 'tvCompany'");
    target.tvCompany = Utils.castView(view, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCompany, "method 'onClick'");
    tvCompanyView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // posts its re-enable, so a double tap reaches onClick once. onClick has to tell the three
    // views apart by p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPerson, "method 'onClick'");
    tvPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterHfChooseActivity target = this.target;
    // target is cleared right after this check, so a second unbind hits it and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPerson = null;
    target.tvCompany = null;
    target.tvCommit = null;
    tvCompanyView.setOnClickListener(null);
    tvCompanyView = null;
    tvPersonView.setOnClickListener(null);
    tvPersonView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
