/*
 * Binds the orders inside one withdrawal. Each row shows the date from the add time, the order
 * number, and the settled amount with a yuan sign. The amount label is set here on each bind, not
 * taken from the layout.
 */
package com.bralavan.wine.ui.dataflow.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.updatebean.PaymentOfGoodWithdrawDetails;

import java.util.List;

public class PaymentOfGoodsTakeoutDetailsAdapter extends BaseQuickAdapter<PaymentOfGoodWithdrawDetails.ListDTO, BaseViewHolder> {
    public PaymentOfGoodsTakeoutDetailsAdapter(List<PaymentOfGoodWithdrawDetails.ListDTO> list) {
        super(R.layout.item_payment_goods_adapter3, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentOfGoodWithdrawDetails.ListDTO item) {
            // getAddTime must return at least ten characters. Only the first ten are shown.
            helper.setText(R.id.tvOrderDate,item.getAddTime().substring(0,10));
            helper.setText(R.id.tvOrderPriceHint,"货款金额（元）");
            helper.setText(R.id.tvOrderNo, String.format("订单号:%s", item.getOriginId()));
            helper.setText(R.id.tvOrderPrice, String.format("￥%s", item.getSettAmt()));
    }
}
