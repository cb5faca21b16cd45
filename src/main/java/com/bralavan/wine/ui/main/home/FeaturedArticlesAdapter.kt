/*
 * Fills each featured-article row from an ArticlesBean: the title image goes into iv_portrait with
 * rounded corners, and the title, secondary title and creation time go into the three text views.
 */
package com.bralavan.wine.ui.main.home

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R
import com.bralavan.wine.bean.ArticlesListBean

class FeaturedArticlesAdapter(data: List<ArticlesListBean.BodyBean.PageBean.ArticlesBean>) :
    BaseQuickAdapter<ArticlesListBean.BodyBean.PageBean.ArticlesBean, BaseViewHolder>(R.layout.item_featured_articles_adapter,data) {
    override fun convert(helper: BaseViewHolder, item: ArticlesListBean.BodyBean.PageBean.ArticlesBean) {
        val iv = helper.getView<ImageView>(R.id.iv_portrait)
        // asBitmap keeps the request on the bitmap path, so bitmapTransform can clip the image to
        // a 20 px corner radius.
        Glide.with(mContext)
            .asBitmap()
            .load(item.titleImageUrl)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
            .into(iv)
        helper.setText(R.id.tv_title,item.title)
        helper.setText(R.id.tv_content,item.secTitle)
        helper.setText(R.id.tv_date,item.createTime)
    }
}
