/*
 * Binds withdrawal-note entries, one row per order. Each row shows the order's time, number,
 * settled amount, buyer and status. The status name alone chooses between two looks: a blue
 * success icon and text, or a red failure icon and text.
 */
package com.bralavan.wine.ui.dataflow.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.updatebean.PaymentOfGoodWithdrawNoteBean;

import java.util.List;

public class PaymentOfGoodsAllAdapter extends BaseQuickAdapter<PaymentOfGoodWithdrawNoteBean.ListDTO, BaseViewHolder> {
    public PaymentOfGoodsAllAdapter(List<PaymentOfGoodWithdrawNoteBean.ListDTO> list) {
        super(R.layout.item_payment_goods_adapter4, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentOfGoodWithdrawNoteBean.ListDTO item) {
        // addTime is shown in full here, unlike the note and details adapters, which cut it to ten
        // characters.
        helper.setText(R.id.tvOrderDate, item.addTime);
        helper.setText(R.id.tvOrderNo, String.format("订单号:%s", item.originId));
        helper.setText(R.id.tvOrderPrice, String.format("￥%s", item.settAmt));
        helper.setText(R.id.tvOrderBuyer, String.format("%s", item.buyerUserName));
        helper.setText(R.id.tvOrderStatus, String.format("%s", item.statusName));
        // The match is an exact string equality on statusName, so any other status name gets the
        // red failure styling. A null statusName throws NullPointerException.
        if (item.statusName.equals("已申请")) {
            //已申请
            helper.setBackgroundRes(R.id.ivOrderStatus, R.mipmap.ic_order_status_success_blue);
            helper.setTextColor(R.id.tvOrderStatus, Color.parseColor("#42A4FF"));
        } else {
            //申请失败
            helper.setBackgroundRes(R.id.ivOrderStatus, R.mipmap.ic_eps_support_fail);
            helper.setTextColor(R.id.tvOrderStatus, Color.parseColor("#F14647"));
        }
    }
}
