/*
 * Binds each ContractBean to an item_contract row. Each row shows the contract name and a styled
 * line with the creation time and order number. The contract status decides which of the view and
 * sign buttons is shown.
 */
package com.bralavan.wine.ui.dataflow.contract;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.ContractBean;
import com.bralavan.wine.utils.DkUIUtils;

import java.util.List;

/**
 * 合同
 */
public class ContractAdapter extends BaseQuickAdapter<ContractBean, BaseViewHolder> {
    public ContractAdapter(List<ContractBean> data) {
        super(R.layout.item_contract, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractBean item) {
        helper.setText(R.id.tvOrderName, String.format("%s", item.getContractName()));

        // The creation time is drawn at font size 11 in black, followed by the trimmed order
        // number in gray after two tabs. getOrderId() must return non-null here, because trim() is
        // called on it.
        SpanUtils.with((AppCompatTextView) helper.getView(R.id.tvOrderId))
                .append(item.getCreatedOn()).setFontSize(11, true).setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_black))
                .append(String.format("\t\t订单号:%s", item.getOrderId().trim())).setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_gray))
                .create();
        // 100 只显示查看, 10 只显示签署
        if (item.getContractStatusTypeId() == 100) {
            // setGone(id, true) makes the view visible and false hides it; so status 100 shows
            // tvView and status 10 shows tvApplication.
            helper.setGone(R.id.tvView, true);
            helper.setGone(R.id.tvApplication, false);
        } else if (item.getContractStatusTypeId() == 10) {
            helper.setGone(R.id.tvView, false);
            helper.setGone(R.id.tvApplication, true);
        } else {
            // Any other status, for example 50, hides both buttons.
            helper.setGone(R.id.tvView, false);
            helper.setGone(R.id.tvApplication, false);
        }
        // Registering both ids lets the list activity's item-child listener tell the two buttons
        // apart by view id.
        helper.addOnClickListener(R.id.tvView);
        helper.addOnClickListener(R.id.tvApplication);
    }
}
