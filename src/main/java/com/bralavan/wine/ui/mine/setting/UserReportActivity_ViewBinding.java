/*
 * Binds UserReportActivity's toolbar views and submit button from the layout, and forwards clicks
 * on the button and on the toolbar's left container to the activity's onClick. unbind reverses the
 * bindings and may be called only once after construction.
 */
package com.bralavan.wine.ui.mine.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UserReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses the null value to reject a second call.
   */
  private UserReportActivity target;

  /**
   * Kept so unbind can detach the listener after nulling target.button5.
   */
  private View button5View;

  /**
   * The only reference to this container, because the activity has no field for it.
   */
  private View flToobarLeftView;

  public UserReportActivity_ViewBinding(UserReportActivity target) {
    // With no explicit root, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserReportActivity_ViewBinding(final UserReportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is absent or the view has another
    // class.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up once as a View and then cast, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.button5, "field 'button5' and method 'onClick'");
    target.button5 = Utils.castView(view, R.id.button5, "field 'button5'", Button.class);
    button5View = view;
    // Debounced so rapid repeat taps do not submit and finish more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Listener only: this id has no field in the activity, but onClick still handles it by id.
    view = Utils.findRequiredView(source, R.id.fl_toobar_left, "method 'onClick'");
    flToobarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserReportActivity target = this.target;
    // Stops a second unbind before it reaches already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.button5 = null;

    // The field is cleared before this point, so the saved view reference is what allows the
    // listener to be removed.
    button5View.setOnClickListener(null);
    button5View = null;
    flToobarLeftView.setOnClickListener(null);
    flToobarLeftView = null;
  }
}
