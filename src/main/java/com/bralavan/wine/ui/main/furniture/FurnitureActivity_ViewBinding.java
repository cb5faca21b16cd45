/*
 * Sets FurnitureActivity's toolbar, pager and indicator fields from the view tree, and routes taps
 * on the code icon and on the search row to a single onViewClicked handler, which tells them apart
 * by the view passed in. The two clickable views are kept in fields so unbind can detach their
 * listeners. unbind then nulls every field and clears target, so a second call throws.
 */
package com.bralavan.wine.ui.main.furniture;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the views and click handlers of FurnitureActivity by id; a missing view or a wrong type fails at bind time.
 */
public class FurnitureActivity_ViewBinding implements Unbinder {
  private FurnitureActivity target;

  private View viewIv_code_show;
  private View viewLl_search;

  /**
   * Looks views up under the window's decor view, so the layout must already be set on the window
   * when this runs.
   */
  public FurnitureActivity_ViewBinding(FurnitureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FurnitureActivity_ViewBinding(final FurnitureActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_code_show, "method 'onViewClicked'");
    viewIv_code_show = view;
    // Each listener calls back through the captured target, which is why unbind removes it rather
    // than only dropping the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    viewLl_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FurnitureActivity target = this.target;
    // target doubles as the bound flag; it is nulled right after this check, so a repeated unbind
    // ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.ivToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.mViewPager = null;
    target.magicIndicator = null;

    viewIv_code_show.setOnClickListener(null);
    viewIv_code_show = null;
    viewLl_search.setOnClickListener(null);
    viewLl_search = null;
  }
}
