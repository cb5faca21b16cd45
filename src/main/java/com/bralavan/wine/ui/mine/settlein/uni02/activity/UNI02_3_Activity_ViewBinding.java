/*
 * Connects UNI02_3_Activity to its layout with ButterKnife helpers. The constructor assigns twelve
 * view fields and gives five of them debounced listeners that all forward to the activity's
 * onClick, which must branch on the tapped view. Those five are the toolbar's left container, the
 * two select images and the previous and next cards. unbind nulls the fields, detaches those
 * listeners and drops target, so it can run only once.
 */
package com.bralavan.wine.ui.mine.settlein.uni02.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UNI02_3_Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state is how a repeated unbind is
   * detected.
   */
  private UNI02_3_Activity target;

  /**
   * The five views carrying listeners, held only so unbind can remove them.
   */
  private View llToolbarLeftView;

  private View ivSelectView;

  private View ivAlreadySelectView;

  private View cdPreviousView;

  private View cdNextView;

  public UNI02_3_Activity_ViewBinding(UNI02_3_Activity target) {
    // Starts the search at the decor view, which needs the content view in place first.
    this(target, target.getWindow().getDecorView());
  }

  public UNI02_3_Activity_ViewBinding(final UNI02_3_Activity target, View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    // The field and the click binding share this single lookup; the description string names both
    // for the exception message.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // Debounced: once a click is accepted, clicks on any debounced view wait for the main thread's
    // posted re-enable, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check, throwing with the quoted
    // field name on failure.
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    // The select image and the already-select image both forward to onClick, so the activity tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_already_select, "field 'ivAlreadySelect' and method 'onClick'");
    target.ivAlreadySelect = Utils.castView(view, R.id.iv_already_select, "field 'ivAlreadySelect'", ImageView.class);
    ivAlreadySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_previous, "field 'cdPrevious' and method 'onClick'");
    target.cdPrevious = Utils.castView(view, R.id.cd_previous, "field 'cdPrevious'", CardView.class);
    cdPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_next, "field 'cdNext' and method 'onClick'");
    target.cdNext = Utils.castView(view, R.id.cd_next, "field 'cdNext'", CardView.class);
    cdNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UNI02_3_Activity target = this.target;
    // A second unbind fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the twelve fields set in the constructor.
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.toolbar = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.ivSelect = null;
    target.ivAlreadySelect = null;
    target.cdPrevious = null;
    target.cdNext = null;

    // Removing the listeners releases the anonymous classes that capture target.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    ivAlreadySelectView.setOnClickListener(null);
    ivAlreadySelectView = null;
    cdPreviousView.setOnClickListener(null);
    cdPreviousView = null;
    cdNextView.setOnClickListener(null);
    cdNextView = null;
  }
}
