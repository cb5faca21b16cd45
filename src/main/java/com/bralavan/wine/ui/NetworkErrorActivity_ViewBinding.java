/*
 * Butter Knife binding that finds tv_repeat in the activity's view tree, assigns it to the
 * activity's field, and clears that field on unbind.
 */
package com.bralavan.wine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class NetworkErrorActivity_ViewBinding implements Unbinder {
  private NetworkErrorActivity target;

  public NetworkErrorActivity_ViewBinding(NetworkErrorActivity target) {
    // Without a source view, it binds against the window's decor view, which contains the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public NetworkErrorActivity_ViewBinding(NetworkErrorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a TextView, so a
    // layout without tv_repeat fails at bind time.
    target.tv_repeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tv_repeat'", TextView.class);
  }

  @Override
  public void unbind() {
    NetworkErrorActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_repeat = null;
  }
}
