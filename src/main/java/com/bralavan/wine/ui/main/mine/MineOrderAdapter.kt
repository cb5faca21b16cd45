/*
 * Draws each order entry from a ShopInnerBean. picSrc becomes the background resource of iv_icon,
 * so it must be a drawable id, and name fills tv_text.
 */
package com.bralavan.wine.ui.main.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R
import com.bralavan.wine.bean.ShopInnerBean

class MineOrderAdapter : BaseQuickAdapter<ShopInnerBean, BaseViewHolder>(R.layout.item_mine_order) {

    override fun convert(helper: BaseViewHolder, item: ShopInnerBean) {
        helper.setBackgroundRes(R.id.iv_icon, item.picSrc).setText(R.id.tv_text, item.name)
    }
}
