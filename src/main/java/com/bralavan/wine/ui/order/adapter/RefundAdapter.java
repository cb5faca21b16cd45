/*
 * Binds one after-sale row from a RefundItemVoListEntity and registers two child clicks, ll_top
 * and tv_right, whose handling lies with the host's child-click listener.
 */
package com.bralavan.wine.ui.order.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.SaleAfterRefundBean;
import com.bralavan.wine.utils.DataConvertUtils;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.List;

/**
 * After-sale rows: store, goods, amount and state; ll_top opens the detail and tv_right (shown
 * while showCancelRefund is 1) cancels the refund.
 */
public class RefundAdapter extends BaseQuickAdapter<SaleAfterRefundBean.RefundItemVoListEntity, BaseViewHolder> {

    public RefundAdapter(int layoutResId, List<SaleAfterRefundBean.RefundItemVoListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleAfterRefundBean.RefundItemVoListEntity item) {
        // refundType 2 shows 退货退款 and any other value 仅退款, matching the detail screen; setGone
        // shows tv_right only when showCancelRefund is 1, so a row with 0 has no cancel button to
        // click.
        helper.setText(R.id.tv_store_name, item.storeName)
                .setText(R.id.tv_state, item.currentStateText)
                .setText(R.id.tv_goods_name, item.goodsName)
                .setText(R.id.tv_type, item.refundType == 2 ? "退货退款" : "仅退款")
                .setText(R.id.tv_goods_price, "¥" + DataConvertUtils.getTwoNumStr2(item.refundAmount))
                .setGone(R.id.tv_right, item.showCancelRefund == 1)
                .addOnClickListener(R.id.ll_top)
                .addOnClickListener(R.id.tv_right);
        // The goods image comes from goodsImage, not imageSrc as in the other goods adapters.
        GlideUtils.setImageWithUrl(mContext, item.goodsImage, (ImageView) helper.getView(R.id.iv));
    }
}
