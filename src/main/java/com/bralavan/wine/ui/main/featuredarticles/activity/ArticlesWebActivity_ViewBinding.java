/*
 * Binds the article web screen's toolbar views and WebView from a root view into the activity's
 * fields. Clicks on the left and right toolbar rows go to its onClick through debouncing
 * listeners. Both clickable rows are also kept here so unbind can remove their listeners after
 * clearing the activity's fields. A second call to unbind throws.
 */
package com.bralavan.wine.ui.main.featuredarticles.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class ArticlesWebActivity_ViewBinding implements Unbinder {
  private ArticlesWebActivity target;

  private View view2131296778;

  private View view2131296780;

  public ArticlesWebActivity_ViewBinding(ArticlesWebActivity target) {
    // The content view must already be set, because every lookup runs against the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public ArticlesWebActivity_ViewBinding(final ArticlesWebActivity target, View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // Both toolbar rows go to the same onClick, which switches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    view2131296778 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_toolbar_right, "field 'llToolbarRight' and method 'onClick'");
    target.llToolbarRight = Utils.castView(view, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // If the layout has no web_featured id, this throws at bind time rather than failing later in
    // initWebView.
    target.webFeatured = Utils.findRequiredViewAsType(source, R.id.web_featured, "field 'webFeatured'", WebView.class);
  }

  @Override
  public void unbind() {
    ArticlesWebActivity target = this.target;
    // The null check rejects a repeated unbind before any field is touched.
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
    target.webFeatured = null;

    // Removing these listeners drops the reference each one holds to the activity captured as
    // target.
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
  }
}
