/*
 * Fills item_home_notice rows from article beans and sets only the title view. No click handling
 * is attached here, so any is left to whoever uses the adapter.
 */
package com.bralavan.wine.ui.main.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R
import com.bralavan.wine.bean.ArticlesListBean

/**
 * 滚动新闻: one title line per article.
 */
class HomeNewsAdapter : BaseQuickAdapter<ArticlesListBean.BodyBean.PageBean.ArticlesBean, BaseViewHolder>(R.layout.item_home_notice) {
    override fun convert(helper: BaseViewHolder, item: ArticlesListBean.BodyBean.PageBean.ArticlesBean) {
        helper.setText(R.id.tvNotice, item.title)
    }
}
