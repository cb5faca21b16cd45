/*
 * Binds OrderDetailResponse vouchers to the item_coupons_1819 row with price, limit text and
 * validity period; unlike the checkout voucher adapter it never compares amounts, so every row
 * stays clickable.
 */
package com.bralavan.wine.ui.ordercommit.invoice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.OrderDetailResponse;

public class StoreCouponsAdapter extends BaseQuickAdapter<OrderDetailResponse.VoucherBean, BaseViewHolder> {
    public StoreCouponsAdapter() {
        super(R.layout.item_coupons_1819);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailResponse.VoucherBean item) {
        // useEnable 1 shows the use-now label and any other value shows the cancel label.
        helper.addOnClickListener(R.id.tv_receive)
                .setText(R.id.tv_templatePrice, item.price + "")
                .setText(R.id.tv_limitAmount, item.limitText)
                .setText(R.id.tv_receive,item.useEnable==1 ?  "立即使用" : "取消使用")
                .setText(R.id.tv_time, String.format("使用期：%s-%s", item.startTime, item.endTime));

    }
}
