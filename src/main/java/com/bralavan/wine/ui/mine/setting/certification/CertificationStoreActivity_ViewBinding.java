/*
 * Binds CertificationStoreActivity's toolbar, image and commit views by id. Four of them (image
 * select, photo preview, commit and the left toolbar container) get debounced listeners that all
 * call the activity's clickEvent(View), which switches on the view id. unbind clears every field,
 * then removes those four listeners, and must not be called twice.
 */
package com.bralavan.wine.ui.mine.setting.certification;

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

public class CertificationStoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is the "already cleared" marker.
   */
  private CertificationStoreActivity target;

  /**
   * The four click views are also kept here, because unbind nulls the activity's fields before
   * detaching the listeners.
   */
  private View ivSelectView;

  private View ivPhotoView;

  private View tvCommitView;

  private View llToolbarLeftView;

  public CertificationStoreActivity_ViewBinding(CertificationStoreActivity target) {
    // Lookups run from the window's decor view, so toolbar ids outside the content area are found
    // too.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationStoreActivity_ViewBinding(final CertificationStoreActivity target,
      View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first so the same instance can be cast into ivSelect and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_select_activity_certification_store, "field 'ivSelect' and method 'clickEvent'");
    target.ivSelect = Utils.castView(view, R.id.iv_select_activity_certification_store, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    // Debouncing here, together with the activity's own isFastClick check, means rapid taps rarely
    // open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_certification_store, "field 'ivPhoto' and method 'clickEvent'");
    target.ivPhoto = Utils.castView(view, R.id.iv_activity_certification_store, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_activity_certification_store, "field 'tvCommit' and method 'clickEvent'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit_activity_certification_store, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Throws with the quoted description if an id is missing or the view's class does not match
    // the field type.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvBack'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.cardLoginOut = Utils.findRequiredViewAsType(source, R.id.card_login_out, "field 'cardLoginOut'", CardView.class);
    // The left toolbar container is both stored in a field and made clickable, and clickEvent
    // finishes the activity for it.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'clickEvent'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Stored only, with no listener, so taps on the right toolbar container are not handled here.
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CertificationStoreActivity target = this.target;
    // Rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.ivPhoto = null;
    target.tvCommit = null;
    target.tvBack = null;
    target.toolbar = null;
    target.ivToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.cardLoginOut = null;
    target.llToolbarLeft = null;
    target.llToolbarRight = null;

    // The saved references allow the listeners, which capture the activity, to be removed after
    // its fields are nulled.
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
