/*
 * Binds an EPSSupportActivity's toolbar views and two rows into its fields and releases them
 * later. The constructor looks up each required view under a root view. It gives the left toolbar
 * row, llFuchiedu and llChuangyefuchi debounced listeners, and all three call target.onClick. It
 * keeps those three views in its own fields, because unbind nulls the activity's fields first and
 * still needs the views to remove their listeners. unbind can succeed once; a repeated call throws
 * IllegalStateException.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class EPSSupportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private EPSSupportActivity target;

  private View llToolbarLeftView;

  /**
   * Kept for unbind alone, since target.llFuchiedu is nulled before the listeners are removed.
   */
  private View llFuchieduView;

  private View llChuangyefuchiView;

  public EPSSupportActivity_ViewBinding(EPSSupportActivity target) {
    // Uses the decor view as the root, so this constructor needs the content view already
    // installed.
    this(target, target.getWindow().getDecorView());
  }

  public EPSSupportActivity_ViewBinding(final EPSSupportActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // Fails with an exception naming the field and onClick if the id is missing; one lookup serves
    // both the cast and the listener.
    View view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // ButterKnife's debouncing listener ignores a click that arrives too soon after an earlier
    // one, so a double tap cannot finish the screen or open a target twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    // The toolbar id comes from a library's R class, not the app's own, so the layout has to use
    // that id.
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The shared local view is overwritten on each lookup, which is why each clickable view is
    // saved to its own field right away.
    view = Utils.findRequiredView(source, R.id.ll_fuchiedu, "field 'llFuchiedu' and method 'onClick'");
    target.llFuchiedu = Utils.castView(view, R.id.ll_fuchiedu, "field 'llFuchiedu'", LinearLayout.class);
    llFuchieduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chuangyefuchi, "field 'llChuangyefuchi' and method 'onClick'");
    target.llChuangyefuchi = Utils.castView(view, R.id.ll_chuangyefuchi, "field 'llChuangyefuchi'", LinearLayout.class);
    llChuangyefuchiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EPSSupportActivity target = this.target;
    // The first unbind nulls target, so a second call stops here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.llFuchiedu = null;
    target.llChuangyefuchi = null;

    // Each anonymous listener holds the activity; detaching them lets it be collected even if
    // these views live on.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    llFuchieduView.setOnClickListener(null);
    llFuchieduView = null;
    llChuangyefuchiView.setOnClickListener(null);
    llChuangyefuchiView = null;
  }
}
