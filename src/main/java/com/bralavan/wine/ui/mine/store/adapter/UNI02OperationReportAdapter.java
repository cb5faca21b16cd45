/*
 * Lists operation report entries as rows of goods name, date and amount.
 */
package com.bralavan.wine.ui.mine.store.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.UNI02OperationReportDetail;

import java.util.List;

public class UNI02OperationReportAdapter extends BaseQuickAdapter<UNI02OperationReportDetail.BodyBean, BaseViewHolder> {
    public UNI02OperationReportAdapter(@Nullable List<UNI02OperationReportDetail.BodyBean> data) {
        super(R.layout.item_operation_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02OperationReportDetail.BodyBean item) {
        helper.setText(R.id.tv_name, item.goodsName);
        helper.setText(R.id.tv_date, item.date);
        // The amount gets a leading plus sign, so a price of 12.5 shows as "+12.5".
        helper.setText(R.id.tv_num, String.format("+%s", item.price));
    }
}
