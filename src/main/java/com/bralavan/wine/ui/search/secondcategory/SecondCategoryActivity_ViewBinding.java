/*
 * Connects the activity's tvTitle field to the view with id tv_title, using the window's decor
 * view as the search root when no source view is given. unbind nulls both the field and the stored
 * target, so a second unbind throws IllegalStateException.
 */
package com.bralavan.wine.ui.search.secondcategory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class SecondCategoryActivity_ViewBinding implements Unbinder {
  private SecondCategoryActivity target;

  public SecondCategoryActivity_ViewBinding(SecondCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecondCategoryActivity_ViewBinding(SecondCategoryActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
