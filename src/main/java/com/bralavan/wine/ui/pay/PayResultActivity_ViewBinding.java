/*
 * Wires PayResultActivity's three result text views and its second button from the layout into the
 * activity's fields. Taps on that button and on the check-order view both go to the activity's
 * onViewClicked. The constructor must run after the content view is set, because each lookup
 * searches the given root. unbind undoes every assignment and listener, and it may run only once.
 */
package com.bralavan.wine.ui.pay;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bralavan.wine.R;

/**
 * Binds PayResultActivity's views and click handlers; every lookup is required, so a missing id or a view of the wrong
 * type throws while the constructor runs.
 */
public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;
  private View viewTvCheckOrder;
  private View viewTvBtn2;

  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's layout
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;
    View view;
    target.tvPayRecult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayRecult'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn2, "field 'tvBtn2' and method 'onViewClicked'");
    target.tvBtn2 = Utils.castView(view, R.id.tv_btn2, "field 'tvBtn2'", TextView.class);
    viewTvBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is kept only so unbind can clear its listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_check_order, "method 'onViewClicked'");
    viewTvCheckOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayRecult = null;
    target.tvPayType = null;
    target.tvPayMoney = null;
    target.tvBtn2 = null;
    viewTvCheckOrder.setOnClickListener(null);
    viewTvCheckOrder = null;
    viewTvBtn2.setOnClickListener(null);
    viewTvBtn2 = null;
  }
}
