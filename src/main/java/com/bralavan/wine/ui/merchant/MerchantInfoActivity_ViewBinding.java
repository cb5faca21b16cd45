/*
 * Binds MerchantInfoActivity's annotated view fields to views found under a root view and sends
 * clicks on six views to its onViewClicked. Each clickable view is kept in its own field so unbind
 * can remove its listener later. The constructor does all lookups at once and fails on the first
 * missing required view. unbind clears the activity's fields and the listeners, and can run only
 * once, because target is set to null on the first call.
 */
package com.bralavan.wine.ui.merchant;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;
import com.bralavan.wine.view.StoreMarkView;
import com.bralavan.wine.view.StoreValueView;

public class MerchantInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private MerchantInfoActivity target;

  /**
   * These references exist only so unbind can detach the click listeners.
   */
  private View btnCollectView;

  private View valueQrView;

  private View valueCardView;

  private View backView;

  private View ivShareView;

  private View llGoodsView;

  public MerchantInfoActivity_ViewBinding(MerchantInfoActivity target) {
    // For an activity, the decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantInfoActivity_ViewBinding(final MerchantInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with a message naming the field when the id is absent or the view
    // has another type.
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.ivStore, "field 'ivStore'", ImageView.class);
    target.ivStoreGrade = Utils.findRequiredViewAsType(source, R.id.ivStoreGrade, "field 'ivStoreGrade'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvStoreCollectNum = Utils.findRequiredViewAsType(source, R.id.tvStoreCollectNum, "field 'tvStoreCollectNum'", TextView.class);
    // btnCollect is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnCollect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = Utils.castView(view, R.id.btnCollect, "field 'btnCollect'", Button.class);
    btnCollectView = view;
    // Each click goes through ButterKnife's debouncing listener before reaching onViewClicked,
    // which applies its own 500 ms check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mark0 = Utils.findRequiredViewAsType(source, R.id.mark0, "field 'mark0'", StoreMarkView.class);
    target.mark1 = Utils.findRequiredViewAsType(source, R.id.mark1, "field 'mark1'", StoreMarkView.class);
    target.mark2 = Utils.findRequiredViewAsType(source, R.id.mark2, "field 'mark2'", StoreMarkView.class);
    target.mark3 = Utils.findRequiredViewAsType(source, R.id.mark3, "field 'mark3'", StoreMarkView.class);
    target.valueName = Utils.findRequiredViewAsType(source, R.id.valueName, "field 'valueName'", StoreValueView.class);
    target.valueSub = Utils.findRequiredViewAsType(source, R.id.valueSub, "field 'valueSub'", StoreValueView.class);
    target.valueAddress = Utils.findRequiredViewAsType(source, R.id.valueAddress, "field 'valueAddress'", StoreValueView.class);
    target.valueTime = Utils.findRequiredViewAsType(source, R.id.valueTime, "field 'valueTime'", StoreValueView.class);
    target.valuePhone = Utils.findRequiredViewAsType(source, R.id.valuePhone, "field 'valuePhone'", StoreValueView.class);
    view = Utils.findRequiredView(source, R.id.valueQr, "field 'valueQr' and method 'onViewClicked'");
    target.valueQr = Utils.castView(view, R.id.valueQr, "field 'valueQr'", StoreValueView.class);
    valueQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.valueCard, "field 'valueCard' and method 'onViewClicked'");
    target.valueCard = Utils.castView(view, R.id.valueCard, "field 'valueCard'", StoreValueView.class);
    valueCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back, ivShare and llGoods have no matching field; they are looked up only to attach click
    // handlers.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGoods, "method 'onViewClicked'");
    llGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantInfoActivity target = this.target;
    // Calling unbind twice throws instead of failing silently on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.ivStore = null;
    target.ivStoreGrade = null;
    target.tvStoreName = null;
    target.tvStoreCollectNum = null;
    target.btnCollect = null;
    target.mark0 = null;
    target.mark1 = null;
    target.mark2 = null;
    target.mark3 = null;
    target.valueName = null;
    target.valueSub = null;
    target.valueAddress = null;
    target.valueTime = null;
    target.valuePhone = null;
    target.valueQr = null;
    target.valueCard = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // handler.
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    valueQrView.setOnClickListener(null);
    valueQrView = null;
    valueCardView.setOnClickListener(null);
    valueCardView = null;
    backView.setOnClickListener(null);
    backView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llGoodsView.setOnClickListener(null);
    llGoodsView = null;
  }
}
