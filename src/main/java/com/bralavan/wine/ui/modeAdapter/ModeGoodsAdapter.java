/*
 * Binds goods entries into rows of a caller-chosen layout, showing name, a V-suffixed number, a
 * yuan price and a rounded image, and opens WebActivity for the entry's common id when the row is
 * tapped.
 */
package com.bralavan.wine.ui.modeAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.SpecialResponse;
import com.bralavan.wine.ui.web.WebActivity;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.List;

public class ModeGoodsAdapter extends BaseQuickAdapter<SpecialResponse.ItemTypeGoods, BaseViewHolder> {
    public ModeGoodsAdapter(int layoutId, List<SpecialResponse.ItemTypeGoods> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialResponse.ItemTypeGoods item) {
        helper.setText(R.id.tv_goodsName, item.getGoodsName())
                .setText(R.id.tv_vnum, String.format("%sV", item.getVnum()))
                .setText(R.id.tv_goodsPrice, String.format("￥%s", item.getGoodsPrice()));

        GlideUtils.setImageWithRadius(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.iv_imageSrc), 5);
        helper.itemView.setOnClickListener(v -> {
            WebActivity.startCommonIdThis(mContext, item.getCommonId());
        });
    }
}
