/*
 * Binds each store label into the store_sort item layout and shows its name. The background
 * drawable and text colour switch on isSelected, and a null item or false flag draws the
 * unselected look. Because of this, the fragment only flips flags and calls notifyDataSetChanged.
 */
package com.bralavan.wine.ui.search.storesort

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R
import com.bralavan.wine.bean.MyLabel

class StoreSortAdapter : BaseQuickAdapter<MyLabel, BaseViewHolder>(R.layout.store_sort) {

    override fun convert(helper: BaseViewHolder, item: MyLabel?) {
        helper.setText(R.id.tv_name, item?.name)
        helper.setBackgroundRes(
            R.id.tv_name,
            if (item?.isSelected == true) R.drawable.shape_rect_red else R.drawable.shape_rect_8f2f2

        )
        helper.setTextColor(
            R.id.tv_name,
            Color.parseColor(
                if (item?.isSelected == true) "#FFC60005" else "#FF555555"

            )
        )


    }
}
