/*
 * Filter panel for merchant search. It has a three-column grid of toggleable labels and min/max
 * price and v inputs. The confirm button packs them into a FilterData and hands it to the host's
 * MerchantListener. onAttach captures the host, onActivityCreated builds the grid, and setNewData
 * pulls the host's myLabels into the adapter. Selection lives on each MyLabel's isSelected flag:
 * taps flip it and reset clears it.
 */
package com.bralavan.wine.ui.merchant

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
import com.bralavan.wine.bean.MyLabel
import com.bralavan.wine.ui.search.storesort.FilterData
import com.bralavan.wine.utils.DkUIUtils

class MerchantCategoryFragment : BaseFragment(), BaseQuickAdapter.OnItemClickListener {
    /**
     * Created in initView, so any use before onActivityCreated throws.
     */
    lateinit var storeSortAdapter: MerchantSortAdapter

    /**
     * Set only if the host implements MerchantListener. toConfirm reads it, so without such a host
     * the confirm button throws.
     */
    lateinit var mOnDrawableListener: MerchantListener

    /**
     * Null unless the host is a MerchantUpdateActivity. Only setNewData reads it.
     */
    var mParentActivity: MerchantUpdateActivity? = null


    /**
     * Flips the tapped label's selection. A null item is skipped, but the whole grid is still
     * redrawn.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = storeSortAdapter.getItem(position)
        if (item != null) {
            item.isSelected = (!item.isSelected)
        }
        storeSortAdapter.notifyDataSetChanged()
    }

    override fun setLayout(): Int {
        return R.layout.frament_store_category
    }

    override fun init(savedInstanceState: Bundle?) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MerchantListener) {
            mOnDrawableListener = context
        }
        if (context is MerchantUpdateActivity) {
            mParentActivity = context
        }
    }

    /**
     * initView looks views up through requireView, so it must run once the view exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    /**
     * Valid only after initView has created the adapter. It does nothing when the host is not a
     * MerchantUpdateActivity, and otherwise replaces the grid's list with the host's labels.
     */
    fun setNewData() {
        mParentActivity?.let { storeSortAdapter.setNewData(it.myLabels) }
    }

    /**
     * Pixel sizes for the grid spacing, converted from 8 dp and 5 dp when the fragment is
     * constructed.
     */
    val dp8 = DkUIUtils.dpToPx(8)
    val dp5 = DkUIUtils.dpToPx(5)
    private fun initView() {
        storeSortAdapter = MerchantSortAdapter()
        storeSortAdapter.onItemClickListener = this
        requireView().findViewById<TextView>(R.id.textView106).visibility = View.INVISIBLE
        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        mRecyclerView.visibility = View.INVISIBLE
        mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // first column gets no left spacing
                val left = when {
                    // With three columns, positions 0, 3 and 6 are in the first column and get
                    // left 0, while position 4 gets dp5.
                    position % 3 == 0 -> {
                        0
                    }
                    else -> {
                        dp5
                    }
                }
                // Every cell gets dp8 above and dp5 on its right, with no bottom gap.
                outRect.set(left, dp8, dp5, 0)
            }
        })
        // The span count 3 must match the % 3 used in the decoration above.
        mRecyclerView.layoutManager = GridLayoutManager(activity, 3)
        mRecyclerView.adapter = storeSortAdapter
        requireView().findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            // Reset clears only the label selections. The price and v fields keep their text.
            storeSortAdapter.data.forEach {
                it.isSelected = false
            }
            storeSortAdapter.notifyDataSetChanged()
        }
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            toConfirm()
        }
    }

    private fun toConfirm() {
        val selectedLabels: MutableList<MyLabel> = storeSortAdapter.data.asSequence().filter {
            it.isSelected
        }.toMutableList()

        // Price and V bounds are passed as trimmed text, possibly empty. labelIds holds the ids of
        // selected labels in grid order.
        val filterData = FilterData(
            lowestPrice = requireView().findViewById<EditText>(R.id.et_min_price).text.toString().trim(),
            highestPrice = requireView().findViewById<EditText>(R.id.et_max_price).text.toString().trim(),
            lowestv = requireView().findViewById<EditText>(R.id.et_min_v).text.toString().trim(),
            highestv = requireView().findViewById<EditText>(R.id.et_max_v).text.toString().trim(),
            labelIds = ArrayList(selectedLabels.map {
                it.id
            })
        )
        // Sends the full label list, selected and unselected, next to the filter. The cast
        // requires the adapter's list to be an ArrayList.
        mOnDrawableListener.onSelectLabel(filterData, storeSortAdapter.data as ArrayList<MyLabel>)
    }

    companion object {
        @JvmStatic
        fun newInstance() = MerchantCategoryFragment()
    }
}
