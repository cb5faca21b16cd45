/*
 * Fills in and submits a revenue-split request: company details from the arguments are shown
 * read-only, while the user enters a bank branch code and picks a corporate bank account. The host
 * must implement OnFragmentChangeListener, which onAttach enforces. The account list is fetched on
 * the first tap of the account row and cached in companyBankInfo; choosing an entry stores its id
 * in requestBody.drawId. toCommit validates both inputs and posts only for type 10; a successful
 * response calls toResult(0) on the host, which switches to the result page.
 */
package com.bralavan.wine.ui.mine.tongbao.bill

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseFragment
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.BankCard
import com.bralavan.wine.bean.updatebean.BaseExtDataBean
import com.bralavan.wine.bean.updatebean.BillCommitBody
import com.bralavan.wine.bean.updatebean.CompanyDataBean
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.MyNewListener
import com.bralavan.wine.subscriber.MyNewSubscriber
import com.bralavan.wine.ui.mine.tongbao.bind.BindCardActivity
import com.bralavan.wine.utils.DKAlertHelper
import com.bralavan.wine.utils.DkToastUtils

class BillApplyFragment : BaseFragment() {

    private var mListener: OnFragmentChangeListener? = null
    private var typeResult = -1
    private lateinit var companyInfo: CompanyDataBean
    private lateinit var requestBody: BillCommitBody
    var mDialog: AlertDialog? = null

    override fun setLayout(): Int {
        return R.layout.fragment_bill_apply
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentChangeListener) {
            mListener = context
        } else {
            // Attaching to a host that does not implement OnFragmentChangeListener fails
            // immediately, so toResult can rely on a listener being set while the fragment is
            // attached.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun init(savedInstanceState: Bundle?) {
        // Keeps -1 when there are no arguments, and a type of -1 never matches a submit branch in
        // toCommit.
        typeResult = arguments?.getInt("TYPES", -1) ?: typeResult
        // Same precondition as the activity: newInstance must have stored a CompanyDataBean, or
        // the cast throws.
        companyInfo = arguments?.getSerializable(BillApplyActivity.companyInfoKey) as CompanyDataBean
        // A new body per init means drawId and accountBankCode start empty, so toCommit rejects
        // the request until both are filled.
        requestBody = BillCommitBody()
        initView()
    }

    /**
     * Stays uninitialized until a fetch returns a non-empty list; initView checks this to choose
     * between reusing the cache and fetching.
     */
    private lateinit var companyBankInfo: ArrayList<BankCard>

    private fun getCompanyBankData() {
        RetrofitHelper.getInstance().apiService.getUserBankListByCompany()
                .compose(BasePresenter.getTransformer())
                .subscribe(MyNewSubscriber(mContext, false,
                        object : MyNewListener<BaseExtDataBean<ArrayList<BankCard>, String>>() {
                            override fun onComplete(t: BaseExtDataBean<ArrayList<BankCard>, String>?) {
                                // A null response is ignored and no dialog appears.
                                t?.let {
                                    val isSuccess = it.success
                                    val data = it.data
                                    // A failed call, a null list and an empty list all lead to the
                                    // hint dialog and leave the cache unset, so the next tap
                                    // fetches again.
                                    if (isSuccess && data != null && data.isNotEmpty()) {
                                        companyBankInfo = data
                                        showCompanyBankDialog()
                                    } else {
                                        showHintDialog()
                                    }
                                }
                            }
                        }))
    }

    private fun showHintDialog() {
        mDialog = DKAlertHelper.DKBuilderHelper(mContext).setTitle("提示")
                .setMessage("您还未添加对公银行账号,请添加对公银行账号后分账")
                .setSureText("去添加")
                .setCancelText("取消")
                .setOnPositiveClickListener {
                    // Nothing refreshes on return, but because the cache is still unset, the next
                    // tap on the account row fetches the list again.
                    startActivity(Intent(mContext, BindCardActivity::class.java))
                    mDialog?.dismiss()
                }.setOnNagetiveClickListener {
                    mDialog?.dismiss()

                }.show()
    }

    private fun showCompanyBankDialog() {
        val bankNameList = ArrayList<String>()
        for (i in companyBankInfo.indices) {
            val bankCard = companyBankInfo[i]
            // The label shows the bank plus the last four characters of the account, so
            // "6222001234" gives "1234". maxOf keeps the start at 0 for accounts shorter than four
            // characters, which are then shown whole.
            val selectStr =
                    String.format(
                            "%s尾号%s储蓄卡",
                            bankCard.bank,
                            bankCard.bankAccount
                                    ?.subSequence(maxOf(bankCard.bankAccount.length - 4, 0), bankCard.bankAccount.length)
                    )
            bankNameList.add(selectStr)
        }
        val pvOptions = OptionsPickerBuilder(activity,
                OnOptionsSelectListener { options1, _, _, _ ->
                    //返回的分别是三个级别的选中位置
                    val strBankName = bankNameList[options1]
                    requireView().findViewById<TextView>(R.id.etCompanyBankAccount).text = strBankName
                    // This id is what toCommit checks; until a pick is made, submission stops with
                    // the account toast.
                    requestBody.drawId = companyBankInfo[options1].id
                })
                .setDividerColor(Color.BLACK)
                .setTitleText("选择对公账号")
                .setSelectOptions(0)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setTextXOffset(20, 0, -20)
                .isCenterLabel(false)
                .setLineSpacingMultiplier(2f)
                .setOutSideCancelable(true)
                .build<String>()
        pvOptions.setPicker(bankNameList)
        pvOptions.show()
    }

    private fun initView() {
        showCompanyInfo()
        requireView().findViewById<TextView>(R.id.tvCommit).setOnClickListener {
            toCommit()
        }
        requireView().findViewById<LinearLayout>(R.id.llCompanyBankAccount).setOnClickListener {
            // Once loaded, the list is never refetched in this fragment, so accounts added later
            // only appear after the fragment is recreated.
            if (::companyBankInfo.isInitialized) {
                showCompanyBankDialog()
            } else {
                getCompanyBankData()
            }
        }
    }


    private fun showCompanyInfo() {
        companyInfo.run {
            requireView().findViewById<TextView>(R.id.etCompanyName).text = this.companyName   //公司名称
            requireView().findViewById<TextView>(R.id.etCompanyCode).text = this.companyCode    //公司编号
            // A fixed sentinel date is shown as 永久 (permanent) instead of the raw value.
            requireView().findViewById<TextView>(R.id.etCompanyLimit).text = if (this.companyDate != "2200-01-01") this.companyDate else "永久"

            requireView().findViewById<TextView>(R.id.etUserName).text = this.realName
            requireView().findViewById<TextView>(R.id.etUserCode).text = this.identityCard  //证件号码
        }
    }


    private fun toCommit() {
        // Trimming means input made only of spaces counts as empty and is rejected.
        requestBody.accountBankCode = requireView().findViewById<EditText>(R.id.etBankCode).text.toString().trim()
        if (requestBody.accountBankCode.isNullOrEmpty()) {
            DkToastUtils.showToast("请输入联行号")
            return
        }
        // Fields are checked in order, so when both are missing only the bank-code toast appears.
        if (requestBody.drawId.isNullOrEmpty()) {
            DkToastUtils.showToast("请选择您需要分账的对公账户")
            return
        }
        // Only type 10 submits; a valid form with any other type silently does nothing.
        when (typeResult) {
            10 -> toCommitSD()
        }
    }

    private fun toCommitSD() {
        RetrofitHelper.getInstance().apiService.postSharingAccountSandResDto(requestBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(MyNewSubscriber(mContext, false,
                        object : MyNewListener<BaseExtDataBean<String, String>>() {
                            override fun onComplete(t: BaseExtDataBean<String, String>?) {
                                t?.run {
                                    // Success hands control to the host, which shows the result
                                    // page and sets the activity result; on failure the server
                                    // message is toasted and the form stays open for another try.
                                    if (success) {
                                        mListener?.toResult(0)
                                    } else {
                                        DkToastUtils.showToast(message)
                                    }
                                }
                            }

                        }))
    }

    companion object {
        /**
         * The argument keys match the ones init reads, and the company key is shared with the
         * activity's companyInfoKey.
         */
        fun newInstance(type: Int, companyInfo: CompanyDataBean): BillApplyFragment {
            val fragment = BillApplyFragment()
            fragment.arguments = bundleOf(
                    "TYPES" to type,
                    BillApplyActivity.companyInfoKey to companyInfo
            )
            return fragment
        }

        /**
         * Being declared inside the companion, the interface is referenced as
         * BillApplyFragment.Companion.OnFragmentChangeListener, as the activity does.
         */
        interface OnFragmentChangeListener {
            /** 0 --> success */
            fun toResult(status: Int)
            fun onData(data: String)
        }
    }


}
