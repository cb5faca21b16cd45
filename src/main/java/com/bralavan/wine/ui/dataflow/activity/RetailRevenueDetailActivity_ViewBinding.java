/*
 * Binds the views of RetailRevenueDetailActivity's layout into its fields and sends clicks on the
 * back area to its no-argument onClick. All lookups run in the constructor, against either a given
 * root or the window's decor view. unbind nulls every bound field and detaches the one click
 * listener, and a second unbind throws.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class RetailRevenueDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls it to mark the bindings as cleared.
   */
  private RetailRevenueDetailActivity target;

  /**
   * The only clickable view, kept so that unbind can remove its listener.
   */
  private View llToolbarLeftView;

  public RetailRevenueDetailActivity_ViewBinding(RetailRevenueDetailActivity target) {
    // The window's decor view is used as the root, so any view of the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public RetailRevenueDetailActivity_ViewBinding(final RetailRevenueDetailActivity target,
      View source) {
    this.target = target;

    // A required lookup throws, naming the field in the message, when the id is absent from the
    // layout or the view has another type.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // Clicks pass through a debouncing listener that drops rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because the activity's handler takes no arguments.
        target.onClick();
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The header text views and amount fields below are plain lookups with no listeners.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvLaowufei = Utils.findRequiredViewAsType(source, R.id.tv_laowufei, "field 'tvLaowufei'", TextView.class);
    target.tvFuchihuankuan = Utils.findRequiredViewAsType(source, R.id.tv_fuchihuankuan, "field 'tvFuchihuankuan'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvFuchishouxufei = Utils.findRequiredViewAsType(source, R.id.tv_fuchishouxufei, "field 'tvFuchishouxufei'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.tvKefajine = Utils.findRequiredViewAsType(source, R.id.tv_kefajine, "field 'tvKefajine'", TextView.class);
    // The list view is bound here; the activity sets its adapter later, once data arrives.
    target.rvRetail = Utils.findRequiredViewAsType(source, R.id.rv_retail, "field 'rvRetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RetailRevenueDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.tvDate = null;
    target.textView = null;
    target.tvLaowufei = null;
    target.tvFuchihuankuan = null;
    target.textView2 = null;
    target.tvFuchishouxufei = null;
    target.textView3 = null;
    target.tvKefajine = null;
    target.rvRetail = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener holds.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
