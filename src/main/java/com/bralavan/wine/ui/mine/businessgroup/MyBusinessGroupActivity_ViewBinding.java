/*
 * Fills MyBusinessGroupActivity's back arrow and title fields. The one-argument constructor uses
 * the window's decor view as the root for the lookup; the two-argument one looks both views up by
 * id and fails when either is missing or of the wrong type. unbind clears both fields and drops
 * the target, so a second call throws.
 */
package com.bralavan.wine.ui.mine.businessgroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class MyBusinessGroupActivity_ViewBinding implements Unbinder {
  private MyBusinessGroupActivity target;

  @UiThread
  public MyBusinessGroupActivity_ViewBinding(MyBusinessGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBusinessGroupActivity_ViewBinding(MyBusinessGroupActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBusinessGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
  }
}
