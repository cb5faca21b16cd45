/*
 * Shows shipping companies as rows that reuse the search-history row layout, putting each entry's
 * shipName into tv_searchhistory.
 */
package com.bralavan.wine.ui.mine.store.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.UNI02ShipCompanyBean;

import java.util.List;

public class ShipCompanyAdapter extends BaseQuickAdapter<UNI02ShipCompanyBean.BodyBean, BaseViewHolder> {
    public ShipCompanyAdapter(@Nullable List<UNI02ShipCompanyBean.BodyBean> data) {
        super(R.layout.item_search_history_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02ShipCompanyBean.BodyBean item) {
        // No child click is registered on tv_searchhistory here, so only whole-row item clicks
        // reach the adapter's listeners.
        helper.setText(R.id.tv_searchhistory, item.shipName);
    }
}
