/*
 * Loads one billing-account record and shows it as a footer in an otherwise empty list, or shows a
 * clickable empty footer when nothing usable comes back. The type number from the arguments picks
 * the loader in getInfo; only type 10 sends a request, so other types leave the list blank.
 * Tapping the empty footer fetches company info. It then either opens BillApplyActivity with the
 * type and that data, or shows a dialog that points to SettingActivity. The hosting activity calls
 * reDoNet after a submission, and that runs the same load again.
 */
package com.bralavan.wine.ui.mine.tongbao.bill

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseFragment
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.BillInfoBean
import com.bralavan.wine.bean.updatebean.BaseExtDataBean
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean
import com.bralavan.wine.bean.updatebean.CompanyDataBean
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.MyNewListener
import com.bralavan.wine.subscriber.MyNewSubscriber
import com.bralavan.wine.ui.dataflow.project.EmptyDataAdapter
import com.bralavan.wine.ui.mine.SettingActivity
import com.bralavan.wine.utils.DKAlertHelper
import com.bralavan.wine.utils.DkLogUtils
import com.bralavan.wine.utils.DkUIUtils
import android.os.Bundle
import kotlinx.android.synthetic.main.common_recycler.view.*
import kotlinx.android.synthetic.main.footer_bill_sd.view.*

class BillingSettingFragment : BaseFragment() {
    // The value stays -100 only when no arguments were set. When arguments exist, init replaces it
    // with the TYPE_KEY value, or with 10 if that key is absent. -100 matches no branch in
    // getInfo.
    private var typeResult: Int = -100
    val dp10 by lazy { DkUIUtils.dpToPx(10) }
    val dp20 by lazy { DkUIUtils.dpToPx(20) }
    override fun setLayout(): Int = R.layout.common_recycler
    override fun init(savedInstanceState: Bundle?) {

        arguments?.apply {
            typeResult = getInt(TYPE_KEY, 10)
        }
        initRecycler()
        getInfo()
    }

    private fun getInfo() {
        DkLogUtils.e("BillingSettingFragment", typeResult)
        when (typeResult) {
            10 -> {
                getInfoSD()
            }
            11 -> {
                getInfoFY()
            }
            12 -> {
                getInfoHF()
            }
            else -> {

            }
        }
    }

    private fun getInfoHF() {
    }

    private fun getInfoFY() {
    }

    private fun getInfoSD() {
        RetrofitHelper.getInstance().apiService.getSharingAccountSandResDto()
            .compose(BasePresenter.getTransformer())
            .subscribe(
                MyNewSubscriber(
                    mContext,
                    false,
                    object : MyNewListener<BaseExtDataBean<BillInfoBean, String>>() {
                        // A null response is ignored entirely, and the list is left as it was.
                        override fun onComplete(t: BaseExtDataBean<BillInfoBean, String>?) {
                            t?.apply {
                                showSDInfo(success, data)
                            }
                        }
                    })
            )
    }

    private fun showSDInfo(success: Boolean, data: BillInfoBean?) {
        // reDoNet shows the answer again: the footer of the last one goes, or both would show
        mAdapter.removeAllFooterView()
        // Both the success flag and a non-null body are needed; if either fails, the code falls
        // through to the empty footer.
        if (success && data != null) {

            @SuppressLint("InflateParams")
            val footerView: View =
                layoutInflater.inflate(R.layout.footer_bill_sd, requireView().recycler, false)
            footerView.apply {
                etAccountName.text = data.accountname
                etBusinessLicense.text = data.businesslicense
                etAccount.text = data.account
                etAccountBank.text = data.accountbank
                etAccountBankCode.text = data.accountbankcode
            }

            // The adapter was built with an empty list and nothing here adds rows, so the record
            // appears only as this footer.
            mAdapter.addFooterView(footerView)
        } else {
            showEmptyView()
        }
    }

    private fun showEmptyView() {
        @SuppressLint("InflateParams")
        val footerView: View =
            layoutInflater.inflate(R.layout.footer_bill_list, requireView().recycler, false)
        // The click reads typeResult at tap time, and toApply passes that value on to
        // BillApplyActivity.
        footerView.setOnClickListener {
            DkLogUtils.e("setOnClickListener", typeResult)
            toApply()
        }
        mAdapter.addFooterView(footerView)
    }

    lateinit var mAdapter: EmptyDataAdapter
    private fun initRecycler() {

        // Pull-to-refresh is switched off, so reloading happens only through init and reDoNet.
        requireView().swipeRefresh.isEnabled = false
        mAdapter = EmptyDataAdapter(ArrayList())

        requireView().recycler?.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every child gets dp10 above it, and only the last adapter position also gets
                    // dp20 below. With a single footer, itemCount is 1 and position 0 is the last,
                    // so the footer gets both.
                    val pos = parent.getChildAdapterPosition(view)
                    outRect.top = dp10
                    outRect.bottom = if (pos == mAdapter.itemCount - 1) {
                        dp20
                    } else {
                        0
                    }
                }
            })
        }
    }

    private fun toApply() {
        RetrofitHelper.getInstance().apiService.getCompanyInfo()
            .compose(BasePresenter.getTransformer())
            .subscribe(
                MyNewSubscriber(
                    mContext,
                    false,
                    object : MyNewListener<BaseUpdateDataBean<CompanyDataBean>>() {
                        override fun onComplete(t: BaseUpdateDataBean<CompanyDataBean>?) {

                            t?.apply {
                                // A missing or failed company record is treated as not yet
                                // upgraded, so the dialog offers to go to settings instead of
                                // applying.
                                if (success && data != null) {
                                    BillApplyActivity.startThis(activity, typeResult, data)
                                } else {
                                    showHintDialog()
                                }
                            }
                        }
                    })
            )
    }

    // Kept so the click handlers can dismiss the dialog; they run after show() has returned and
    // the assignment to mDialog is done.
    var mDialog: AlertDialog? = null

    private fun showHintDialog() {
        mDialog =
            DKAlertHelper.DKBuilderHelper(mContext)
                .setTitle("提示").setMessage("您还未进行企业升级,请升级后进行分账设置").setSureText("去升级")
                .setCancelText("取消")
                .setOnPositiveClickListener {
                    startActivity(Intent(mContext, SettingActivity::class.java))
                    mDialog?.dismiss()
                }
                .setOnNagetiveClickListener {
                    mDialog?.dismiss()
                }.show()
    }


    companion object {
        /**
         * Stores the type under TYPE_KEY so that init can read it back when the fragment is set
         * up.
         */
        fun newInstance(type: Int): BillingSettingFragment {
            val fragment = BillingSettingFragment()
            val args = Bundle()
            args.run {
                putInt(TYPE_KEY, type)
            }
            fragment.arguments = args
            return fragment
        }

        const val TYPE_KEY = "TYPES"
    }

    // Called by BillingSettingActivity after a successful submission; it repeats getInfo, and
    // showSDInfo clears the old footers before adding new ones.
    fun reDoNet() {
        DkLogUtils.e("BillingSettingFragment", "提交成功后刷新列表")
        getInfo()
    }
}
