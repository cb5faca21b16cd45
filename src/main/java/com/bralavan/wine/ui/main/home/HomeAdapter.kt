/*
 * Each String row inflates item_empty, and convert binds nothing, so every row shows the bare
 * layout.
 */
package com.bralavan.wine.ui.main.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R

class HomeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_empty) {
    override fun convert(helper: BaseViewHolder, item: String?) {

    }
}
