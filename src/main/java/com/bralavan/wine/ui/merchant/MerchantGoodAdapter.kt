/*
 * Shows merchant labels as a single-select list where a tap toggles one label, tracked by each
 * MyLabel's isSelected flag. mLastIndex holds the selected row, or -1 when none is selected.
 * changeStatus updates the flags and that index, redraws every row, and then reports the tapped
 * label to the listener, on select and on deselect alike.
 */
package com.bralavan.wine.ui.merchant

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R
import com.bralavan.wine.bean.MyLabel
import com.bralavan.wine.utils.DkLogUtils

class MerchantGoodAdapter(val onLabelSelectListener: OnLabelSelectListener) :
    BaseQuickAdapter<MyLabel, BaseViewHolder>(R.layout.store_sort_good) {

    private var mLastIndex = -1

    override fun convert(helper: BaseViewHolder, item: MyLabel) {
        helper.setText(R.id.tv_name, item.name)
        // While nothing is selected, either before any tap or after the last selection is cleared,
        // the label with id 0 is drawn as checked even though its isSelected flag stays false.
        if (mLastIndex == -1 && item.id == 0) {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_store_label_check)
            helper.setTextColor(R.id.tv_name, Color.parseColor("#E00056"))
        } else {
            helper.setBackgroundRes(
                R.id.tv_name,
                if (!item.isSelected) R.drawable.shape_store_label_uncheck else R.drawable.shape_store_label_check
            )
            helper.setTextColor(
                R.id.tv_name,
                Color.parseColor(if (!item.isSelected) "#999999" else "#E00056")
            )
        }
        helper.itemView.setOnClickListener {
            changeStatus(item, helper.adapterPosition)
        }
    }

    private fun changeStatus(item: MyLabel, position: Int) {
        val mEntity = mData[position]
        // Example: with row 2 selected, tapping row 5 sets row 5 true, clears row 2 and stores 5;
        // tapping row 5 again clears it and resets the index to -1.
        when {
            mLastIndex == -1 -> {
                mEntity.isSelected = true
                mLastIndex = position
            }
            mLastIndex == position -> {
                mEntity.isSelected = false
                mLastIndex = -1
            }
            else -> {
                // 当前位置
                mEntity.isSelected = true
                val old = mData[mLastIndex]
                old.isSelected = false
                mLastIndex = position
            }
        }
        DkLogUtils.d("ItemEntity---", "mLastIndex: $mLastIndex")
        notifyDataSetChanged()
        onLabelSelectListener.onSelected(item)
    }

    interface OnLabelSelectListener {
        fun onSelected(item: MyLabel)
    }

}
