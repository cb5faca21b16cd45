/*
 * Binds each second-level category row: its label plus a nested three-column grid of its
 * third-level children. Tapping a grid cell opens SecondCategoryActivity with the ids of all three
 * levels. The level-one id comes from mCategoryId1, which the hosting fragment sets through
 * setCategoryId1.
 */
package com.bralavan.wine.ui.main.category

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R
import com.bralavan.wine.bean.CategoryResponseBean
import com.bralavan.wine.ui.search.secondcategory.SecondCategoryActivity

/**
 * 二级分类列表适配器
 */
class SortList2Adapter : BaseQuickAdapter<CategoryResponseBean.CategoryResponse, BaseViewHolder>(R.layout.layout_item_sort2) {

    /**
     * Level-one id of the selected parent; it stays -1 until setCategoryId1 is called.
     */
    var mCategoryId1 = -1

    override fun convert(helper: BaseViewHolder, item: CategoryResponseBean.CategoryResponse) {
        helper.setText(R.id.tv_label, item.categoryName)
        // A new child adapter and grid are built on every bind, so a recycled row never keeps the
        // previous row's items or click handler.
        val sortList3Adapter = SortList3Adapter()
        helper.getView<RecyclerView>(R.id.recycler3).run {
            layoutManager = GridLayoutManager(helper.itemView.context, 3)
            adapter = sortList3Adapter
        }
        sortList3Adapter.setOnItemClickListener { adapter, view, position ->
            sortList3Adapter.getItem(position)?.let {
                // mCategoryId1 is read when the tap happens, not when the row was bound, so a
                // later setCategoryId1 call also reaches rows already on screen.
                mContext.startActivity(Intent(mContext, SecondCategoryActivity::class.java).apply {
                    putExtra("key_category_name", it.categoryName)
                    putExtra("key_catefory_1", mCategoryId1)//父季目录一 categoryId1
                    putExtra("key_category_2", item.categoryId)//二级目录 categoryId2
                    putExtra("key_catefory_3", it.categoryId)//三级目录 categoryId3
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })

            }
        }
        // The grid shows whatever third-level list the second-level item holds.
        sortList3Adapter.setNewData(item.categoryList)
    }


    fun setCategoryId1(categoryId: Int) {
        mCategoryId1 = categoryId
    }

}
