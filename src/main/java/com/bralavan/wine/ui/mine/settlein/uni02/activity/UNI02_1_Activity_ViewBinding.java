/*
 * Butter Knife binding for UNI02_1_Activity. The constructor looks up every annotated view under a
 * root view and stores it in the activity's fields; the required lookups throw if an id is
 * missing. Clicks on the commit card and on the toolbar's left area are routed to the activity's
 * onClick through debouncing listeners. Those two views are kept so that unbind, which may run
 * only once, can detach their listeners after it has nulled every field.
 */
package com.bralavan.wine.ui.mine.settlein.uni02.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UNI02_1_Activity_ViewBinding implements Unbinder {
  private UNI02_1_Activity target;

  /**
   * Commit card, kept so unbind can remove the click listener set on it.
   */
  private View view7f0900bb;

  /**
   * Toolbar left area, kept for the same listener cleanup.
   */
  private View view7f09048a;

  public UNI02_1_Activity_ViewBinding(UNI02_1_Activity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public UNI02_1_Activity_ViewBinding(final UNI02_1_Activity target, View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.nestedscrollView = Utils.findRequiredViewAsType(source, R.id.nestedscroll_view, "field 'nestedscrollView'", NestedScrollView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.llCheckbox = Utils.findRequiredViewAsType(source, R.id.ll_checkbox, "field 'llCheckbox'", LinearLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    // The view is first found as a plain View because it also receives a listener, then cast; the
    // description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.cd_commit, "field 'cdCommit' and method 'onClick'");
    target.cdCommit = Utils.castView(view, R.id.cd_commit, "field 'cdCommit'", CardView.class);
    view7f0900bb = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, which is why unbind must clear it later.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    view7f09048a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, so it needs no cleanup beyond nulling the field.
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UNI02_1_Activity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches any repeat call.
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.webView = null;
    target.nestedscrollView = null;
    target.cbAgree = null;
    target.llCheckbox = null;
    target.tvNext = null;
    target.cdCommit = null;
    target.llToolbarLeft = null;
    target.llToolbarRight = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
    view7f09048a.setOnClickListener(null);
    view7f09048a = null;
  }
}
