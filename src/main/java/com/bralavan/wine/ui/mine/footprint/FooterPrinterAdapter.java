/*
 * Binds each browse record into the item_footprint layout: name, price, V count, browse time,
 * sales count and image. Taps on the tv_shelves view are registered as child clicks of the
 * adapter.
 */
package com.bralavan.wine.ui.mine.footprint;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.GoodsBrowseBean;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.List;

/**
 * 描述：浏览足迹列表适配器
 */
public class FooterPrinterAdapter extends BaseQuickAdapter<GoodsBrowseBean.ContentBean, BaseViewHolder> {
    FooterPrinterAdapter(List<GoodsBrowseBean.ContentBean> data) {
        super(R.layout.item_footprint, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBrowseBean.ContentBean item) {
        // setGone shows a view only when its condition is true, so the V count appears only when
        // vnum is above zero, and the second-hand label only when secondHand is set. A price of 99
        // reads "¥99" and a vnum of 3 reads "3V".
        helper.addOnClickListener(R.id.tv_shelves)
                .setText(R.id.tv_goodsName, item.goodsName)
                .setText(R.id.tv_goodsPrice, String.format("¥%s", item.goodsPrice))
                .setText(R.id.tv_vnum, String.format("%sV", item.vnum))
                .setGone(R.id.tv_vnum, item.vnum > 0)
                .setText(R.id.tv_time, String.format("%s浏览", item.time))
                .setText(R.id.tv_goodsSaleNum, String.format("销量%s", item.goodsSaleNum))
                .setGone(R.id.tv_second_label, item.secondHand);
        // The image is loaded with the item view's own context.
        GlideUtils.setImageWithUrl(helper.itemView.getContext(), item.imageSrc, (ImageView) helper.getView(R.id.iv_imageSrc));
    }
}
