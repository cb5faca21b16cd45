/*
 * Finds the footprint activity's magic indicator, title text view and view pager by id, from the
 * window's decor view by default, and clears them on unbind. A missing or wrongly typed view fails
 * during binding, and a second unbind throws IllegalStateException.
 */
package com.bralavan.wine.ui.mine.footprint;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FootPrintActivity_ViewBinding implements Unbinder {
  private FootPrintActivity target;

  public FootPrintActivity_ViewBinding(FootPrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FootPrintActivity_ViewBinding(FootPrintActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FootPrintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    target.magicIndicator = null;
    target.tvTitle = null;
    target.mViewPager = null;
  }
}
