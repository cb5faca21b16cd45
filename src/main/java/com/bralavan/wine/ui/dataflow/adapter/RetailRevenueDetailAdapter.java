/*
 * Binds the detail items of one revenue record. Each row shows the item's name, total, discount,
 * rate and income.
 */
package com.bralavan.wine.ui.dataflow.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.MyRetailRevenueDetailBean;

import java.util.List;

public class RetailRevenueDetailAdapter extends BaseQuickAdapter<MyRetailRevenueDetailBean.BodyBean.DataBean.DetailItemsBean, BaseViewHolder> {
    public RetailRevenueDetailAdapter(List<MyRetailRevenueDetailBean.BodyBean.DataBean.DetailItemsBean> list) {
        super(R.layout.item_retail_detail_adapter, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRetailRevenueDetailBean.BodyBean.DataBean.DetailItemsBean bean) {
        helper.setText(R.id.tv_title,bean.DataName );
        // A null TotalData shows "0.0" instead of leaving the field empty.
        helper.setText(R.id.tv_vnum,bean.TotalData==null?"0.0":bean.TotalData );
        helper.setText(R.id.tv_zhekou,bean.Discount);
        helper.setText(R.id.tv_zhuanhuan,bean.Rate );
        helper.setText(R.id.tv_jine,bean.Income+"" );
    }
}
