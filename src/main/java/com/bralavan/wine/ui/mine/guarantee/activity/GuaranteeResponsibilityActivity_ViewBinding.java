/*
 * Assigns GuaranteeResponsibilityActivity's toolbar parts, tvQianzi, the commit card and the PDF
 * WebView to its fields, and sends taps on the left toolbar area and the commit card to its
 * onClick method. The one-argument constructor searches the window's decor view. unbind nulls all
 * eleven fields, detaches the two listeners through references kept only in this class, and throws
 * on a second call.
 */
package com.bralavan.wine.ui.mine.guarantee.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bralavan.wine.R;

/**
 * Binds GuaranteeResponsibilityActivity's views by id and wires its click handlers; hand-written in the style of the checked-in bindings.
 */
public class GuaranteeResponsibilityActivity_ViewBinding implements Unbinder {
  private GuaranteeResponsibilityActivity target;
  /**
   * These hold the two tap targets so unbind can remove their listeners after the activity's
   * fields are already null.
   */
  private View llToolbarLeftView;
  private View cdCommitView;

  public GuaranteeResponsibilityActivity_ViewBinding(GuaranteeResponsibilityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuaranteeResponsibilityActivity_ViewBinding(final GuaranteeResponsibilityActivity target, View source) {
    this.target = target;
    View view;
    // ll_toolbar_left and cd_commit are each looked up twice, once here for the field and again
    // below for the listener; both lookups return the same view.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    // The right toolbar area is only stored; no listener is attached to it.
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvQianzi = Utils.findRequiredViewAsType(source, R.id.tv_qianzi, "field 'tvQianzi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cd_commit, "field 'cdCommit'");
    target.cdCommit = Utils.castView(view, R.id.cd_commit, "field 'cdCommit'", CardView.class);
    target.pdfWebview = Utils.findRequiredViewAsType(source, R.id.pdf_webview, "field 'pdfWebview'", WebView.class);
    // onClick receives the tapped view, which is the only thing separating the back area from the
    // commit card.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "method 'onClick'");
    llToolbarLeftView = view;
    // The listener is debounced, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_commit, "method 'onClick'");
    cdCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuaranteeResponsibilityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToolbarLeft = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.llToolbarRight = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.tvQianzi = null;
    target.cdCommit = null;
    target.pdfWebview = null;
    // Listeners are removed after the fields are nulled, through the private references, so the
    // order of these two groups does not matter.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    cdCommitView.setOnClickListener(null);
    cdCommitView = null;
  }
}
