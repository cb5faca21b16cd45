/*
 * An adapter with no per-item binding; ProjectActivity gives it an empty list so only its header
 * view appears.
 */
package com.bralavan.wine.ui.dataflow.project;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;

import java.util.List;

public class EmptyDataAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EmptyDataAdapter(List<String> data) {

        super(R.layout.item_data_flow_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
