/*
 * Shows the user's transaction list one page at a time, with pull-to-refresh, load-more paging and
 * a start/end date filter chosen with a date picker. Every fetch goes through doNetGetNote, which
 * sends the current startDate, endDate, pageIndex and pageSize. Its callback decides whether to
 * append or replace the list by reading the isRefresh and isLoadMore flags. Those flags also block
 * a new refresh or load-more while a request is running. Picking dates fills
 * pickedStartDate/pickedEndDate, and once both are valid they become query strings and start a
 * refresh from page 1.
 */
package com.bralavan.wine.ui.mine.tongbao

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean
import com.bralavan.wine.bean.updatebean.TongBaoBalanceInfo
import com.bralavan.wine.subscriber.MyNewListener
import com.bralavan.wine.subscriber.MyNewSubscriber
import com.bralavan.wine.utils.DkLogUtils
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.utils.DkUIUtils
import com.bralavan.wine.utils.EmptyViewUtils

import kotlinx.android.synthetic.main.activity_tongbao_balance.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 通宝余额
 */
class TongBaoBalanceActivity : BaseActivity() {
    /**
     * Set while a next-page request is running; the request callback or onLoadFailed clears it.
     */
    var isLoadMore = false
    lateinit var mAdapter: TongBaoBalanceAdapter
    /**
     * 1-based page number sent to the server; load-more increments it and a failed load-more
     * decrements it again.
     */
    var pageIndex = 1
    val pageSize = 10
    /**
     * Query bounds in "yyyy-MM-dd HH:mm:ss" form, filled only by doNetGetNoteBefore; until then
     * the fetch sends them empty.
     */
    var startDate = ""
    var endDate = ""
    /**
     * Used both to show picked dates on the two labels and to parse the fixed earliest date of the
     * picker range.
     */
    val formatter = SimpleDateFormat("yyyy年MM月dd日")
    var pickedStartDate: Date? = null
    var pickedEndDate: Date? = null
    /**
     * Starts true so that the first fetch from init is handled by the replace branch of the
     * callback; otherwise that page would not be shown.
     */
    var isRefresh = true

    override fun setLayout(): Int = R.layout.activity_tongbao_balance

    override fun setPresenter(): BasePresenter<*>? = null

    override fun init(savedInstanceState: Bundle?) {
        setTitleImage(true)
        initView()
        initRecycler()
        doNetGetNote()
    }

    /**
     * Only a successful response whose matching flag is set changes the list; failures and errors
     * go to onLoadFailed to reset the flags and widgets.
     */
    private fun doNetGetNote() {
        DkLogUtils.e("startDate", startDate)
        DkLogUtils.e("endDate", endDate)
        apiService.getTransactionListByUser(startDate, endDate, pageIndex, pageSize)
            .compose(BasePresenter.getTransformer())
            .subscribe(
                MyNewSubscriber(
                    this,
                    true,
                    object : MyNewListener<BaseUpdateDataBean<TongBaoBalanceInfo>>() {
                        override fun onComplete(t: BaseUpdateDataBean<TongBaoBalanceInfo>) {
                            if (t.success) {
                                //加载更多
                                if (isLoadMore) {
                                    // A short page means no more data, e.g. 7 items with pageSize
                                    // 10 ends paging, while exactly 10 allows another request.
                                    if (t.data.list.size < pageSize) {
                                        mAdapter.loadMoreEnd()
                                    } else {
                                        mAdapter.loadMoreComplete()
                                    }
                                    mAdapter.addData(t.data.list)
                                    isLoadMore = false
                                }

                                //下拉刷新
                                if (isRefresh) {
                                    // Replaces the whole list, so a refresh after load-more pages
                                    // starts again from the first page's items.
                                    swipeRefresh.isRefreshing = false
                                    isRefresh = false
                                    mAdapter.disableLoadMoreIfNotFullPage()
                                    mAdapter.setNewData(t.data.list)
                                }
                            } else {
                                onLoadFailed()
                            }
                        }

                        override fun onError(throwable: Throwable) {
                            // The base subscriber handles the error first, then the paging state
                            // is rolled back.
                            super.onError(throwable)
                            onLoadFailed()
                        }
                    }
                )
            )
    }

    private fun onLoadFailed() {
        if (isRefresh) {
            swipeRefresh.isRefreshing = false
            isRefresh = false
        }
        if (isLoadMore) {
            // Steps the page back so that the adapter's retry asks for the same page again.
            pageIndex--
            mAdapter.loadMoreFail()
            isLoadMore = false
        }
    }

    private fun showEmpty() {
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_list, null, false)
        val tvTextView = emptyView.findViewById<TextView>(R.id.tv)
        tvTextView.text = "暂无数据"
        mAdapter.setEmptyView(emptyView)
    }

    private fun initView() {
        tv_toolbar_center.text = "交易明细"
        // The toolbar back button simply closes the screen.
        iv_toolbar_left.setOnClickListener {
            finish()
        }

        tvStartTime.setOnClickListener {
            onOpenPicker(0)
        }

        tvEndTime.setOnClickListener {
            // The end date can only be picked after a start date, so the range check in
            // doNetGetNoteBefore always has a start to compare against.
            if (pickedStartDate == null) {
                DkToastUtils.showToast("请先选择起始日期")
                return@setOnClickListener
            }
            onOpenPicker(1)
        }
    }

    private fun initRecycler() {
        mAdapter = TongBaoBalanceAdapter()
        mAdapter.bindToRecyclerView(recycler)

        mAdapter.disableLoadMoreIfNotFullPage()

        mAdapter.setEmptyView(EmptyViewUtils.getListEmptyViewCenter(this, "暂无数据"))

        recycler.layoutManager = LinearLayoutManager(mContext)
        recycler.adapter = mAdapter

        /**
         * item 之间分割  可以对条目按照  逐个分割
         */
        recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                // Each row gets 10dp above it, and the last row (position itemCount - 1) also gets
                // 20dp below it.
                val pos = parent.getChildAdapterPosition(view)
                outRect.top = dp10
                outRect.bottom = if (pos == mAdapter.itemCount - 1) dp20 else 0
            }
        })


        // Passing the recycler lets the adapter request the next page when the user scrolls to the
        // end.
        mAdapter.setOnLoadMoreListener(
            onLoadMoreListener, recycler
        )

        swipeRefresh.setOnRefreshListener(onRefreshListener)
    }


    val dp10 by lazy {
        DkUIUtils.dpToPx(10)
    }
    val dp20 by lazy {
        DkUIUtils.dpToPx(20)
    }
    val onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        doRefresh()
    }

    private fun doRefresh() {
        // Skipped while any request is running, so a refresh and a load-more never overlap.
        if (isRefresh || isLoadMore) {
            return
        }
        isRefresh = true
        pageIndex = 1
        doNetGetNote()
    }


    val onLoadMoreListener = object : BaseQuickAdapter.RequestLoadMoreListener {
        override fun onLoadMoreRequested() {
            // Same guard as doRefresh; pageIndex only advances when a request is really started.
            if (isRefresh || isLoadMore) {
                return
            }
            isLoadMore = true
            pageIndex++
            doNetGetNote()
        }
    }

    /**
     * type 0 picks the start date and type 1 the end date; the picker allows dates from the fixed
     * earliest day up to now, starts on today and shows only year, month and day.
     */
    fun onOpenPicker(type: Int) {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()

        startDate.time = formatter.parse("2000年1月1日")

        val pvTime: TimePickerView =
            TimePickerBuilder(this, OnTimeSelectListener { time, _ ->
                val text = formatter.format(time)
                if (type == 0) {
                    pickedStartDate = time
                    tvStartTime.text = text
                } else {
                    pickedEndDate = time
                    tvEndTime.text = text
                }

                // Each pick re-checks the range and fetches again once both ends are set.
                doNetGetNoteBefore(type)
            }).setRangDate(startDate, endDate).setDate(endDate).setContentTextSize(18)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(2f)
                .setTextXOffset(20, 0, -20, 0, 0, 0).isCenterLabel(false).isCyclic(true)
                .build()
        pvTime.show()
    }

    private fun doNetGetNoteBefore(type: Int) {
        // Nothing is queried until both ends have been picked.
        if (pickedStartDate == null) {
            return
        }
        if (pickedEndDate == null) {
            return
        }
        DkLogUtils.e("startDateCalendar", pickedStartDate)
        DkLogUtils.e("endDateCalendar", pickedEndDate)

        // On a reversed range only the date just picked is cleared and its label reset, so the
        // other end stays selected.
        if (pickedStartDate!!.compareTo(pickedEndDate!!) > 0) {
            if (type == 0) {
                DkToastUtils.showToast("起始日期不能在截止日期之后")
                pickedStartDate = null
                tvStartTime.text = "请选择起始日期"
            } else {
                DkToastUtils.showToast("截止日期不能在起始日期之前")
                pickedEndDate = null
                tvEndTime.text = "请选择截止日期"
            }
            return
        }
        // The trailing space in the pattern separates the date from the "00:00:00" time added
        // below.
        val queryDateFormat = SimpleDateFormat("yyyy-MM-dd ")

        startDate = queryDateFormat.format(pickedStartDate!!) + "00:00:00"

        endDate = queryDateFormat.format(pickedEndDate!!) + "00:00:00"

        // the query end is exclusive, so it runs to the start of the day after the chosen end date
        val queryEndDate = dateAddOneDay(pickedEndDate!!)

        // Picking end day D sends D+1 at 00:00:00, so the chosen end day is covered in full.
        endDate = queryDateFormat.format(queryEndDate) + "00:00:00"

        // Starts over from page 1 with the new range, unless a request is already running.
        doRefresh()
    }

    private fun dateAddOneDay(date: Date): Date {
        val c = Calendar.getInstance()
        c.time = date
        // Calendar.add rolls over month and year ends, e.g. the last day of a month becomes the
        // first of the next.
        c.add(Calendar.DATE, 1)
        return c.time
    }

    companion object {

        /**
         * 开启这个类
         * @param activity
         */
        fun startThis(activity: Activity) {
            // No extras are passed, so each launch starts with no date filter.
            val intent = Intent(activity, TongBaoBalanceActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
