/*
 * Renders each ProjectShoppingCartBean as one item_data_flow_group row: the name, the price with a
 * yuan sign, the value with a V suffix, and a quantity.
 */
package com.bralavan.wine.ui.dataflow.project;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.ProjectShoppingCartBean;

import java.util.List;

public class ProjectDetailsAdapter extends BaseQuickAdapter<ProjectShoppingCartBean, BaseViewHolder> {

    public ProjectDetailsAdapter(List<ProjectShoppingCartBean> data) {
        super(R.layout.item_data_flow_group, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProjectShoppingCartBean item) {
        helper.setText(R.id.tvContent, item.getProjectName());
        helper.setText(R.id.tvPrice, String.format("￥%s", item.getTotalPrice()));
        helper.setText(R.id.tvV, String.format("%sV", item.getTotalPv()));
        // The quantity is always shown as 1, matching the locked count in the details footer.
        helper.setText(R.id.tvNum, String.format("数量：%s", 1));

    }
}
