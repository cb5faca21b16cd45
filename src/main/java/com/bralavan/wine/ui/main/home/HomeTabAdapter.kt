/*
 * Draws each home tab as a label and an icon. item.img is applied as a background resource, so it
 * must hold a drawable resource id.
 */
package com.bralavan.wine.ui.main.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R
import com.bralavan.wine.bean.HomeTabData

class HomeTabAdapter : BaseQuickAdapter<HomeTabData, BaseViewHolder>(R.layout.item_home_tab) {
    override fun convert(helper: BaseViewHolder, item: HomeTabData) {
        helper.setText(R.id.tvTab, item.str).setBackgroundRes(R.id.ivTab, item.img)
    }
}
