/*
 * Connects UNI02OrderCommentActivity's annotated fields to the views in its layout and routes taps
 * on the back icon to the activity's onClick. The one-argument constructor searches the window's
 * decor view. The two-argument constructor looks up each required id under the given source view
 * and casts it to the field's type. The back icon view is kept in view7f09037d so unbind can
 * detach its listener. unbind nulls every bound field and the target, so a second call throws
 * IllegalStateException.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bralavan.wine.R;

public class UNI02OrderCommentActivity_ViewBinding implements Unbinder {
  private UNI02OrderCommentActivity target;

  private View view7f09037d;

  public UNI02OrderCommentActivity_ViewBinding(UNI02OrderCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UNI02OrderCommentActivity_ViewBinding(final UNI02OrderCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is
    // missing. One view serves both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    view7f09037d = view;
    // A debouncing listener, so rapid repeated taps on the back icon don't call onClick more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlPingjia = Utils.findRequiredViewAsType(source, R.id.tl_pingjia, "field 'tlPingjia'", TabLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UNI02OrderCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.tlPingjia = null;
    target.rvComment = null;

    // The listener is detached before the reference is dropped, so the view no longer calls into
    // the cleared activity.
    view7f09037d.setOnClickListener(null);
    view7f09037d = null;
  }
}
