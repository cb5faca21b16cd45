/*
 * Connects an order-search screen's views to its fields. It binds the search box, a tag flow
 * layout and a few plain views. Taps on the back icon, the clear icon and the search text all go
 * to one onClick, which tells them apart by the view passed in. unbind() nulls the fields and
 * detaches those three listeners.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UNI02OrderSearchActivity_ViewBinding implements Unbinder {
  private UNI02OrderSearchActivity target;

  private View ivBackView;

  private View ivQingchuView;

  private View tvSearchView;

  /**
   * Uses the activity window's decor view as the root, so setContentView must already have run, or
   * the required lookups throw IllegalStateException.
   */
  public UNI02OrderSearchActivity_ViewBinding(UNI02OrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UNI02OrderSearchActivity_ViewBinding(final UNI02OrderSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textView5, flSearch, linearLayout11 and etSearch are bound without listeners. A view of the
    // wrong type under any id fails the cast, so flSearch must be a TagFlowLayout.
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_qingchu, "field 'ivQingchu' and method 'onClick'");
    target.ivQingchu = Utils.castView(view, R.id.iv_qingchu, "field 'ivQingchu'", ImageView.class);
    ivQingchuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", TagFlowLayout.class);
    target.linearLayout11 = Utils.findRequiredViewAsType(source, R.id.linearLayout11, "field 'linearLayout11'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  /**
   * The target is cleared before the fields, so a second call throws. The stored view references
   * exist only so their listeners can be detached here.
   */
  @Override
  public void unbind() {
    UNI02OrderSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.textView5 = null;
    target.ivQingchu = null;
    target.flSearch = null;
    target.linearLayout11 = null;
    target.tvSearch = null;
    target.etSearch = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivQingchuView.setOnClickListener(null);
    ivQingchuView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
