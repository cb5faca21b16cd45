/*
 * Shows a paged list of TongBao balance records fetched through getShopListByUser, pageSize at a
 * time, and drawn by TongBaoConsumeAdapter. init builds the toolbar and the RecyclerView and then
 * sends the first request. Pull-to-refresh resets pageIndex to 1, and scrolling to load more
 * increments it. The isRefresh and isLoadMore flags allow only one request at a time, and the
 * response handler or onLoadFailed clears whichever flag was set.
 */
package com.bralavan.wine.ui.mine.tongbao

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean
import com.bralavan.wine.bean.updatebean.TongBaoBalanceInfo
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.MyNewListener
import com.bralavan.wine.subscriber.MyNewSubscriber
import com.bralavan.wine.utils.DkUIUtils
import com.bralavan.wine.utils.EmptyViewUtils

class TongBaoConsumeActivity :BaseActivity(){
    companion object {
        fun startThis(activity: Activity){
            val intent = Intent(activity,TongBaoConsumeActivity::class.java)
            activity.startActivity(intent)
        }
    }

    lateinit var mAdapter: TongBaoConsumeAdapter
    /**
     * 1-based page number sent with every request. It is advanced before a load-more and rolled
     * back by onLoadFailed if that request fails.
     */
    var pageIndex = 1
    val pageSize = 10
    /**
     * True while a refresh request is pending. It starts true, so the first load sent from init
     * takes the refresh path and fills the list.
     */
    var isRefresh = true
    var isLoadMore = false
    val dp10 by lazy { DkUIUtils.dpToPx(10) }
    val dp20 by lazy { DkUIUtils.dpToPx(20) }

    override fun setLayout(): Int {
        return R.layout.activity_tongbao_income
    }

    override fun init(savedInstanceState: Bundle?) {
        setTitleImage(true)
        initView()
        initRecycler()
        doNetGetNote()
    }

    private fun doNetGetNote() {
        RetrofitHelper.getInstance()
            .apiService
            .getShopListByUser(pageIndex, pageSize)
            .compose(BasePresenter.getTransformer())
            .subscribe(MyNewSubscriber(this,true,object :MyNewListener<BaseUpdateDataBean<TongBaoBalanceInfo>>(){
                override fun onComplete(t: BaseUpdateDataBean<TongBaoBalanceInfo>) {
                    if (t.success){
                        if (isLoadMore){
                            // A short page means there are no more rows: 7 items against pageSize
                            // 10 calls loadMoreEnd, while a full page of 10 keeps load-more
                            // active.
                            if ((t.data.list.size) < pageSize){
                                mAdapter.loadMoreEnd()
                            }else{
                                mAdapter.loadMoreComplete()
                            }
                            mAdapter.addData(t.data.list)
                            isLoadMore = false
                        }
                       // A refresh replaces the whole list and stops the spinner. Clearing the
                       // flag here lets the next pull or scroll start a new request.
                       if (isRefresh){
                           findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                           isRefresh = false
                           mAdapter.disableLoadMoreIfNotFullPage()
                           mAdapter.setNewData(t.data.list)
                       }
                    }else{
                        onLoadFailed()
                    }
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    onLoadFailed()
                }
            }))
    }
    /**
     * Stops whichever operation was pending so the flags cannot stay set after a failed or
     * unsuccessful response.
     */
    private fun onLoadFailed() {
        if (isRefresh) {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            isRefresh = false
        }
        if (isLoadMore) {
            // Undoes the increment from onLoadMoreListener so a retry asks for the same page
            // again; a failed page 3 leaves pageIndex at 2.
            pageIndex--
            mAdapter.loadMoreFail()
            isLoadMore = false
        }
    }

    private fun showEmpty() {
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_list, null, false)
        emptyView.findViewById<TextView>(R.id.tv).text = "暂无数据"
        mAdapter.emptyView = emptyView
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_toolbar_center).text = "消费账户明细"
        findViewById<ImageView>(R.id.iv_toolbar_left).setOnClickListener {
            finish()
        }
    }

    private fun initRecycler() {
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        mAdapter = TongBaoConsumeAdapter()
        mAdapter.bindToRecyclerView(recycler)
        mAdapter.disableLoadMoreIfNotFullPage()
        mAdapter.emptyView = EmptyViewUtils.getListEmptyViewCenter(this,"暂无数据")
        recycler.layoutManager = LinearLayoutManager(mContext)
        recycler.adapter = mAdapter
        recycler.addItemDecoration(object : RecyclerView.ItemDecoration(){
            // Every row gets 10dp above it. Only the last adapter position also gets 20dp below;
            // with 5 items, that is position 4.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val pos = parent.getChildAdapterPosition(view)
                outRect.top = dp10
                outRect.bottom = if (pos == (mAdapter.itemCount - 1)) dp20 else 0
            }
        })
        mAdapter.setOnLoadMoreListener(onLoadMoreListener,recycler)
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(onRefreshListener)
    }


    // 下拉刷新监听
    val onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        doRefresh()
    }

    // 上拉加载监听
    val onLoadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        // Does nothing while any request is pending, so scrolling during a refresh cannot skip a
        // page.
        if (!isRefresh && !isLoadMore) {
            isLoadMore = true
            pageIndex++
            doNetGetNote()
        }

    }

    private fun doRefresh(){
        // Restarts from page 1; the response handler's refresh branch then replaces whatever pages
        // were already loaded.
        if (!isRefresh && !isLoadMore) {
            isRefresh = true
            pageIndex = 1
            doNetGetNote()
        }
    }

    override fun setPresenter(): BasePresenter<*>? = null
}
