/*
 * Binds articles to rows that show an image, titles, time, comment count and a like counter, and
 * can update the like state without a full rebind. setLikeFlag changes an item's flag and count,
 * then notifies with the payload "tvArticleLike". convertPayloads picks up that payload and
 * redraws only the like view through showLikeFlag, which convert also uses for a full bind.
 */
package com.bralavan.wine.ui.main.advisor

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R
import com.bralavan.wine.bean.ArticlesListBean
import com.bralavan.wine.utils.DkUIUtils
import com.bralavan.wine.utils.glide.GlideUtils

class ArticleCategoryAdapter :
    BaseQuickAdapter<ArticlesListBean.BodyBean.PageBean.ArticlesBean, BaseViewHolder>(
        R.layout.item_advisor_article
    ) {

    override fun convert(
        helper: BaseViewHolder,
        item: ArticlesListBean.BodyBean.PageBean.ArticlesBean
    ) {
        GlideUtils.setImageWithRadius(mContext, item.titleImageUrl, helper.getView<ImageView>(R.id.ivArticle), 8)
        helper.setText(R.id.tvArticleTitle, item.title)
        helper.setText(R.id.tvArticleSubTitle, item.secTitle)
        helper.setText(R.id.tvArticleTime, item.createTime)
        // Joining with "" makes the number a string, so setText does not treat the int as a
        // resource id.
        helper.setText(R.id.tvArticleComment, "" + item.commentsNumber)
        // Registers the like view for the adapter's child-click callback; the item changes only
        // when setLikeFlag is called.
        helper.addOnClickListener(R.id.tvArticleLike)
        showLikeFlag(item, helper)
    }


    override fun convertPayloads(
        helper: BaseViewHolder,
        item: ArticlesListBean.BodyBean.PageBean.ArticlesBean,
        payloads: MutableList<Any>
    ) {
        for (i in payloads) {
            // Other payloads are ignored, and repeated ones just redraw the same state.
            if (i.toString() == "tvArticleLike") {
                showLikeFlag(item, helper)
            }
        }
    }

    private fun showLikeFlag(
        item: ArticlesListBean.BodyBean.PageBean.ArticlesBean,
        helper: BaseViewHolder
    ) {
        val tvLike = helper.getView<TextView>(R.id.tvArticleLike)
        helper.setText(R.id.tvArticleLike, "" + item.likesNumber)
        if (item.likesFlag) {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(mContext, R.mipmap.ic_advisor_like_selected),
                null, null, null
            )
            tvLike.setTextColor(Color.parseColor("#8B342B"))
            tvLike.setCompoundDrawablePadding(DkUIUtils.dpToPx(mContext.resources, 6))
        } else {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(mContext, R.mipmap.ic_advisor_like),
                null, null, null
            )
            tvLike.setCompoundDrawablePadding(DkUIUtils.dpToPx(mContext.resources, 6))
            tvLike.setTextColor(Color.parseColor("#666666"))
        }
    }

    fun setLikeFlag(position: Int, isLike: Boolean) {

        // Throws if the position has no item. The count moves one step toward the new flag each
        // call, so liking an item with 5 likes twice gives 7.
        val item = getItem(position)!!
        item.likesFlag = isLike
        if (isLike) {
            item.likesNumber = item.likesNumber + 1
        } else {
            item.likesNumber = item.likesNumber - 1
        }

        notifyItemChanged(position,"tvArticleLike")
    }
}
