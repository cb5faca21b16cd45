/*
 * Adapter that shows each MyLabel as one item_mylabel row. The label name goes into tv_search, and
 * tv_num is always set to empty text.
 */
package com.bralavan.wine.ui.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.MyLabel;

public class MyLabelAdapter extends BaseQuickAdapter<MyLabel, BaseViewHolder> {

    public MyLabelAdapter() {
        super(R.layout.item_mylabel);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLabel item) {
        // tv_num is blanked for every row, so a reused row never shows text left over from another
        // item.
        helper.setText(R.id.tv_search, item.getName())
                .setText(R.id.tv_num, "");
    }
}
