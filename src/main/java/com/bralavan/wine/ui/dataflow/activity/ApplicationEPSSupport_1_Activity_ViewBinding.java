/*
 * Binds the activity's views from a root view into its fields and routes clicks on five of them to
 * the activity's onClick. The constructor looks each view up by id and casts it to the field's
 * type, and for clickable views it also installs a debouncing listener. unbind reverses both steps
 * by nulling every field and detaching each listener, and it may run only once.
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

public class ApplicationEPSSupport_1_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as released.
   */
  private ApplicationEPSSupport_1_Activity target;

  /**
   * Clickable views are kept in their own fields so unbind can still detach their listeners after
   * the target's fields are nulled.
   */
  private View viewLlToolbarLeft;

  private View viewIvSelectLiushui;

  private View viewIvSelectBaogao;

  private View viewIvSelectZhengming;

  private View viewTvNext;

  public ApplicationEPSSupport_1_Activity_ViewBinding(ApplicationEPSSupport_1_Activity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ApplicationEPSSupport_1_Activity_ViewBinding(final ApplicationEPSSupport_1_Activity target,
      View source) {
    this.target = target;

    // A required lookup fails at once when the id is absent from the layout or the view has
    // another type, and the error names the field.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    View view;
    // Views with a click handler are found first and then cast, so one lookup serves both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    viewLlToolbarLeft = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap triggers one onClick.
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
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_select_liushui, "field 'ivSelectLiushui' and method 'onClick'");
    target.ivSelectLiushui = Utils.castView(view, R.id.iv_select_liushui, "field 'ivSelectLiushui'", ImageView.class);
    viewIvSelectLiushui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvLiushui = Utils.findRequiredViewAsType(source, R.id.rv_liushui, "field 'rvLiushui'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_baogao, "field 'ivSelectBaogao' and method 'onClick'");
    target.ivSelectBaogao = Utils.castView(view, R.id.iv_select_baogao, "field 'ivSelectBaogao'", ImageView.class);
    viewIvSelectBaogao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvBaogao = Utils.findRequiredViewAsType(source, R.id.rv_baogao, "field 'rvBaogao'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_zhengming, "field 'ivSelectZhengming' and method 'onClick'");
    target.ivSelectZhengming = Utils.castView(view, R.id.iv_select_zhengming, "field 'ivSelectZhengming'", ImageView.class);
    viewIvSelectZhengming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvZhengming = Utils.findRequiredViewAsType(source, R.id.rv_zhengming, "field 'rvZhengming'", RecyclerView.class);
    // The next button gets the same onClick as the others; the activity tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the double-call check and the clearing happen before any field is
    // touched; a second call throws IllegalStateException.
    ApplicationEPSSupport_1_Activity target = this.target;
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
    target.ivSelectLiushui = null;
    target.rvLiushui = null;
    target.ivSelectBaogao = null;
    target.rvBaogao = null;
    target.ivSelectZhengming = null;
    target.rvZhengming = null;
    target.tvNext = null;

    // Detaching the listeners stops these views from reaching the activity through the anonymous
    // listeners.
    viewLlToolbarLeft.setOnClickListener(null);
    viewLlToolbarLeft = null;
    viewIvSelectLiushui.setOnClickListener(null);
    viewIvSelectLiushui = null;
    viewIvSelectBaogao.setOnClickListener(null);
    viewIvSelectBaogao = null;
    viewIvSelectZhengming.setOnClickListener(null);
    viewIvSelectZhengming = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
