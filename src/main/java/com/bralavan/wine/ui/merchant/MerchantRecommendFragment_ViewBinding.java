/*
 * Fills MerchantRecommendFragment's store header, collect button, list, app bar and banner fields
 * from the given root view, and sends taps on btnCollect and vInfo to onViewClicked. btnCollect is
 * both a field and a tap source, while vInfo is held only by this binding. unbind nulls the eight
 * fields, detaches both listeners and throws if the binding was already cleared.
 */
package com.bralavan.wine.ui.merchant;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the views and click handlers of MerchantRecommendFragment by id; a missing view or a wrong type fails at bind time.
 */
public class MerchantRecommendFragment_ViewBinding implements Unbinder {
  private MerchantRecommendFragment target;

  private View viewVInfo;
  private View viewBtnCollect;

  public MerchantRecommendFragment_ViewBinding(final MerchantRecommendFragment target, View source) {
    this.target = target;

    View view;
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.ivStore, "field 'ivStore'", ImageView.class);
    target.ivStoreGrade = Utils.findRequiredViewAsType(source, R.id.ivStoreGrade, "field 'ivStoreGrade'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvStoreCollectNum = Utils.findRequiredViewAsType(source, R.id.tvStoreCollectNum, "field 'tvStoreCollectNum'", TextView.class);
    // The view is found once and used twice: it is cast to Button for the field, then kept so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btnCollect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = Utils.castView(view, R.id.btnCollect, "field 'btnCollect'", Button.class);
    viewBtnCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id is recycler and the field is mRecycler; StoreSpecialActivity binds the same id
    // to a field of the same name.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.clBanner = Utils.findRequiredViewAsType(source, R.id.clBanner, "field 'clBanner'", ConstraintLayout.class);
    // vInfo has no field on the fragment; onViewClicked tells it apart from btnCollect only by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.vInfo, "method 'onViewClicked'");
    viewVInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStore = null;
    target.ivStoreGrade = null;
    target.tvStoreName = null;
    target.tvStoreCollectNum = null;
    target.btnCollect = null;
    target.mRecycler = null;
    target.appBar = null;
    target.clBanner = null;

    // Clearing the listeners releases the anonymous classes' hold on the fragment.
    viewVInfo.setOnClickListener(null);
    viewVInfo = null;
    viewBtnCollect.setOnClickListener(null);
    viewBtnCollect = null;
  }
}
