/*
 * Binds each ITServiceOrderBean to an item_it_service row, choosing the status label and the pay
 * button from orderStatusTypeId.
 */
package com.bralavan.wine.ui.mine.it_service

import com.bralavan.wine.R
import com.bralavan.wine.bean.updatebean.ITServiceOrderBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The tech-service fee months: paid (status 5) or unpaid with a pay button (tvPay).
 */
class ITServiceAdapter(data: List<ITServiceOrderBean>) :
    BaseQuickAdapter<ITServiceOrderBean, BaseViewHolder>(R.layout.item_it_service, data) {

    override fun convert(helper: BaseViewHolder, item: ITServiceOrderBean) {
        // Only status 5 counts as paid: 5 shows 已支付 with tvPay gone. Any other value, say 3, shows
        // 待支付 and keeps the button, whose taps go to the host's child-click listener.
        val paid = item.orderStatusTypeId == 5
        helper.setText(R.id.tvStatus, if (paid) "已支付" else "待支付")
            .setGone(R.id.tvPay, !paid)
            .addOnClickListener(R.id.tvPay)
    }
}
