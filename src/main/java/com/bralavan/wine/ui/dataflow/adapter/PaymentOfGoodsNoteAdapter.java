/*
 * Binds withdrawal-note entries in a shorter form than the full list. Each row shows the first ten
 * characters of the add time, the order number with its label, and the settled amount with a yuan
 * sign.
 */
package com.bralavan.wine.ui.dataflow.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.updatebean.PaymentOfGoodWithdrawNoteBean;

import java.util.List;

public class PaymentOfGoodsNoteAdapter extends BaseQuickAdapter<PaymentOfGoodWithdrawNoteBean.ListDTO, BaseViewHolder> {
    public PaymentOfGoodsNoteAdapter(List<PaymentOfGoodWithdrawNoteBean.ListDTO> list) {
        super(R.layout.item_payment_goods_adapter2, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentOfGoodWithdrawNoteBean.ListDTO item) {
        // addTime must have at least ten characters, or substring throws.
        helper.setText(R.id.tvOrderDate, item.addTime.substring(0, 10));
        helper.setText(R.id.tvOrderNo, String.format("订单号:%s", item.originId));
        helper.setText(R.id.tvOrderPrice, String.format("￥%s", item.settAmt));
    }
}
