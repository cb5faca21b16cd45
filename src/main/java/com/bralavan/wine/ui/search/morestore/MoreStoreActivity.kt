/*
 * Shows three three-column store grids: recommended, hot and all stores. init calls initView
 * first, which creates the lateinit adapters, and then initData, which concatenates two requests
 * and sends each response to onGetSuccess. onGetSuccess picks the target adapters by the type of
 * the response body. All three adapters report clicks to onItemClick, which takes the store id
 * from whichever bean was tapped and opens MerchantUpdateActivity. The hot and all-stores grids
 * reuse the recommended grid's recycled view pool.
 */
package com.bralavan.wine.ui.search.morestore

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.SearchResponse
import com.bralavan.wine.bean.StoreRecommandResponse
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.BaseResponseBeanV1
import com.bralavan.wine.ui.merchant.MerchantUpdateActivity
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.utils.DkUIUtils
import com.bralavan.wine.view.toobar.ToolbarBuilder
import kotlinx.android.synthetic.main.activitdy_more_store.*
import rx.Observable

/**
 * 所有店铺
 *
 */
class MoreStoreActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener {
    /**
     * Path passed to getDataForSearchFrag for the all-stores list; it is sent with an empty
     * parameter map.
     */
    private val store = "/v1/store"
    /**
     * Pixel spacing used by all three item decorations: dp7 is the horizontal gap and dp10 is the
     * gap below each cell.
     */
    val dp7 = DkUIUtils.dpToPx(7)

    val dp10 = DkUIUtils.dpToPx(10)


    /**
     * Assigned only in initView, so any access before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mRecommendAdapter: StoreAdapter
    lateinit var mHotAdapter: StoreAdapter
    lateinit var mMoreAdapter: MoreAdapter
    override fun setLayout(): Int {
        return R.layout.activitdy_more_store
    }

    /**
     * The order matters: the responses requested in initData are written into adapters that only
     * exist once initView has run.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initData() {
        val apiService = RetrofitHelper.getInstance().apiService
        val sotrreMoreRecommend = apiService.sotrreMoreRecommend()
        val map: HashMap<String, Any> = HashMap()
        val dataForSearchFrag = apiService.getDataForSearchFrag(store, map)
        // concat subscribes to dataForSearchFrag only after sotrreMoreRecommend completes, so the
        // recommend body always arrives first and each body reaches onGetSuccess separately. An
        // error in either request ends the stream and shows its message as a toast. If the first
        // request fails, the second is never made.
        Observable.concat(sotrreMoreRecommend, dataForSearchFrag)
            .compose(BasePresenter.getTransformer())
            .subscribe(
                { baseResponseBeanV1: BaseResponseBeanV1<*> -> onGetSuccess(baseResponseBeanV1) }
            ) { throwable: Throwable ->
                DkToastUtils.showToast(
                    throwable.message
                )
            }
    }

    /**
     * The body is star-projected, so it is dispatched by runtime type. A StoreRecommandResponse
     * fills both the recommended and hot grids, a SearchResponse fills the all-stores grid, and
     * any other type, including null, is ignored.
     */
    private fun onGetSuccess(baseResponseBeanV1: BaseResponseBeanV1<*>) {
        val data = baseResponseBeanV1.body
        when (data) {
            is StoreRecommandResponse -> {
                mRecommendAdapter.setNewData(data.recommendStore)
                mHotAdapter.setNewData(data.hotStore)
            }
            is SearchResponse -> {
                mMoreAdapter.setNewData(data.content)
            }
        }
    }


    override fun setPresenter(): BasePresenter<*>? {
        return null
    }

    private fun initView() {
        setTitleBg2()
        ToolbarBuilder.with(this).setTitle("全部店铺").bind()
        mRecommendAdapter = StoreAdapter()
        mRecommendAdapter.onItemClickListener = this
        recycler_recommend.setHasFixedSize(true)
        recycler_recommend.layoutManager = GridLayoutManager(mContext, 3)
        // The column is position % 3. Column 0 gets dp7 on both sides, and columns 1 and 2 get dp7
        // on the right only, so the outer edges and each gap between cells are all dp7 wide. For
        // example, position 4 gives 1, the middle column. A view without an adapter position
        // yields -1 % 3 = -1, which matches no branch, so its offsets stay zero.
        recycler_recommend.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val itemPosition = parent.getChildAdapterPosition(view)
                when (itemPosition % 3) {
                    0 -> {
                        outRect.left = dp7
                        outRect.right = dp7
                        outRect.bottom = dp10
                    }
                    1 -> {
                        outRect.right = dp7
                        outRect.bottom = dp10
                    }
                    2 -> {
                        outRect.right = dp7
                        outRect.bottom = dp10
                    }
                }
            }
        })
        recycler_recommend.adapter = mRecommendAdapter
        mHotAdapter = StoreAdapter()
        mHotAdapter.onItemClickListener = this
        recycler_hot.setHasFixedSize(true)
        // StoreAdapter and MoreAdapter both inflate item_store_more, so a pooled holder from one
        // grid can be rebound by another.
        recycler_hot.setRecycledViewPool(recycler_recommend.recycledViewPool)
        recycler_hot.layoutManager = GridLayoutManager(mContext, 3)
        recycler_hot.adapter = mHotAdapter
        // Same spacing rule as the recommended grid.
        recycler_hot.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val itemPosition = parent.getChildAdapterPosition(view)
                when (itemPosition % 3) {
                    0 -> {
                        outRect.left = dp7
                        outRect.right = dp7
                        outRect.bottom = dp10
                    }
                    1 -> {
                        outRect.right = dp7
                        outRect.bottom = dp10
                    }
                    2 -> {
                        outRect.right = dp7
                        outRect.bottom = dp10
                    }
                }
            }
        })
        mMoreAdapter = MoreAdapter()
        mMoreAdapter.onItemClickListener = this
        recycler_more.setHasFixedSize(true)
        recycler_more.setRecycledViewPool(recycler_recommend.recycledViewPool)
        recycler_more.layoutManager = GridLayoutManager(mContext, 3)
        recycler_more.adapter = mMoreAdapter
        // Same spacing rule as the other two grids.
        recycler_more.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val itemPosition = parent.getChildAdapterPosition(view)
                when (itemPosition % 3) {
                    0 -> {
                        outRect.left = dp7
                        outRect.right = dp7
                        outRect.bottom = dp10
                    }
                    1 -> {
                        outRect.right = dp7
                        outRect.bottom = dp10
                    }
                    2 -> {
                        outRect.right = dp7
                        outRect.bottom = dp10
                    }
                }
            }
        })
    }


    /**
     * This handler is shared by all three adapters, and the runtime type of the item shows which
     * grid was tapped. A null adapter or any other item type leaves storeId null, and nothing
     * opens.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        var storeId: String? = null
        val item = adapter?.getItem(position)
        if (item is StoreRecommandResponse.StoreBean) {
            storeId = item.storeId.toString()
        } else if (item is SearchResponse.ContentBean) {
            storeId = item.storeId.toString()
        }
        if (storeId != null) {
            // The id was turned into a String above and is parsed back to an Int here for
            // startThis.
            MerchantUpdateActivity.startThis(mContext, Integer.parseInt(storeId))
        }
    }

}
