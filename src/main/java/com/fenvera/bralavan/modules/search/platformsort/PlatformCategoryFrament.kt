/*
 * Lets the user pick categories in a three-column grid and enter price and v ranges, then hands
 * the combined filter to the host SearchActivity. onAttach keeps the host, and onActivityCreated
 * builds the grid and buttons before it starts the category request. A successful response fills
 * the adapter. Taps flip each item's isChecked flag inside the adapter's own data, so that data is
 * the only selection state, and both reset and confirm read it from there.
 */
package com.fenvera.bralavan.modules.search.platformsort

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseFragment
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.CategoryResponseBean
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.DkListener
import com.bralavan.wine.subscriber.DkSubscriber
import com.bralavan.wine.ui.search.SearchActivity
import com.bralavan.wine.ui.search.platformsort.PlatStoreSortAdapter
import com.bralavan.wine.ui.search.storesort.FilterData
import com.bralavan.wine.utils.DkUIUtils

class PlatformCategoryFrament : BaseFragment(), BaseQuickAdapter.OnItemClickListener {
    /**
     * Set only when the host is a SearchActivity; toConfirm reads it, so confirming needs such a
     * host.
     */
    lateinit var mSearchActivity: SearchActivity
    lateinit var storeSortAdapter: PlatStoreSortAdapter
    /**
     * Pixel spacings for the grid decoration: dp8 above every cell, dp5 to the right of every
     * cell, and dp5 to the left of cells outside the first column.
     */
    val dp8 = DkUIUtils.dpToPx(8)
    val dp5 = DkUIUtils.dpToPx(5)
        override fun setLayout(): Int {
        return R.layout.frament_store_category
    }

    override fun init(savedInstanceState: Bundle?) {

    }

    companion object {
        @JvmStatic
        fun newInstance(): PlatformCategoryFrament {
            return PlatformCategoryFrament()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SearchActivity) {
            mSearchActivity = context
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter must exist before getData runs, because the response callback passes its
        // list to storeSortAdapter.
        initView()
        getData()
    }

    private fun initView() {
        storeSortAdapter = PlatStoreSortAdapter()
        storeSortAdapter.setOnItemClickListener(this)
        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // The column is position mod 3; for example, position 4 gives 1, the middle
                // column, so it gets a dp5 left gap, while positions 0, 3 and 6 sit flush left.
                val left = when (position % 3) {
                    0 -> 0
                    else -> dp5
                }
                outRect.set(left, dp8, dp5, 0)
            }
        })
        mRecyclerView.layoutManager = GridLayoutManager(activity, 3)
        mRecyclerView.adapter = storeSortAdapter
        requireView().findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            // Reset clears only the category checks; the four range fields keep their text.
            for (data in storeSortAdapter.data) {
                data.isChecked = false
            }
            storeSortAdapter.notifyDataSetChanged()
        }
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            toConfirm()
        }
    }

    private fun toConfirm() {
        // Selected ids keep the adapter's order; with nothing checked the list is empty and the
        // filter is still sent.
        val checkedCategories = storeSortAdapter.data.filter {
            it.isChecked
        }
        // The range fields are passed on as trimmed text, without parsing or any check that min is
        // below max.
        val minPrice = requireView().findViewById<EditText>(R.id.et_min_price).text.toString().trim()
        val maxPrice = requireView().findViewById<EditText>(R.id.et_max_price).text.toString().trim()
        val minV = requireView().findViewById<EditText>(R.id.et_min_v).text.toString().trim()
        val maxV = requireView().findViewById<EditText>(R.id.et_max_v).text.toString().trim()
        val list = ArrayList(checkedCategories.map {
            it.categoryId
        })
        val data = FilterData(minPrice, maxPrice, minV, maxV, list)
        mSearchActivity.onSelectLabel(data)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = storeSortAdapter.getItem(position)
        // When getItem gives null nothing is toggled, but the whole list is still redrawn.
        if (item != null) item.isChecked = !item.isChecked
        storeSortAdapter.notifyDataSetChanged()

    }

    private fun getData() {
        getLabels()
    }

    private fun getLabels() {
        // 获取分类标签
        RetrofitHelper.getInstance()
                .apiService
                .getCategory()
                .compose(BasePresenter.getTransformer())
                .subscribe(DkSubscriber<CategoryResponseBean>(activity, javaClass, object : DkListener<CategoryResponseBean>() {
                    override fun onSuccess(t: CategoryResponseBean?) {
                        t?.apply {
                            // A null response is ignored and the grid stays as it was.
                            showLabels(t.categoryList)
                        }
                    }

                    override fun onFailure(t: CategoryResponseBean?) {
                    }

                }))
    }

    private fun showLabels(myLabels: MutableList<CategoryResponseBean.CategoryResponse>) {
        // Replaces the adapter's list with the response list, so any earlier checks are dropped.
        storeSortAdapter.setNewData(myLabels)
    }
}
