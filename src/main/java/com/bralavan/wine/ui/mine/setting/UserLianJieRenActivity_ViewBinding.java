/*
 * Connects UserLianJieRenActivity to its layout. The constructor looks up each view by resource id
 * inside source, stores it in the activity's matching field, and gives three views debounced click
 * listeners that all call the activity's single onClick(View), which tells them apart by id.
 * unbind undoes this by clearing the fields and then detaching those listeners. The constructor
 * must run first, and unbind works only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.bralavan.wine.ui.mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.bralavan.wine.R;

public class UserLianJieRenActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind knows the bindings
   * were already cleared.
   */
  private UserLianJieRenActivity target;

  /**
   * The click views are also kept here so unbind can still detach their listeners after it has
   * nulled the activity's fields.
   */
  private View tvLiaotianView;

  private View tvXiugailianjierenView;

  private View flToobarLeftView;

  public UserLianJieRenActivity_ViewBinding(UserLianJieRenActivity target) {
    // Searches the whole window's decor view, so any id in the activity's toolbar or content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public UserLianJieRenActivity_ViewBinding(final UserLianJieRenActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing from source or the view
    // is not of the given class, so the layout and the field types must agree.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textView134 = Utils.findRequiredViewAsType(source, R.id.textView134, "field 'textView134'", TextView.class);
    target.tvLianjieren = Utils.findRequiredViewAsType(source, R.id.tv_lianjieren, "field 'tvLianjieren'", TextView.class);
    target.clCanchange = Utils.findRequiredViewAsType(source, R.id.cl_canchange, "field 'clCanchange'", ConstraintLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvLianjierenid = Utils.findRequiredViewAsType(source, R.id.tv_lianjierenid, "field 'tvLianjierenid'", TextView.class);
    target.tvLianjierenName = Utils.findRequiredViewAsType(source, R.id.tv_lianjierenname, "field 'tvLianjierenName'", TextView.class);
    // The view is fetched untyped first so the same instance can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_liaotian, "field 'tvLiaotian' and method 'onClick'");
    target.tvLiaotian = Utils.castView(view, R.id.tv_liaotian, "field 'tvLiaotian'", ImageView.class);
    tvLiaotianView = view;
    // The debouncing listener drops a click that comes too soon after a previous one, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clNotchange1 = Utils.findRequiredViewAsType(source, R.id.cl_notchange1, "field 'clNotchange1'", ConstraintLayout.class);
    target.textView132 = Utils.findRequiredViewAsType(source, R.id.textView132, "field 'textView132'", TextView.class);
    target.tvTruename = Utils.findRequiredViewAsType(source, R.id.tv_truename, "field 'tvTruename'", TextView.class);
    // Untyped lookup, because view25 is declared as a plain View.
    target.view25 = Utils.findRequiredView(source, R.id.view25, "field 'view25'");
    target.textView133 = Utils.findRequiredViewAsType(source, R.id.textView133, "field 'textView133'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.clNotchange2 = Utils.findRequiredViewAsType(source, R.id.cl_notchange2, "field 'clNotchange2'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_xiugailianjieren, "field 'tvXiugailianjieren' and method 'onClick'");
    target.tvXiugailianjieren = Utils.castView(view, R.id.tv_xiugailianjieren, "field 'tvXiugailianjieren'", TextView.class);
    tvXiugailianjierenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here, with no field, so clicks on this toolbar container still
    // reach onClick with its id although the activity holds no reference to it.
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
    UserLianJieRenActivity target = this.target;
    // A second unbind fails loudly here instead of throwing a NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call to unbind stops at the guard above.
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.textView134 = null;
    target.tvLianjieren = null;
    target.clCanchange = null;
    target.ivHead = null;
    target.tvLianjierenid = null;
    target.tvLianjierenName = null;
    target.tvLiaotian = null;
    target.clNotchange1 = null;
    target.textView132 = null;
    target.tvTruename = null;
    target.view25 = null;
    target.textView133 = null;
    target.tvPhone = null;
    target.clNotchange2 = null;
    target.tvXiugailianjieren = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    tvLiaotianView.setOnClickListener(null);
    tvLiaotianView = null;
    tvXiugailianjierenView.setOnClickListener(null);
    tvXiugailianjierenView = null;
    flToobarLeftView.setOnClickListener(null);
    flToobarLeftView = null;
  }
}
