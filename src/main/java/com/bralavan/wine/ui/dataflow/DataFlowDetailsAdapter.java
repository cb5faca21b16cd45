/*
 * Renders one row per bundle item using item_data_flow_group; the activity adds the header and
 * footer around these rows.
 */
package com.bralavan.wine.ui.dataflow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.ShoppingCartBean;

import java.util.List;

public class DataFlowDetailsAdapter extends BaseQuickAdapter<ShoppingCartBean.ProductMixDetailModelsDTO, BaseViewHolder> {
    public DataFlowDetailsAdapter(List<ShoppingCartBean.ProductMixDetailModelsDTO> data) {
        super(R.layout.item_data_flow_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean.ProductMixDetailModelsDTO item) {

        helper.setText(R.id.tvContent, item.getProductName());
        helper.setText(R.id.tvPrice, String.format("￥%s", item.getSalePrice()));
        helper.setText(R.id.tvV, String.format("%sV", item.getSalePV()));
        helper.setText(R.id.tvNum, String.format("数量：%s", item.getBuyNum()));
    }
}
