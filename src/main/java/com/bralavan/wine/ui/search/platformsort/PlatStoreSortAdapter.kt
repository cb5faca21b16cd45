/*
 * Binds each category into the store_sort item layout and shows its name. The background and text
 * colour switch on the isChecked flag. A null item or a false flag gets the unchecked look.
 */
package com.bralavan.wine.ui.search.platformsort

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R
import com.bralavan.wine.bean.CategoryResponseBean

class PlatStoreSortAdapter: BaseQuickAdapter<CategoryResponseBean.CategoryResponse, BaseViewHolder>(R.layout.store_sort){
    override fun convert(helper: BaseViewHolder, item: CategoryResponseBean.CategoryResponse?) {
        helper.setText(R.id.tv_name, item?.categoryName)
        helper.setBackgroundRes(R.id.tv_name, if (item?.isChecked == true) R.drawable.shape_rect_red else R.drawable.shape_rect_8f2f2)
        helper.setTextColor(R.id.tv_name, Color.parseColor(if (item?.isChecked == true) "#FFC60005" else "#FF555555"))
    }

}
