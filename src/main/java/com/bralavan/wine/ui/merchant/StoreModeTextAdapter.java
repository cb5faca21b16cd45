/*
 * Binds text items to rows of item_mode_text_item, putting " · " before each text. A tapped item's
 * type and data go to IntentActivityUtils for navigation.
 */
package com.bralavan.wine.ui.merchant;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.SpecialResponse;
import com.bralavan.wine.utils.IntentActivityUtils;

import java.util.List;

public class StoreModeTextAdapter extends BaseQuickAdapter<SpecialResponse.ItemTypeAd, BaseViewHolder> {

    private int storeId = -1;

    public StoreModeTextAdapter(List<SpecialResponse.ItemTypeAd> data, int storeId) {
        super(R.layout.item_mode_text_item, data);
        this.storeId = storeId;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialResponse.ItemTypeAd item) {
        // For example, the text "Sale" becomes " · Sale"; a null text shows as " · null".
        helper.setText(R.id.tvText, String.format(" · %s", item.getText()));
        helper.itemView.setOnClickListener(v -> {
            toIntent(item);
        });
    }

    public void toIntent(SpecialResponse.ItemTypeAd bean) {
        IntentActivityUtils.BannerOrModuleIntentManage(mContext, bean.type, bean.data);
    }
}
