/*
 * Binds one goods row of a batch refund: name, specs, base price with "¥" and bought count, plus a
 * SwitchView whose state comes from the item's isSelect flag. The switch is a child click, so
 * choosing goods is left to the host's child-click listener.
 */
package com.bralavan.wine.ui.order.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.OrderBatchRefundBean;
import com.bralavan.wine.utils.DataConvertUtils;
import com.bralavan.wine.utils.glide.GlideUtils;
import com.bralavan.wine.view.SwitchView;

import java.util.List;

/**
 * The goods of a batch refund, each with a switch (child click R.id.sv) that picks it for the refund.
 */
public class RefundGoodsListAdapter extends BaseQuickAdapter<OrderBatchRefundBean.OrdersVoBean.OrdersGoodsVoListBeanX, BaseViewHolder> {

    /**
     * The row layout is fixed to item_refund_goods rather than passed in by the caller.
     */
    public RefundGoodsListAdapter(List<OrderBatchRefundBean.OrdersVoBean.OrdersGoodsVoListBeanX> data) {
        super(R.layout.item_refund_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBatchRefundBean.OrdersVoBean.OrdersGoodsVoListBeanX item) {
        // basePrice, not a refund amount, is shown as the row price.
        helper.setText(R.id.tv_goodsName, item.goodsName)
                .setText(R.id.tv_goods_sub_title, item.goodsFullSpecs)
                .setText(R.id.tv_goods_price, "¥" + DataConvertUtils.getTwoNumStr2(item.basePrice))
                .setText(R.id.tv_goods_num, "x" + item.buyNum)
                .addOnClickListener(R.id.sv);
        ((SwitchView) helper.getView(R.id.sv)).initState(item.isSelect);
        GlideUtils.setImageWithUrl(mContext, item.imageSrc, (ImageView) helper.getView(R.id.iv_imageSrc));
    }
}
