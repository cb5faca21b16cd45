/*
 * Binds each SearchResponse.ContentBean into an item_store_more cell for the all-stores grid: the
 * store name, the SEO description, and the banner image loaded through GlideUtils. It uses the
 * same layout and view ids as StoreAdapter, but shows the banner URL rather than the avatar URL.
 */
package com.bralavan.wine.ui.search.morestore

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R
import com.bralavan.wine.bean.SearchResponse
import com.bralavan.wine.utils.glide.GlideUtils

class MoreAdapter : BaseQuickAdapter<SearchResponse.ContentBean, BaseViewHolder>(R.layout.item_store_more) {

    override fun convert(helper: BaseViewHolder, item: SearchResponse.ContentBean) {
        helper.setText(R.id.store_name, item.storeName)
                .setText(R.id.tv_storeName, item.storeSeoDescription)
        GlideUtils.setImageWithUrl(helper.itemView.context, item.storeBannerUrl, helper.getView<ImageView>(R.id.iv_imageSrc))
    }

}
