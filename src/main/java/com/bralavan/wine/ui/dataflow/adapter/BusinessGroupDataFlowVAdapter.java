/*
 * Binds one row per monthly record. Each row shows the month, taken from a yyyyMM string, and two
 * figures, each prefixed with a plus sign.
 */
package com.bralavan.wine.ui.dataflow.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.BusinessGroupDataFlowBean;

import java.util.List;

public class BusinessGroupDataFlowVAdapter extends BaseQuickAdapter<BusinessGroupDataFlowBean.BodyBean.DataBean, BaseViewHolder> {
    public BusinessGroupDataFlowVAdapter(List<BusinessGroupDataFlowBean.BodyBean.DataBean> list) {
        super(R.layout.item_dataflow_businessgroup_adapter, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessGroupDataFlowBean.BodyBean.DataBean bean) {
        // The first four characters become the year and the next two the month, with the Chinese
        // year and month characters after each. Add_Mon must have at least six characters, or
        // substring throws StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_time_month,bean.Add_Mon.substring(0,4)+"年"+bean.Add_Mon.substring(4,6)+"月");
        helper.setText(R.id.tv_totalnum,"+"+bean.New_Jf);
        helper.setText(R.id.tv_newtotalnum,"+"+bean.Jf);
    }
}
