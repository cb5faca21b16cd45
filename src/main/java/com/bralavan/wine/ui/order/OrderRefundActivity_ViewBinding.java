/*
 * Assigns OrderRefundActivity's view fields from the layout and clears them again. The constructor
 * looks each id up in the given root and casts it to the field's type. unbind nulls every field it
 * set and can run only once per binding.
 */
package com.bralavan.wine.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bralavan.wine.R;

/**
 * Binds OrderRefundActivity's views; every lookup is required, so a missing id or a view of the wrong
 * type throws while the constructor runs.
 */
public class OrderRefundActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private OrderRefundActivity target;

  /**
   * Uses the window's decor view as root, so the lookups search the whole window; the activity's
   * content view must already be set or the first lookup throws.
   */
  public OrderRefundActivity_ViewBinding(OrderRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and the first failure throws, which leaves the fields assigned before it
   * set and the rest untouched.
   */
  public OrderRefundActivity_ViewBinding(final OrderRefundActivity target, View source) {
    // The target is stored before any lookup, so unbind has something to clear even for an object
    // built from this point on.
    this.target = target;
    // The quoted string names the field in the exception message when the id is missing or has
    // another view type.
    target.etRefundAmount = Utils.findRequiredViewAsType(source, R.id.et_refund_amount, "field 'etRefundAmount'", EditText.class);
    target.etRefundReason = Utils.findRequiredViewAsType(source, R.id.et_refund_reason, "field 'etRefundReason'", EditText.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ivCamara = Utils.findRequiredViewAsType(source, R.id.iv_camara, "field 'ivCamara'", ImageView.class);
    // Here and in several lines below the field name keeps the id's underscore spelling rather
    // than the camel case used elsewhere.
    target.iv_imageSrc = Utils.findRequiredViewAsType(source, R.id.iv_imageSrc, "field 'iv_imageSrc'", ImageView.class);
    target.rvUpImage = Utils.findRequiredViewAsType(source, R.id.rv_up_image, "field 'rvUpImage'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llRefundDialog = Utils.findRequiredViewAsType(source, R.id.ll_refund_dialog, "field 'llRefundDialog'", LinearLayout.class);
    target.tvRefundReasonInfo = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason_info, "field 'tvRefundReasonInfo'", TextView.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.tv_vnum = Utils.findRequiredViewAsType(source, R.id.tv_vnum, "field 'tv_vnum'", TextView.class);
    target.tv_goods_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_sub_title, "field 'tv_goods_sub_title'", TextView.class);
    target.tv_refund_amount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tv_refund_amount'", TextView.class);
    // Three CardViews are bound as containers: cdRefundReceive, cdRefundNum and cv_goods_state;
    // the code that shows or hides them is not part of this binding.
    target.cdRefundReceive = Utils.findRequiredViewAsType(source, R.id.cdRefundReceive, "field 'cdRefundReceive'", CardView.class);
    target.rgReceive = Utils.findRequiredViewAsType(source, R.id.rgReceive, "field 'rgReceive'", RadioGroup.class);
    target.cdRefundNum = Utils.findRequiredViewAsType(source, R.id.cdRefundNum, "field 'cdRefundNum'", CardView.class);
    target.ll_minus = Utils.findRequiredViewAsType(source, R.id.ll_minus, "field 'll_minus'", LinearLayout.class);
    target.tvReturnNum = Utils.findRequiredViewAsType(source, R.id.tvReturnNum, "field 'tvReturnNum'", TextView.class);
    target.fl_plus = Utils.findRequiredViewAsType(source, R.id.fl_plus, "field 'fl_plus'", FrameLayout.class);
    // Field and id names differ here: mRvRefundList binds rv_refund_list.
    target.mRvRefundList = Utils.findRequiredViewAsType(source, R.id.rv_refund_list, "field 'mRvRefundList'", RecyclerView.class);
    target.mEtRefundGoods = Utils.findRequiredViewAsType(source, R.id.et_refund_goods, "field 'mEtRefundGoods'", EditText.class);
    target.cv_goods_state = Utils.findRequiredViewAsType(source, R.id.cv_goods_state, "field 'cv_goods_state'", CardView.class);
    target.tv_goods_state = Utils.findRequiredViewAsType(source, R.id.tv_goods_state, "field 'tv_goods_state'", TextView.class);
    // The id is spelled ll_refound_goods while the field is mLlRefundGoods; renaming either side
    // requires changing this line.
    target.mLlRefundGoods = Utils.findRequiredViewAsType(source, R.id.ll_refound_goods, "field 'mLlRefundGoods'", LinearLayout.class);
  }

  /**
   * Nulls every field the constructor set, so the activity no longer holds views once it is
   * unbound.
   */
  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for the nulling below after the field itself is
    // cleared.
    OrderRefundActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked released even if code below were to
    // fail.
    this.target = null;

    // The order of these lines mirrors the constructor; each field assigned there must be nulled
    // here too.
    target.etRefundAmount = null;
    target.etRefundReason = null;
    target.tvStoreName = null;
    target.ivCamara = null;
    target.iv_imageSrc = null;
    target.rvUpImage = null;
    target.tvSubmit = null;
    target.llRefundDialog = null;
    target.tvRefundReasonInfo = null;
    target.tv_goodsName = null;
    target.tv_vnum = null;
    target.tv_goods_sub_title = null;
    target.tv_refund_amount = null;
    target.cdRefundReceive = null;
    target.rgReceive = null;
    target.cdRefundNum = null;
    target.ll_minus = null;
    target.tvReturnNum = null;
    target.fl_plus = null;
    target.mRvRefundList = null;
    target.mEtRefundGoods = null;
    target.cv_goods_state = null;
    target.tv_goods_state = null;
    target.mLlRefundGoods = null;
  }
}
