/*
 * Binds the store settings fragment's form: the store images, name text, the jingyingleimu row,
 * text and list, the address row and inputs, the phone and etHongvbili inputs, and tv_commit. Six
 * views send clicks to the one onClick(View), which must tell them apart by the view passed;
 * iv_select_storeicon has a listener but no field. The constructor needs the fragment's inflated
 * root, and unbind clears the twelve fields and six listeners once.
 */
package com.bralavan.wine.ui.mine.store.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UNI02DianPuSheZhiFragment_ViewBinding implements Unbinder {
  private UNI02DianPuSheZhiFragment target;

  /**
   * Each of these six fields keeps a clickable view so unbind can detach its listener;
   * ivSelectStoreiconView is the only handle on its view, as the fragment has no field for it.
   */
  private View ivStorebannerView;

  private View llJingyingleimuView;

  private View tvJingyingleimuView;

  private View llAddressView;

  private View tvCommitView;

  private View ivSelectStoreiconView;

  public UNI02DianPuSheZhiFragment_ViewBinding(final UNI02DianPuSheZhiFragment target, View source) {
    this.target = target;

    View view;
    // ivStoreicon only displays; it gets no listener, while iv_select_storeicon, bound at the end,
    // does.
    target.ivStoreicon = Utils.findRequiredViewAsType(source, R.id.iv_storeicon, "field 'ivStoreicon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_storebanner, "field 'ivStorebanner' and method 'onClick'");
    target.ivStorebanner = Utils.castView(view, R.id.iv_storebanner, "field 'ivStorebanner'", ImageView.class);
    ivStorebannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    // Both ll_jingyingleimu and tv_jingyingleimu get listeners, so onClick must handle either id.
    view = Utils.findRequiredView(source, R.id.ll_jingyingleimu, "field 'llJingyingleimu' and method 'onClick'");
    target.llJingyingleimu = Utils.castView(view, R.id.ll_jingyingleimu, "field 'llJingyingleimu'", LinearLayout.class);
    llJingyingleimuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jingyingleimu, "field 'tvJingyingleimu' and method 'onClick'");
    target.tvJingyingleimu = Utils.castView(view, R.id.tv_jingyingleimu, "field 'tvJingyingleimu'", TextView.class);
    tvJingyingleimuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the reference is stored; any adapter or layout manager for this list comes from the
    // fragment's own code.
    target.rvJingyingleimu = Utils.findRequiredViewAsType(source, R.id.rv_jingyingleimu, "field 'rvJingyingleimu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The three inputs are bound without listeners, so typing never reaches onClick; only the
    // fragment's own code reads their text.
    target.etAddressdetail = Utils.findRequiredViewAsType(source, R.id.et_addressdetail, "field 'etAddressdetail'", EditText.class);
    target.etUserphone = Utils.findRequiredViewAsType(source, R.id.et_userphone, "field 'etUserphone'", EditText.class);
    target.etHongvbili = Utils.findRequiredViewAsType(source, R.id.et_hongvbili, "field 'etHongvbili'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookup description names only the method because no field receives this view, so a
    // missing id reports method 'onClick'.
    view = Utils.findRequiredView(source, R.id.iv_select_storeicon, "method 'onClick'");
    ivSelectStoreiconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UNI02DianPuSheZhiFragment target = this.target;
    // target is nulled first, so calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStoreicon = null;
    target.ivStorebanner = null;
    target.tvStorename = null;
    target.llJingyingleimu = null;
    target.tvJingyingleimu = null;
    target.rvJingyingleimu = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.etAddressdetail = null;
    target.etUserphone = null;
    target.etHongvbili = null;
    target.tvCommit = null;

    // Listeners are detached through the saved views after the fields are nulled, which is why
    // each clickable view is held twice.
    ivStorebannerView.setOnClickListener(null);
    ivStorebannerView = null;
    llJingyingleimuView.setOnClickListener(null);
    llJingyingleimuView = null;
    tvJingyingleimuView.setOnClickListener(null);
    tvJingyingleimuView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivSelectStoreiconView.setOnClickListener(null);
    ivSelectStoreiconView = null;
  }
}
