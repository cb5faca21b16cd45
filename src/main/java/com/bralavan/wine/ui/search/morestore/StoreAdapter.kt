/*
 * Binds each StoreRecommandResponse.StoreBean into an item_store_more cell for the recommended and
 * hot grids: the store name, the SEO description, and the avatar image loaded through GlideUtils.
 * It uses the same layout and view ids as MoreAdapter, which shows the banner URL instead.
 */
package com.bralavan.wine.ui.search.morestore

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R
import com.bralavan.wine.bean.StoreRecommandResponse
import com.bralavan.wine.utils.glide.GlideUtils

class StoreAdapter : BaseQuickAdapter<StoreRecommandResponse.StoreBean, BaseViewHolder>(R.layout.item_store_more) {

    override fun convert(helper: BaseViewHolder, item: StoreRecommandResponse.StoreBean) {
        helper.setText(R.id.store_name, item.storeName)
                .setText(R.id.tv_storeName, item.storeSeoDescription)
        GlideUtils.setImageWithUrl(helper.itemView.context, item.storeAvatarUrl, helper.getView<ImageView>(R.id.iv_imageSrc))
    }

}
