/*
 * Draws each category tab from a HomeCategoryTabBean as a name plus an image loaded from a URL.
 * The data list passed in becomes the adapter's list.
 */
package com.bralavan.wine.ui.main.home

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R
import com.bralavan.wine.bean.updatebean.HomeCategoryTabBean
import com.bralavan.wine.utils.glide.GlideUtils

class HomeCategoryTabAdapter(data: ArrayList<HomeCategoryTabBean>) : BaseQuickAdapter<HomeCategoryTabBean, BaseViewHolder>(R.layout.item_home_category_tab, data) {

    override fun convert(helper: BaseViewHolder, item: HomeCategoryTabBean) {
        helper.setText(R.id.tvCategory, item.categoryName)
        // Loading goes through GlideUtils with the adapter's context.
        GlideUtils.setImageWithUrl(mContext, item.specialImageUrl, helper.getView<ImageView>(R.id.ivCategory))
    }
}
