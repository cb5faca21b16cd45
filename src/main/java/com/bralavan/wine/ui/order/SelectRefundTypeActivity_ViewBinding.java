/*
 * Butterknife-style view binding for SelectRefundTypeActivity: the constructor finds six views by
 * id in a source view and assigns them to the activity's fields, and unbind clears those fields
 * once.
 */
package com.bralavan.wine.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class SelectRefundTypeActivity_ViewBinding implements Unbinder {
  private SelectRefundTypeActivity target;

  public SelectRefundTypeActivity_ViewBinding(SelectRefundTypeActivity target) {
    // With no source given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectRefundTypeActivity_ViewBinding(SelectRefundTypeActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the stated type, or Butterknife throws; the quoted
    // field name is used in that error.
    target.iv_imageSrc = Utils.findRequiredViewAsType(source, R.id.iv_imageSrc, "field 'iv_imageSrc'", ImageView.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.tv_goods_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_sub_title, "field 'tv_goods_sub_title'", TextView.class);
    target.tv_vnum = Utils.findRequiredViewAsType(source, R.id.tv_vnum, "field 'tv_vnum'", TextView.class);
    target.cv_select1 = Utils.findRequiredViewAsType(source, R.id.cv_select1, "field 'cv_select1'", CardView.class);
    target.cv_select2 = Utils.findRequiredViewAsType(source, R.id.cv_select2, "field 'cv_select2'", CardView.class);
  }

  @Override
  public void unbind() {
    SelectRefundTypeActivity target = this.target;
    // A second unbind finds target null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_imageSrc = null;
    target.tv_goodsName = null;
    target.tv_goods_sub_title = null;
    target.tv_vnum = null;
    target.cv_select1 = null;
    target.cv_select2 = null;
  }
}
