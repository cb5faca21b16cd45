/*
 * Shows each ad entry as one rounded image in the row layout the caller passes, which must contain
 * ivImage, and on tap logs the entry and hands its type and data to IntentActivityUtils for
 * navigation.
 */
package com.bralavan.wine.ui.modeAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.SpecialResponse;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.IntentActivityUtils;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.List;

public class ModeImgAdapter extends BaseQuickAdapter<SpecialResponse.ItemTypeAd, BaseViewHolder> {
    public ModeImgAdapter(int layoutId, List<SpecialResponse.ItemTypeAd> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialResponse.ItemTypeAd item) {
        GlideUtils.setCircleConnerImage(helper.itemView.getContext(), item.getImageUrl(), (ImageView) helper.getView(R.id.ivImage));
        helper.itemView.setOnClickListener(v -> {
            DkLogUtils.e("type", item.toString());
            toIntent(item);
        });
    }

    /**
     * Reads the type and data fields directly and passes the adapter's mContext, while the image
     * load above uses the row view's own context.
     */
    public void toIntent(SpecialResponse.ItemTypeAd item) {
        IntentActivityUtils.BannerOrModuleIntentManage(mContext, item.type, item.data);
    }
}
