/*
 * Hosts a two-step flow in one container: a form fragment and a result fragment are both added to
 * R.id.flContent and toggled by hiding and showing them. The type and company data come in as
 * intent extras and are handed to both fragments. When the form reports success through
 * OnFragmentChangeListener.toResult, the activity shows the result page and sets typeResult as its
 * result code. Fragment tags double as lookup keys, so instances the FragmentManager restores
 * after recreation are reused rather than duplicated.
 */
package com.bralavan.wine.ui.mine.tongbao.bill

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fenvera.bralavan.modules.tongbao.bill.BillApplyResultFragment
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.bean.BindCardRequest
import com.bralavan.wine.bean.updatebean.CompanyDataBean
import com.bralavan.wine.utils.DkLogUtils
import com.bralavan.wine.view.toobar.ToolbarBuilder

class BillApplyActivity : BaseActivity(), BillApplyFragment.Companion.OnFragmentChangeListener {

    companion object {
        const val companyInfoKey = "companyInfoKey"

        fun startThis(
                activity: FragmentActivity?,
                type: Int,
                companyInfo: CompanyDataBean
        ) {
            val intent = Intent(activity, BillApplyActivity::class.java)
            intent.putExtras(bundleOf(
                    "TYPES" to type,
                    companyInfoKey to companyInfo
            )
            )
            // Nothing starts when activity is null. Once a submission succeeds, the caller
            // receives typeResult as the result code for request
            // BillingSettingActivity.REQUEST_CODE.
            activity?.startActivityForResult(intent, BillingSettingActivity.REQUEST_CODE)
        }
    }

    private lateinit var toolbarBuilder: ToolbarBuilder
    private lateinit var fragments: ArrayList<Fragment>
    /**
     * Falls back to -100 when the "TYPES" extra is missing, and that value is then passed to both
     * fragments and returned as the result code.
     */
    private var typeResult = -100
    private lateinit var companyInfo: CompanyDataBean

    var mBindCard = BindCardRequest()

    override fun setLayout(): Int {
        return R.layout.activity_bill_apply
    }

    override fun init(savedInstanceState: Bundle?) {
        typeResult = intent.getIntExtra("TYPES", -100)
        // Requires the launcher to have put a CompanyDataBean under companyInfoKey, as startThis
        // does; the unchecked cast throws otherwise.
        companyInfo = intent.getSerializableExtra(companyInfoKey) as CompanyDataBean
        DkLogUtils.e("BillApplyActivity", typeResult)
        initView()
    }

    private fun initView() {
        setTitleBg2()
        toolbarBuilder = ToolbarBuilder.with(this)
                .setTitle("分账信息填写")
                .bind()
        initFragment()
    }

    private fun initFragment() {
        fragments = ArrayList()
        // Non-null results here mean the FragmentManager restored these fragments after
        // recreation, so they are reused instead of being created again.
        val restoredApply = supportFragmentManager.findFragmentByTag("分账信息填写")
        val restoredResult = supportFragmentManager.findFragmentByTag("审核结果")
        fragments.add(restoredApply ?: BillApplyFragment.newInstance(typeResult, companyInfo))
        fragments.add(restoredResult ?: BillApplyResultFragment.newInstance(typeResult))
        // With both fragments restored, no transaction runs, so the restored hidden or shown state
        // is kept and the form is not forced back into view.
        if (restoredApply != null && restoredResult != null) return
        val transaction = supportFragmentManager.beginTransaction()
        if (!fragments[0].isAdded) transaction.add(R.id.flContent, fragments[0], "分账信息填写")
        if (!fragments[1].isAdded) transaction.add(R.id.flContent, fragments[1], "审核结果")
        transaction.commit()
        // A fresh start always opens on the form, at index 0.
        switchContent(0)
    }

    /**
     * Index 0 is the form and index 1 is the result page; any other index throws from
     * fragments[position].
     */
    private fun switchContent(position: Int) {
        supportFragmentManager.beginTransaction()
                .hide(fragments[0])
                .hide(fragments[1])
                .show(fragments[position])
                .commit()
    }

    /**
     * status is ignored, and the result code is the launch type, for example 10, not the status.
     */
    override fun toResult(status: Int) {
        switchContent(1)
        setResult(typeResult)
    }

    override fun onData(data: String) {
    }
}
