/*
 * Binds a BusinessCertificateActivity to its layout with ButterKnife. The constructor looks up
 * each required view by id and stores it in the activity's fields. The three clickable views get
 * debounced listeners that all forward to the activity's single onClick. Those three views are
 * also held here so unbind can detach their listeners; unbind then clears every field it set and
 * may run only once.
 */
package com.bralavan.wine.ui.mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class BusinessCertificateActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BusinessCertificateActivity target;

  /**
   * Held only so unbind can remove the listener installed on this view.
   */
  private View tvSaveimgView;

  private View llToolbarLeftView;

  private View tvCopyView;

  public BusinessCertificateActivity_ViewBinding(BusinessCertificateActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessCertificateActivity_ViewBinding(final BusinessCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws rather than returning null when the id is absent, and the
    // description names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_saveimg, "field 'tvSaveimg' and method 'onClick'");
    target.tvSaveimg = Utils.castView(view, R.id.tv_saveimg, "field 'tvSaveimg'", TextView.class);
    tvSaveimgView = view;
    // Every click target routes to the same onClick, which must tell the views apart by id; the
    // debouncing base class ignores a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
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
    target.ivBusinesscertificate = Utils.findRequiredViewAsType(source, R.id.iv_businesscertificate, "field 'ivBusinesscertificate'", ImageView.class);
    target.tvNetAddress = Utils.findRequiredViewAsType(source, R.id.tvNetAddress, "field 'tvNetAddress'", TextView.class);
    // tvCopy has a click handler but no activity field, so only the listener holder is kept.
    view = Utils.findRequiredView(source, R.id.tvCopy, "method 'onClick'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessCertificateActivity target = this.target;
    // Throws on a second call because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaveimg = null;
    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.ivBusinesscertificate = null;
    target.tvNetAddress = null;

    // Each anonymous listener captures target, so removing them lets the activity be released.
    tvSaveimgView.setOnClickListener(null);
    tvSaveimgView = null;
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
