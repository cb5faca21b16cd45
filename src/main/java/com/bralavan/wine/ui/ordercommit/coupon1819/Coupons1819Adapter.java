/*
 * Binds each Coupons1819 voucher to an item_coupons_1819 row with its price, minimum-spend text,
 * start-end dates and a button labelled use-now or cancel-use according to the item's isSelected
 * flag.
 */
package com.bralavan.wine.ui.ordercommit.coupon1819;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.Coupons1819;

public class Coupons1819Adapter extends BaseQuickAdapter<Coupons1819.VoucherOutListBean, BaseViewHolder> {
    public Coupons1819Adapter() {
        super(R.layout.item_coupons_1819);
    }

    @Override
    protected void convert(BaseViewHolder helper, Coupons1819.VoucherOutListBean item) {
        // tv_receive is registered as a child-click target so the host can toggle the item; the
        // label only changes after the row is rebound.
        helper.addOnClickListener(R.id.tv_receive)
                .setText(R.id.tv_templatePrice, item.voucherPrice + "")
                .setText(R.id.tv_limitAmount, String.format("满%s使用", item.voucherLimit))
                .setText(R.id.tv_receive, item.isSelected ?"取消使用" : "立即使用")
                .setText(R.id.tv_time, item.voucherStartDate + "-" + item.voucherEndDate);

    }
}
