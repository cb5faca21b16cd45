/*
 * Binds image items to list rows. Each row loads the item's image URL into ivImage with rounded
 * corners. A tap logs the item and hands its type and data to IntentActivityUtils, which opens the
 * matching page.
 */
package com.bralavan.wine.ui.merchant;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.SpecialResponse;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.IntentActivityUtils;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.List;

public class StoreModeImgAdapter extends BaseQuickAdapter<SpecialResponse.ItemTypeAd, BaseViewHolder> {
    private int storeId = -1;

    public StoreModeImgAdapter(int layoutResId, List<SpecialResponse.ItemTypeAd> data, int storeId) {
        super(layoutResId, data);
        this.storeId = storeId;

    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialResponse.ItemTypeAd item) {
        // The click listener is set again on every bind, so a recycled row always opens the item
        // it currently shows.
        GlideUtils.setCircleConnerImage(helper.itemView.getContext(), item.getImageUrl(), (ImageView) helper.getView(R.id.ivImage));
        helper.itemView.setOnClickListener(v -> {
            DkLogUtils.e("type", item.toString());
            toIntent(item);
        });
    }

    public void toIntent(SpecialResponse.ItemTypeAd bean) {
        IntentActivityUtils.BannerOrModuleIntentManage(mContext, bean.type, bean.data);
    }
}
