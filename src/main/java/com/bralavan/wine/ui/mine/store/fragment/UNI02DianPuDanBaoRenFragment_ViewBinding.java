/*
 * Binds the three user text views and the tv_xiugailianjieren view of a
 * UNI02DianPuDanBaoRenFragment from its root view, sending tv_xiugailianjieren clicks to the
 * fragment's no-argument onClick(). unbind clears all four fields and the one listener.
 */
package com.bralavan.wine.ui.mine.store.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UNI02DianPuDanBaoRenFragment_ViewBinding implements Unbinder {
  private UNI02DianPuDanBaoRenFragment target;

  private View tvXiugailianjierenView;

  /**
   * There is no single-argument constructor here; the caller passes the fragment's inflated root
   * as source, and each lookup throws if its id is absent from it.
   */
  public UNI02DianPuDanBaoRenFragment_ViewBinding(final UNI02DianPuDanBaoRenFragment target, View source) {
    this.target = target;

    View view;
    // Display-only views use findRequiredViewAsType, which finds and casts in one step and keeps
    // no extra reference for a listener.
    target.tvUserid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tvUserid'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tvUserphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xiugailianjieren, "field 'tvXiugailianjieren' and method 'onClick'");
    target.tvXiugailianjieren = Utils.castView(view, R.id.tv_xiugailianjieren, "field 'tvXiugailianjieren'", TextView.class);
    tvXiugailianjierenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    UNI02DianPuDanBaoRenFragment target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserid = null;
    target.tvUsername = null;
    target.tvUserphone = null;
    target.tvXiugailianjieren = null;

    tvXiugailianjierenView.setOnClickListener(null);
    tvXiugailianjierenView = null;
  }
}
