/*
 * Connects MerchantCertificateActivity's annotated fields and click handler to views found under a
 * source view, and undoes that in unbind. Each lookup fills a field on the target. The five
 * clickable views are also kept in this binder's own fields so unbind can detach their listeners.
 * Every click is forwarded to onViewClicked, which switches on the view id. unbind may succeed
 * only once.
 */
package com.bralavan.wine.ui.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class MerchantCertificateActivity_ViewBinding implements Unbinder {
  private MerchantCertificateActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners. The two toolbar containers have no
   * field on the activity, so these are the only references held to them.
   */
  private View view7f090770;

  private View view7f090778;

  private View view7f0902e5;

  private View view7f09048a;

  private View view7f09048b;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public MerchantCertificateActivity_ViewBinding(MerchantCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantCertificateActivity_ViewBinding(final MerchantCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type. A layout change therefore shows up at bind time.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tvToolbarCenter, "field 'tvToolbarCenter'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.clStep = Utils.findRequiredViewAsType(source, R.id.clStep, "field 'clStep'", ConstraintLayout.class);
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.etCheck, "field 'etCheck'", EditText.class);
    // Views that are both a field and a click target are found once, cast for the field and then
    // given the listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tvCheck, "field 'tvCheck'", TextView.class);
    view7f090770 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself, and otherwise
    // calls doClick, which forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    view7f090778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clStep1 = Utils.findRequiredViewAsType(source, R.id.clStep1, "field 'clStep1'", ConstraintLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyCode = Utils.findRequiredViewAsType(source, R.id.tvCompanyCode, "field 'tvCompanyCode'", TextView.class);
    target.tvCompanyManage = Utils.findRequiredViewAsType(source, R.id.tvCompanyManage, "field 'tvCompanyManage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCertification, "field 'ivCertification' and method 'onViewClicked'");
    target.ivCertification = Utils.castView(view, R.id.ivCertification, "field 'ivCertification'", ImageView.class);
    view7f0902e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener-only binding: the container is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "method 'onViewClicked'");
    view7f09048a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toolbar_right, "method 'onViewClicked'");
    view7f09048b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantCertificateActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binder no longer holds the activity.
    this.target = null;

    // Nulls each view field on the activity so it no longer points into the released layout.
    target.ivToolbarLeft = null;
    target.ivToolbarRight = null;
    target.tvToolbarCenter = null;
    target.toolbar = null;
    target.clStep = null;
    target.etCheck = null;
    target.tvCheck = null;
    target.tvCommit = null;
    target.clStep1 = null;
    target.tvCompanyName = null;
    target.tvCompanyCode = null;
    target.tvCompanyManage = null;
    target.ivCertification = null;

    // Removes every listener that forwards to the activity, then drops the stored view.
    view7f090770.setOnClickListener(null);
    view7f090770 = null;
    view7f090778.setOnClickListener(null);
    view7f090778 = null;
    view7f0902e5.setOnClickListener(null);
    view7f0902e5 = null;
    view7f09048a.setOnClickListener(null);
    view7f09048a = null;
    view7f09048b.setOnClickListener(null);
    view7f09048b = null;
  }
}
