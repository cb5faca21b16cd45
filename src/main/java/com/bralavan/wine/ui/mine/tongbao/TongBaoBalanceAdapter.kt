/*
 * Binds each TongBaoBalanceItemInfo record to an item_card_wu_jie row through BaseQuickAdapter's
 * convert callback. It shows the bank order id, the amount formatted by NumberUtils.getTwoNumStr2,
 * the platform time and a status label whose text and color both come from the record's state.
 */
package com.bralavan.wine.ui.mine.tongbao

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R
import com.bralavan.wine.bean.updatebean.TongBaoBalanceItemInfo
import com.bralavan.wine.utils.NumberUtils

class TongBaoBalanceAdapter:BaseQuickAdapter<TongBaoBalanceItemInfo,BaseViewHolder>(R.layout.item_card_wu_jie) {
    override fun convert(helper: BaseViewHolder, item: TongBaoBalanceItemInfo) {
        helper.setText(R.id.tvOrderNo,"订单号:${item.bankOrderId}")
            .setText(R.id.tvOrderPrice,"${NumberUtils.getTwoNumStr2(item.amt)}")
            .setText(R.id.tvOrderDate,item.platTime)
            .setText(R.id.tvOrderType, getTypeName(item.state))
            .setTextColor(R.id.tvOrderType,getTypeTextColor(item.state))
    }

    /**
     * Maps state codes 0, 1 and -1 to three labels, and null or any other code to an empty label.
     */
    private fun getTypeName(state: Int?): String {
            return when (state){
                0 -> "失败"
                1 -> "成功"
                -1 -> "处理中"
                else -> ""
            }
    }

    /**
     * Uses the same three codes as getTypeName, so each label keeps its matching color; any other
     * value gets a fourth default color.
     */
    private fun getTypeTextColor(state: Int): Int {
        return when (state){
            0 -> Color.parseColor("#C60008")
            1 -> Color.parseColor("#96CC00")
            -1 -> Color.parseColor("#FF8900")
            else -> Color.parseColor("#999999")
        }
    }
}
