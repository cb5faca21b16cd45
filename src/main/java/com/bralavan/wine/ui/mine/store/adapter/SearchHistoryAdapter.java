/*
 * Binds a list of plain strings, one per row, into the tv_searchhistory text view of
 * item_search_history_adapter, and passes taps on that text view to the adapter's item-child click
 * listener along with the row position.
 */
package com.bralavan.wine.ui.mine.store.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHistoryAdapter(@Nullable List<String> data) {
        super(R.layout.item_search_history_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_searchhistory, item);
        helper.addOnClickListener(R.id.tv_searchhistory);
    }
}
