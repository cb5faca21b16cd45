/*
 * Binds each article to an item_advisor_person row: GlideUtils loads titleImageUrl into ivPerson
 * with a corner radius of 6, and tvPerson shows the title.
 */
package com.bralavan.wine.ui.main.advisor

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R
import com.bralavan.wine.bean.ArticlesListBean
import com.bralavan.wine.utils.glide.GlideUtils

class AdvisorPersonAdapter : BaseQuickAdapter<ArticlesListBean.BodyBean.PageBean.ArticlesBean, BaseViewHolder>(R.layout.item_advisor_person) {
    override fun convert(
        helper: BaseViewHolder,
        item: ArticlesListBean.BodyBean.PageBean.ArticlesBean
    ) {
        GlideUtils.setImageWithRadius(mContext,item.titleImageUrl,helper.getView<ImageView>(R.id.ivPerson),6)
        helper.setText(R.id.tvPerson,item.title)
    }
}
