/*
 * Adapter for String items using layout_cardlist_opts; convert sets no views, so each row appears
 * as inflated.
 */
package com.bralavan.wine.ui.mine.tongbao.cardlist

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R

class OptsAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_cardlist_opts) {


    override fun convert(helper: BaseViewHolder, item: String?) {

    }

}
