/*
 * Binds each receipt to an item_receipt row: the contract name, a line with the date and order id,
 * and a set of document buttons chosen by contract type. Clicks on those buttons go to the
 * screen's child-click listener.
 */
package com.bralavan.wine.ui.dataflow.receipt;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.ReceiptBean;
import com.bralavan.wine.utils.DkUIUtils;

import java.util.List;

public class ReceiptAdapter extends BaseQuickAdapter<ReceiptBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, ReceiptBean item) {
        helper.setText(R.id.tvOrderName, String.format("%s", item.getContractName()));
        AppCompatTextView tvTitle = helper.getView(R.id.tvOrderId);
        SpanUtils.with(tvTitle)
                .append(item.getCreatedOn())
                .setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_black))
                .append(String.format("\t订单号:%s", item.getOrderId().trim()))
                .setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_gray))
                .create();
        // Contract type 21 shows both power-of-attorney buttons and hides the invoice button;
        // every other type shows only the invoice button.
        switch (item.getContractTypeId()) {
            case 21:
                helper.setGone(R.id.tvPowerOfAttorney, true);
                helper.setGone(R.id.tvPowerOfAttorneyBack, true);
                helper.setGone(R.id.tvInvoice, false);
                break;
            default:
                helper.setGone(R.id.tvPowerOfAttorney, false);
                helper.setGone(R.id.tvPowerOfAttorneyBack, false);
                helper.setGone(R.id.tvInvoice, true);
                break;
        }
        // All three buttons are registered whichever of them are visible; hidden ones simply
        // receive no taps.
        helper.addOnClickListener(R.id.tvInvoice);
        helper.addOnClickListener(R.id.tvPowerOfAttorney);
        helper.addOnClickListener(R.id.tvPowerOfAttorneyBack);
    }

    public ReceiptAdapter(List<ReceiptBean> data) {
        super(R.layout.item_receipt, data);
    }
}
