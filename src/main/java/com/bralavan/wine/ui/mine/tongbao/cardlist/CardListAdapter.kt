/*
 * Binds each BankCard to an item_card_list row. The name line is the bank plus a suffix when
 * BankType is 1, the code line shows the account's last four characters, tvDefault shows only for
 * the default card, and GlideUtils loads bankPic into ivCard.
 */
package com.bralavan.wine.ui.mine.tongbao.cardlist

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R
import com.bralavan.wine.bean.BankCard
import com.bralavan.wine.utils.glide.GlideUtils

class CardListAdapter : BaseQuickAdapter<BankCard, BaseViewHolder>(R.layout.item_card_list) {

    override fun convert(helper: BaseViewHolder, item: BankCard?) {
        // A null item returns early, so the recycled row keeps whatever it showed before.
        item ?: return
        val sbank = item?.bank
        // Only BankType 1 gets the bracketed suffix; any other value appends nothing.
        val sbankType = if (item?.BankType == 1) "(对公)" else ""
        // maxOf clamps the start at 0, so "6222001234" shows "1234" and a three-character account
        // "123" shows whole.
        helper.setText(
            R.id.tvBankName,
            String.format("%s%s", sbank, sbankType)
        )
            .setText(
                R.id.tvBankCode,
                String.format(
                    "尾号%s储蓄卡",
                    item.bankAccount?.let { it.subSequence(maxOf(it.length - 4, 0), it.length) }
                )
            )
            .setVisible(R.id.tvDefault, item?.defaultX == true)

        GlideUtils.setImageWithUrl(
            helper.itemView.context,
            item?.bankPic,
            helper.getView(R.id.ivCard)
        )
    }
}
