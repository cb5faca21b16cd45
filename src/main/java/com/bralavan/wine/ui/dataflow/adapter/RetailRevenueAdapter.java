/*
 * Binds monthly retail revenue records. Each row shows the month, taken from TJ_MON as yyyyMM, and
 * seven numeric fields written as text by concatenating them with an empty string.
 */
package com.bralavan.wine.ui.dataflow.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.MyRetailRevenueBean;

import java.util.List;

public class RetailRevenueAdapter extends BaseQuickAdapter<MyRetailRevenueBean.BodyBean.DataBean, BaseViewHolder> {
    public RetailRevenueAdapter(List<MyRetailRevenueBean.BodyBean.DataBean> dataBeans) {
        super(R.layout.item_retailrevenue_adapter, dataBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRetailRevenueBean.BodyBean.DataBean bean) {

        // TJ_MON must have at least six characters. For example, the first four give the year and
        // characters 4–5 give the two-digit month.
        String year = bean.TJ_MON.substring(0,4);
        String month = bean.TJ_MON.substring(4,6);
        helper.setText(R.id.tv_time_month,year+"年"+month+"月");
        helper.setText(R.id.tv_lingshouv,bean.ShopV+"");
        helper.setText(R.id.tv_shouyi,bean.Income+"");
        helper.setText(R.id.tv_laowufei,bean.Tax+"");
        helper.setText(R.id.tv_huankuan,bean.DaiKuan+"");
        helper.setText(R.id.tv_shouxufei,bean.LiXi+"");
        helper.setText(R.id.tv_qita,bean.OtherQianKuan+"");
        helper.setText(R.id.tv_kefajine,bean.AlreadySend+"");
    }
}
