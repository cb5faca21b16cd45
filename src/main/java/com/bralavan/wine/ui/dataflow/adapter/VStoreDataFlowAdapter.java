/*
 * Fills one row per data-flow record: source name, content, time, and the points amount with its
 * sign and a V suffix.
 */
package com.bralavan.wine.ui.dataflow.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.VStoreDataFlowBean;

import java.util.List;

public class VStoreDataFlowAdapter extends BaseQuickAdapter<VStoreDataFlowBean.BodyBean.DataBean, BaseViewHolder> {
    public VStoreDataFlowAdapter(List<VStoreDataFlowBean.BodyBean.DataBean> list) {
        super(R.layout.item_vstore_dataflow_adapter, list);
    }

    /**
     * Example: JiFen 12.50 shows +12.5V, -3.00 shows -3V, zero shows 0V without a plus, and null
     * leaves the text empty.
     */
    @Override
    protected void convert(BaseViewHolder helper, VStoreDataFlowBean.BodyBean.DataBean bean) {
        helper.setText(R.id.tv_source_name, bean.SourceName);
        helper.setText(R.id.tv_content, bean.Content);
        helper.setText(R.id.tv_time, bean.AddTime);
        // Points earned get a leading "+", points spent keep their "-".
        helper.setText(R.id.tv_jifen, bean.JiFen == null ? "" : (bean.JiFen.signum() > 0 ? "+" : "") + bean.JiFen.stripTrailingZeros().toPlainString() + "V");
    }
}
