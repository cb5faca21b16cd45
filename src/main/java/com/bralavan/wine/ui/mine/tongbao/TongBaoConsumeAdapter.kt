/*
 * Binds each TongBaoBalanceItemInfo to an item_tongbao_consume row, showing only its platform time
 * after a label prefix and its amount formatted by NumberUtils.getTwoNumStr2.
 */
package com.bralavan.wine.ui.mine.tongbao

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R
import com.bralavan.wine.bean.updatebean.TongBaoBalanceItemInfo
import com.bralavan.wine.utils.NumberUtils

class TongBaoConsumeAdapter :BaseQuickAdapter<TongBaoBalanceItemInfo,BaseViewHolder>(R.layout.item_tongbao_consume){
    override fun convert(helper: BaseViewHolder, item: TongBaoBalanceItemInfo) {
        helper.setText(R.id.tvTime,"交易时间:${item.platTime}")
            .setText(R.id.tvPrice,"${NumberUtils.getTwoNumStr2(item.amt)}")
    }
}
