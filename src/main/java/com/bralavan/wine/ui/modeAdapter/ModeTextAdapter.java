/*
 * Lists ad entries as single text lines in a fixed row layout, each prefixed with a spaced middle
 * dot, and routes a tapped line through IntentActivityUtils by its type and data.
 */
package com.bralavan.wine.ui.modeAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.SpecialResponse;
import com.bralavan.wine.utils.IntentActivityUtils;

import java.util.List;

public class ModeTextAdapter extends BaseQuickAdapter<SpecialResponse.ItemTypeAd, BaseViewHolder> {
    public ModeTextAdapter(List<SpecialResponse.ItemTypeAd> data) {
        super(R.layout.item_mode_text_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialResponse.ItemTypeAd item) {
        // For example, an entry whose text is "New arrivals" displays as " · New arrivals".
        helper.setText(R.id.tvText, String.format(" · %s", item.getText()));
        helper.itemView.setOnClickListener(v -> {
            toIntent(item);
        });
    }

    public void toIntent(SpecialResponse.ItemTypeAd item) {
        IntentActivityUtils.BannerOrModuleIntentManage(mContext, item.type, item.data);
    }
}
