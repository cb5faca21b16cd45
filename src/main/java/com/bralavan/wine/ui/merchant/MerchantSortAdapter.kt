/*
 * Draws each MyLabel as a tag whose background and text color follow its isSelected flag. The
 * adapter keeps no selection state of its own, so whatever changes the flags must refresh the
 * adapter. A null item gets null text and the unselected style.
 */
package com.bralavan.wine.ui.merchant

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R
import com.bralavan.wine.bean.MyLabel

class MerchantSortAdapter : BaseQuickAdapter<MyLabel, BaseViewHolder>(R.layout.store_sort) {

    override fun convert(helper: BaseViewHolder, item: MyLabel?) {
        helper.setText(R.id.tv_name, item?.name)
        helper.setBackgroundRes(
            R.id.tv_name, if (item?.isSelected == true) {
                R.drawable.shape_rect_red
            } else {
                R.drawable.shape_rect_8f2f2
            }
        )
        helper.setTextColor(
            R.id.tv_name, Color.parseColor(
                if (item?.isSelected == true) {
                    "#FFC60005"
                } else {
                    "#FF555555"
                }
            )
        )
    }
}
