/*
 * Draws each function module as an icon and a name, with a count badge that shows only for
 * positive points.
 */
package com.bralavan.wine.ui.main.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R
import com.bralavan.wine.bean.ShopInnerBean

class MineFunctionAdapter : BaseQuickAdapter<ShopInnerBean, BaseViewHolder>(R.layout.item_mine_module) {

    override fun convert(helper: BaseViewHolder, item: ShopInnerBean) {
        // setGone shows tvNum only when point > 0. For example, point 0 hides the badge, and point
        // 3 shows it with the text "3".
        helper.setBackgroundRes(R.id.ivModule, item.picSrc).setText(R.id.tvModule, item.name)
                .setGone(R.id.tvNum, item.point > 0).setText(R.id.tvNum, item.point.toString() + "")

    }
}
