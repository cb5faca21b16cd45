/*
 * Draws each buyer-center entry from a ShopInnerBean. picSrc becomes the background resource of
 * iv, so it must be a drawable id, and name fills tv.
 */
package com.bralavan.wine.ui.main.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R
import com.bralavan.wine.bean.ShopInnerBean

class MineBuyerCenterAdapter : BaseQuickAdapter<ShopInnerBean, BaseViewHolder>(R.layout.item_mine_buyer_center) {
    override fun convert(helper: BaseViewHolder, item: ShopInnerBean) {
        helper.setBackgroundRes(R.id.iv, item.picSrc).setText(R.id.tv, item.name)
    }
}
