/*
 * Drives a technical-service-fee screen whose layout is chosen by a status string fetched from the
 * server. On start it reads that status: "20" shows the agreement web page with the agree checkbox
 * and pay button, "1" loads and shows the order list, and "10" builds a clickable result text and
 * shows it. Paying, either from the agreement button once the box is checked or from a row's pay
 * button, creates an order, looks up its price by order id, then opens the pay-way screen for a
 * result; when that screen returns, the list is reloaded. The shared `status` field decides both
 * which views switchStatus shows and what the commit button does, so it must be set before
 * switchStatus runs.
 */
package com.bralavan.wine.ui.mine.it_service

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.updatebean.BaseExtDataBean
import com.bralavan.wine.bean.updatebean.BaseListDataBean
import com.bralavan.wine.bean.updatebean.ITServiceOrderBean
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.MyNewListener
import com.bralavan.wine.subscriber.MyNewSubscriber
import com.bralavan.wine.ui.dataflow.activity.DataFlowMainActivity
import com.bralavan.wine.ui.pay.SelectPayWayUpdateActivity
import com.bralavan.wine.utils.DkLogUtils
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.utils.EmptyViewUtils
import com.bralavan.wine.view.toobar.ToolbarBuilder
import kotlinx.android.synthetic.main.activity_it_service.*

class ITServiceActivity : BaseActivity(), View.OnClickListener {
    private lateinit var mAdapter: ITServiceAdapter
    private lateinit var toolbarBuilder: ToolbarBuilder

    // Starts at "20", so the commit button acts as the agreement button until doNetGetStatus
    // replaces it; any value other than "1", "10" or "20" leaves the views as laid out and makes
    // the commit button do nothing.
    private var status = "20"//1选列表 20选协议 10显示订阅结果
    private val H5_URL = "http://resource.example/xieyi/jsfwf.html"


    companion object {
        /**
         * No extras are passed, because the screen's state comes entirely from the server status
         * call.
         */
        fun startThis(activity: Activity) {
            val intent = Intent(activity, ITServiceActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun setLayout(): Int {
        return R.layout.activity_it_service
    }

    // The recycler and web view are set up before doNetGetStatus because its callback may call
    // doNetGetList (needs the lateinit mAdapter) and switchStatus (touches webView).
    override fun init(savedInstanceState: Bundle?) {
        setTitleBg2()
        toolbarBuilder = ToolbarBuilder.with(this)
                .setTitle("技术服务")
                .bind()

        tvCommit.setOnClickListener(this)

        initRecycler()
        initWebView()
        doNetGetStatus()
    }


    // Called only when the server reports status "10"; it writes the result sentence into
    // tvSubResult.
    private fun initResultView() {
        // Tapping the first highlighted span reloads the list and sets status to "1" before
        // switching, so the commit logic matches the list view now shown.
        val onListClickListener = View.OnClickListener {
            doNetGetList()//刷新列表
            status = "1"
            switchStatus()
        }

        val onDataFlowClickListener = View.OnClickListener {
            //跳转到数据流量页面
            val intent = Intent(mContext, DataFlowMainActivity::class.java)
            startActivity(intent)
        }


        // Each setClickSpan applies to the segment appended just before it, so only the two
        // segments in main_color2 are tappable; create() puts the finished text into tvSubResult.
        SpanUtils.with(tvSubResult)
                .append("您已累计支付技术服务费满 ").setForegroundColor(resources.getColor(R.color.tv_black_333333)).setBackgroundColor(resources.getColor(R.color.transparent))
                .append("36个月").setForegroundColor(resources.getColor(R.color.main_color2)).setBackgroundColor(resources.getColor(R.color.transparent))
                .setClickSpan(resources.getColor(R.color.main_color2), true, onListClickListener)
                .append(" 或买、卖、链接完成 ").setForegroundColor(resources.getColor(R.color.tv_black_333333)).setBackgroundColor(resources.getColor(R.color.transparent))
                .append("1000V数据流量").setForegroundColor(resources.getColor(R.color.main_color2)).setBackgroundColor(resources.getColor(R.color.transparent))
                .setClickSpan(resources.getColor(R.color.main_color2), true, onDataFlowClickListener)
                .append("，获得了终生免除时空链App技术服务费资格。").setForegroundColor(resources.getColor(R.color.tv_black_333333)).setBackgroundColor(resources.getColor(R.color.transparent))
                .create()
    }

    private fun initRecycler() {
        mAdapter = ITServiceAdapter(ArrayList())
        mAdapter.setEmptyView(EmptyViewUtils.getNormalEmptyview(mContext))
        recycler.layoutManager = LinearLayoutManager(mContext)
        recycler.adapter = mAdapter
        // Every row's pay button calls the same order-creation request as the agreement button;
        // nothing from the tapped row is sent with it.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            when (view.id) {
                R.id.tvPay -> {//付费
                    doNetCreateOrder()
                }
            }
        }

    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * 获取状态
     */
    private fun doNetGetStatus() {
        // The status arrives as the data field of a BaseExtDataBean and becomes the new value of
        // status.
        apiService.getITServiceStatus()
                .compose(BasePresenter.getTransformer())
                .subscribe(MyNewSubscriber(this, true, object : MyNewListener<BaseExtDataBean<String, String>>() {
                    override fun onComplete(t: BaseExtDataBean<String, String>) {
                        // On success the matching content is loaded first and switchStatus runs
                        // for every status; on failure only a toast appears, status stays "20" and
                        // the views keep their layout state.
                        if (t.success) {
                            status = t.data
                            if (status == "1") {
                                doNetGetList()
                            } else if (status == "10") {
                                initResultView()
                            }
                            switchStatus()
                        } else {
                            DkToastUtils.showToast(t.message)
                        }
                    }

                    override fun onError(throwable: Throwable) {
                    }
                }))

    }


    /**
     * 切换状态
     */
    private fun switchStatus() {
        // Only visibility and button text change here; for "10" the web view is INVISIBLE, so it
        // is hidden but still takes its layout space.
        when (status) {
            "20" -> {
                //显示订阅协议
                webView.visibility = View.VISIBLE
                clList.visibility = View.GONE
                clResult.visibility = View.GONE
                tvCommit.visibility = View.VISIBLE
                cb_agree.visibility = View.VISIBLE
                tv_agree.visibility = View.VISIBLE
                tvCommit.text = "我要付费"
            }
            "1" -> {
                //展示列表
                webView.visibility = View.GONE
                clList.visibility = View.VISIBLE
                clResult.visibility = View.GONE
                tvCommit.visibility = View.GONE
                cb_agree.visibility = View.GONE
                tv_agree.visibility = View.GONE
                tvCommit.text = "我要付费"
            }
            "10" -> {
                //显示订阅结果
                webView.visibility = View.INVISIBLE
                clList.visibility = View.GONE
                clResult.visibility = View.VISIBLE
                tvCommit.visibility = View.VISIBLE
                cb_agree.visibility = View.GONE
                tv_agree.visibility = View.GONE
                tvCommit.text = "确定"
            }
        }
    }

    /**
     * 准备订阅
     */
    private fun initWebView() {
        // JavaScript and DOM storage are enabled for the agreement page, and the client loads
        // every clicked link inside this same web view by returning true after loadUrl.
        webView.settings.setJavaScriptEnabled(true)
        webView.settings.setDomStorageEnabled(true)
        webView.settings.setSupportMultipleWindows(true)
        webView.settings.setLoadWithOverviewMode(true)
        webView.settings.setUseWideViewPort(true)
        webView.setWebChromeClient(WebChromeClient())
        webView.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        })
        webView.loadUrl(H5_URL)

    }


    /**
     * 获取列表
     */
    private fun doNetGetList() {
        apiService.getITServiceOrderList()
                .compose(BasePresenter.getTransformer())
                .subscribe(MyNewSubscriber(this, false, object : MyNewListener<BaseListDataBean<ITServiceOrderBean>>() {
                    override fun onComplete(t: BaseListDataBean<ITServiceOrderBean>) {
                        // setNewData replaces all rows; an empty result shows the empty view set
                        // in initRecycler.
                        mAdapter.setNewData(t.data)
                        doHandlerListTitle(t.data)
                    }
                }))
    }

    /**
     * 设置列表title
     */
    private fun doHandlerListTitle(data: List<ITServiceOrderBean>) {
        // Counts rows whose orderStatusTypeId is 5; for example five orders, three of them with 5,
        // put 3 into the title.
        var payedCount = 0
        data.forEach {
            if (it.orderStatusTypeId == 5) {
                payedCount++
            }
        }
        tvListTitle.text = String.format("尊敬的店长，您的技术服务费已支付%s个月，明细如下:", payedCount)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvCommit -> doCommit()
            else -> {
            }
        }
    }

    /**
     * 点击提交协议
     */
    private fun doCommit() {
        // Status "1" has no branch because the commit button is hidden in the list view; under
        // "20" an order is created only when the checkbox is ticked.
        when (status) {
            "20" -> {
                if (cb_agree.isChecked) {
                    doNetCreateOrder()
                } else {
                    DkToastUtils.showToast("您还未同意相关授权")
                }
            }
            "10" -> finish()
        }
    }


    /**
     * 生成订单
     */
    private fun doNetCreateOrder() {
        // On success the response data is the new order id, which is handed straight to the price
        // lookup.
        apiService.createITServiceOrder().compose(BasePresenter.getTransformer()).subscribe(MyNewSubscriber(this, true, object : MyNewListener<BaseExtDataBean<String, String>>() {
            override fun onComplete(t: BaseExtDataBean<String, String>) {
                if (t.success) {
                    doNetGetPayPrice(t.data)
                } else {
                    DkToastUtils.showToast(t.message)
                }
            }
        }))
    }

    /**
     * 根据订单ID获取金额
     */
    private fun doNetGetPayPrice(OrderId: String) {
        // The price comes back as a string in the response data and is forwarded unchanged to
        // toPay together with the same order id.
        RetrofitHelper.getInstance().apiService.getPayPrice(OrderId)
                .compose(BasePresenter.getTransformer())
                .subscribe(MyNewSubscriber(mContext, false, object : MyNewListener<BaseExtDataBean<String, String>>() {
                    override fun onComplete(baseExtDataBean: BaseExtDataBean<String, String>) {
                        if (baseExtDataBean.success) {
                            toPay(OrderId, baseExtDataBean.data)
                        } else {
                            // A failed price lookup is logged and its message shown to the user.
                            DkLogUtils.d("获取支付金额失败：" + baseExtDataBean.message)
                            DkToastUtils.showToast(baseExtDataBean.message)
                        }
                    }
                }))
    }

    /**
     * 跳转到支付方式选择页面
     * @param orderId
     * @param payPrice
     */
    private fun toPay(orderId: String, payPrice: String) {
        // The extras are passed under the keys order_id, pay_price, ProjectId (fixed at 5) and
        // toResult (false), with request code 0.
        val intent = Intent(this, SelectPayWayUpdateActivity::class.java)
        val bundle = Bundle()
        bundle.putString("order_id", orderId)
        bundle.putString("pay_price", payPrice)
        bundle.putInt("ProjectId", 5)
        bundle.putBoolean("toResult", false)
        intent.putExtras(bundle)
        startActivityForResult(intent, 0)
    }

    // Runs for any requestCode and resultCode, so a cancelled payment also refreshes the list;
    // status is not read again, so the visible section stays as it was.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        doNetGetList()
    }


}
