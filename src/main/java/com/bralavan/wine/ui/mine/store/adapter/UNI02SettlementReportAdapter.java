/*
 * Shows each settlement report entry as one row of item_operation_report: the order number after a
 * fixed label, the date text as received, and the price with a plus sign in front.
 */
package com.bralavan.wine.ui.mine.store.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.CTJiSuanBaoBiaoBean;

import java.util.List;

public class UNI02SettlementReportAdapter extends BaseQuickAdapter<CTJiSuanBaoBiaoBean.BodyBean.PageBean.ListBean, BaseViewHolder> {
    public UNI02SettlementReportAdapter(List<CTJiSuanBaoBiaoBean.BodyBean.PageBean.ListBean> data) {
        super(R.layout.item_operation_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CTJiSuanBaoBiaoBean.BodyBean.PageBean.ListBean item) {
        helper.setText(R.id.tv_shop_name, String.format("订单编号:%s",item.ordersSn));
        helper.setText(R.id.tv_date, item.date);
        // The plus sign is prepended to whatever price holds, so 12.5 shows as "+12.5".
        helper.setText(R.id.tv_num, String.format("+%s",item.price));
    }
}
