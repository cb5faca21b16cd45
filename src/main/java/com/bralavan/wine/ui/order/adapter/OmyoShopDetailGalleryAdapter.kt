/*
 * Shows a shop's image gallery, where each String item is an image URL that GlideUtils loads into
 * the row's ImageView.
 */
package com.bralavan.wine.ui.order.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R
import com.bralavan.wine.utils.glide.GlideUtils

/**
 * 店铺详情图片适配器
 */
class OmyoShopDetailGalleryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_shop_detail_gallary) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        val view = helper.getView<ImageView>(R.id.image)
        // The row view's context is used for loading, and the URL is passed on unchanged, null
        // included.
        GlideUtils.setImageWithUrl(helper.itemView?.getContext(), item, view)
    }
}
