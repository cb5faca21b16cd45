/*
 * Connects UNI02HeTongGuanLiFragment to its views: the constructor looks up the three views in the
 * inflated layout, stores them in the fragment's fields and routes clicks on the check-contract
 * text to onClick. unbind reverses this by clearing the fields and the listener.
 */
package com.bralavan.wine.ui.mine.store.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UNI02HeTongGuanLiFragment_ViewBinding implements Unbinder {
  private UNI02HeTongGuanLiFragment target;

  private View tvCheckcontractView;

  public UNI02HeTongGuanLiFragment_ViewBinding(final UNI02HeTongGuanLiFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and the method in its message.
    view = Utils.findRequiredView(source, R.id.tv_checkcontract, "field 'tvCheckcontract' and method 'onClick'");
    target.tvCheckcontract = Utils.castView(view, R.id.tv_checkcontract, "field 'tvCheckcontract'", TextView.class);
    tvCheckcontractView = view;
    // ButterKnife's debouncing listener drops clicks that arrive together, on top of the
    // fragment's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.cdContract = Utils.findRequiredViewAsType(source, R.id.cd_contract, "field 'cdContract'", CardView.class);
    target.webviewContract = Utils.findRequiredViewAsType(source, R.id.webview_contract, "field 'webviewContract'", WebView.class);
  }

  @Override
  public void unbind() {
    UNI02HeTongGuanLiFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckcontract = null;
    target.cdContract = null;
    target.webviewContract = null;

    // Removing the listener means the view no longer holds a reference to the fragment.
    tvCheckcontractView.setOnClickListener(null);
    tvCheckcontractView = null;
  }
}
