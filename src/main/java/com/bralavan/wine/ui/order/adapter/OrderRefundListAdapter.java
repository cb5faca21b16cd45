/*
 * Binds one refund row of the member's orders from a ContentBean: store name, state text, goods
 * name and the refund amount with a "¥" prefix.
 */
package com.bralavan.wine.ui.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.OrderReundListBean;
import com.bralavan.wine.utils.DataConvertUtils;

import java.util.List;

/**
 * Refund rows of the member's orders: store, goods, amount and state.
 */
public class OrderRefundListAdapter extends BaseQuickAdapter<OrderReundListBean.ContentBean, BaseViewHolder> {

    /**
     * The layout id comes from the caller, so it must contain the four TextView ids set in
     * convert.
     */
    public OrderRefundListAdapter(int layoutResId, List<OrderReundListBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderReundListBean.ContentBean item) {
        // Texts are taken as sent; only the amount is formatted, through DataConvertUtils.
        helper.setText(R.id.tv_store_name, item.storeName)
                .setText(R.id.tv_state, item.stateText)
                .setText(R.id.tv_goods_name, item.goodsName)
                .setText(R.id.tv_goods_price, "¥" + DataConvertUtils.getTwoNumStr2(item.refundAmount));
    }
}
