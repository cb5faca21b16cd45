/*
 * Shows a store's labels in a three-column grid where the user toggles them, then hands the chosen
 * label ids and four typed bounds to the host activity. The store id reaches the fragment through
 * the arguments bundle built by newInstance. onActivityCreated builds the list first and then
 * requests the labels, and a successful result replaces the adapter data. Selection lives in each
 * MyLabel's isSelected flag: item clicks flip it, reset clears it and confirm reads it. Confirm
 * reports through the listener that onAttach stores when the host implements OnDrawerOpenListener.
 */
package com.bralavan.wine.ui.search.storesort

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseFragment
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.MyLabel
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.DkListenerV1
import com.bralavan.wine.subscriber.DkSubscriberV1
import com.bralavan.wine.ui.search.OnDrawerOpenListener
import com.bralavan.wine.utils.DkUIUtils

import kotlinx.android.synthetic.main.frament_store_category.view.*

class StoreCategoryFragment : BaseFragment(), BaseQuickAdapter.OnItemClickListener {
    companion object {
        const val mStoreIdKey = "mStoreId"

        @JvmStatic
        fun newInstance(mStoreId: Int? = -1): StoreCategoryFragment = StoreCategoryFragment().apply {
            // A null mStoreId is stored as a null value, so getInt later falls back to its -1
            // default.
            arguments = bundleOf(mStoreIdKey to mStoreId)
        }
    }

    // Stays -1 until getData reads the arguments, and -1 is then sent to getStoreLabels unchanged.
    private var mStoreId = -1
    lateinit var storeSortAdapter: StoreSortAdapter
    val dp8 = DkUIUtils.dpToPx(8)
    val dp5 = DkUIUtils.dpToPx(5)

    override fun setLayout(): Int = R.layout.frament_store_category

    override fun init(savedInstanceState: Bundle?) {
    }

    lateinit var mOnDrawerlaoutListener: OnDrawerOpenListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnDrawerOpenListener) {
            mOnDrawerlaoutListener = context
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initView must run first, because showLabels and the click handlers use the lateinit
        // adapter it creates.
        initView()
        getData()
    }

    private fun initView() {
        storeSortAdapter = StoreSortAdapter().apply { onItemClickListener = this@StoreCategoryFragment }
        requireView().mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                // The column comes from position % 3 to match the three-span grid. Position 4 is
                // column 1 and gets a dp5 left gap, while positions 0, 3 and 6 start flush at 0.
                val left = when (childAdapterPosition % 3) {
                    0 -> 0
                    else -> dp5
                }
                outRect.set(left, dp8, dp5, 0)
            }
        })
        requireView().mRecyclerView.layoutManager = GridLayoutManager(activity, 3)
        requireView().mRecyclerView.adapter = storeSortAdapter
        requireView().tv_reset.setOnClickListener {
            // Reset clears only the label selection; the price and v fields keep their text.
            for (storeCategory in storeSortAdapter.data) {
                storeCategory.isSelected = false
            }
            storeSortAdapter.notifyDataSetChanged()
        }
        requireView().tv_confirm.setOnClickListener {
            toConfirm()
        }
    }

    private fun toConfirm(){
        // The ids follow adapter order, not click order.
        val selectedCategory = storeSortAdapter.data.filter {myLabel -> myLabel.isSelected}
        // The bounds stay trimmed strings and may be empty; no number parsing happens here.
        val lowestPrice = requireView().et_min_price.text.toString().trim()
        val highestPrice = requireView().et_max_price.text.toString().trim()
        val lowestv = requireView().et_min_v.text.toString().trim()
        val highestv = requireView().et_max_v.text.toString().trim()
        mOnDrawerlaoutListener.onSelectLabel(
            FilterData(
                labelIds = arrayListOf<Int>().apply {
                    addAll(selectedCategory.map { it.id })
                },
                lowestPrice = lowestPrice,
                highestPrice = highestPrice,
                lowestv = lowestv,
                highestv = highestv
            )
        )
    }

    private fun getData() {
        // A missing arguments bundle keeps the current -1, and a missing key returns the -1
        // default.
        mStoreId = arguments?.getInt(mStoreIdKey, -1) ?: mStoreId
        getLabels(mStoreId)
    }

    private fun getLabels(mStoreId: Int) {
        RetrofitHelper.getInstance().apiService
            .getStoreLabels(mStoreId)
            .compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriberV1<ArrayList<MyLabel>>(activity, javaClass, object : DkListenerV1<ArrayList<MyLabel>>() {
                override fun onSuccess(myLabels: ArrayList<MyLabel>, code: String, message: String) {
                    showLabels(myLabels)
                }

                // A failed request leaves the grid as it was, which is empty on first load.
                override fun onFailure(myLabels: ArrayList<MyLabel>, code: String, message: String) {

                }
            }))
    }



    private fun showLabels(t: ArrayList<MyLabel>) {
        // setNewData replaces the list, so earlier selection flags go with the old items.
        storeSortAdapter.setNewData(t)
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

            // getItem returns null for an out-of-range position, and then the toggle is skipped.
            storeSortAdapter.getItem(position)?.run {
                isSelected = !isSelected
            }
            storeSortAdapter.notifyDataSetChanged()
        }
}
