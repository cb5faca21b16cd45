/*
 * Shows a paged list fetched from getSupportListByUser, with pull-to-refresh and load-more on one
 * RecyclerView. The flags isRefresh and isLoadMore act as a lock: doRefresh and the load-more
 * listener start a request only when both are false. The response handler or onLoadFailed then
 * clears whichever flag is set. Because isRefresh starts true, the first fetch from init is
 * handled as a refresh and replaces the adapter's data.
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

class TongBaoIncomeActivity : BaseActivity() {

    /**
     * True only while a load-more request is pending. onComplete or onLoadFailed clears it.
     */
    var isLoadMore = false
    lateinit var mAdapter: TongBaoConsumeAdapter
    var pageIndex = 1
    val pageSize = 10
    /**
     * Starts true so the initial fetch takes the refresh branch. While it is true, load-more
     * requests are ignored.
     */
    var isRefresh = true
    /**
     * Pixel sizes for the item spacing, computed on first use.
     */
    val dp10 by lazy { DkUIUtils.dpToPx(10) }
    val dp20 by lazy { DkUIUtils.dpToPx(20) }

    val onRefreshListener = SwipeRefreshLayout.OnRefreshListener { doRefresh() }

    /**
     * Raises pageIndex before the request so doNetGetNote asks for the next page; after page 1 is
     * loaded it requests page 2.
     */
    val onLoadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        if (!isRefresh && !isLoadMore) {
            isLoadMore = true
            pageIndex++
            doNetGetNote()
        }
    }

    companion object {
        fun startThis(activity: Activity) {
            val intent = Intent(activity, TongBaoIncomeActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun setPresenter(): BasePresenter<*>? {
        return null
    }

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
        // The request takes no mode argument, so the caller must set isRefresh or isLoadMore
        // first.
        RetrofitHelper.getInstance().apiService.getSupportListByUser(pageIndex, pageSize)
                .compose(BasePresenter.getTransformer())
                .subscribe(MyNewSubscriber(this, true, object : MyNewListener<BaseUpdateDataBean<TongBaoBalanceInfo>>() {
                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        onLoadFailed()
                    }

                    override fun onComplete(t: BaseUpdateDataBean<TongBaoBalanceInfo>) {
                        if (t.success) {
                            if (isLoadMore) {
                                // A short page means there is nothing further. If 10 rows are
                                // requested and 7 return, loadMoreEnd stops the footer; exactly 10
                                // keeps load-more open.
                                if (t.data.list.size < pageSize) {
                                    mAdapter.loadMoreEnd()
                                } else {
                                    mAdapter.loadMoreComplete()
                                }
                                mAdapter.addData(t.data.list)
                                isLoadMore = false
                            }
                            // A refresh replaces the whole list with page 1 instead of appending.
                            if (isRefresh) {
                                findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                                isRefresh = false
                                mAdapter.disableLoadMoreIfNotFullPage()
                                mAdapter.setNewData(t.data.list)
                            }
                        } else {
                            onLoadFailed()
                        }
                    }
                }))

    }

    private fun onLoadFailed() {
        // A failed refresh keeps the list already shown and only stops the spinner.
        if (isRefresh) {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            isRefresh = false
        }
        if (isLoadMore) {
            // Undoes the listener's increment so the retry asks for the same page. If page 3
            // fails, pageIndex drops back to 2, and the next load-more raises it to 3 again.
            pageIndex--
            mAdapter.loadMoreFail()
            isLoadMore = false
        }
    }

    private fun showEmpty() {
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_list, null, false)
        val tvTextView = emptyView.findViewById<TextView>(R.id.tv)
        tvTextView.text = "暂无数据"
        mAdapter.emptyView = emptyView
    }

    /** ﹝初始化视图﹞ */
    private fun initView() {
        findViewById<TextView>(R.id.tv_toolbar_center).text = "收益账户明细"
        findViewById<ImageView>(R.id.iv_toolbar_left).setOnClickListener { finish() }
    }

    /** ﹝初始化列表﹞ */
    private fun initRecycler() {
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        mAdapter = TongBaoConsumeAdapter()
        mAdapter.bindToRecyclerView(recycler)
        mAdapter.disableLoadMoreIfNotFullPage()
        mAdapter.setEmptyView(EmptyViewUtils.getListEmptyViewCenter(this, "暂无数据"))
        recycler.layoutManager = LinearLayoutManager(mContext)
        recycler.adapter = mAdapter
        // Every row gets 10dp above it. Only the row at the last adapter position also gets 20dp
        // below, which leaves space after the end of the list.
        recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val pos = parent.getChildAdapterPosition(view)
                outRect.top = dp10
                outRect.bottom = if (pos == mAdapter.itemCount - 1) dp20 else 0
            }
        })
        // The listener is attached after the adapter is bound and the layout manager is set on
        // this RecyclerView.
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, recycler);
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(onRefreshListener)
    }

    private fun doRefresh() {
        // A swipe is ignored while any request is pending, so pageIndex is never reset in the
        // middle of a load-more.
        if (!isRefresh && !isLoadMore) {
            isRefresh = true
            pageIndex = 1
            doNetGetNote()
        }
    }

}
