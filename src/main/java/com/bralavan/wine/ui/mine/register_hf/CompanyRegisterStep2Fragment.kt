/*
 * Runs the second step of company registration. It gathers company and legal-person details into a
 * shared HFRegisterCompanyBody, then opens the bank-card binding screen with that body. init wires
 * the click handlers: the city picker stores province and area codes, two date pickers store
 * expiry dates, and commit copies the text fields into the body and validates them in a fixed
 * order. The lateinit body must be assigned before any handler runs. The host context must
 * implement OnFragmentChangeListener.
 */
package com.bralavan.wine.ui.mine.register_hf

import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseFragment
import com.bralavan.wine.bean.HFRegisterCompanyBody
import com.bralavan.wine.ui.mine.register_hf.CompanyRegisterStep1Fragment.Companion.OnFragmentChangeListener
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.view.adapay.CitySelectPicker
import java.text.SimpleDateFormat
import java.util.Calendar

class CompanyRegisterStep2Fragment : BaseFragment() {

    /**
     * Picker handlers write their results here as they happen, while text fields are copied in
     * only at commit, so earlier picker choices survive a failed validation.
     */
    lateinit var body: HFRegisterCompanyBody

    private var mListener: OnFragmentChangeListener? = null

    override fun setLayout(): Int {
        return R.layout.fragment_company_register_step2
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that lacks the listener fails at attach time, not later when the listener would
        // be needed.
        if (context is OnFragmentChangeListener) {
            mListener = context

        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so a detached fragment keeps no reference to its former host.
        mListener = null
    }

    override fun init(savedInstanceState: Bundle?) {

        initClick()
    }

    private fun initClick() {
        requireView().findViewById<TextView>(R.id.tvCompanyCity).setOnClickListener {
            showCityDialog()
        }
        requireView().findViewById<TextView>(R.id.tvCompanyCodeLimit).setOnClickListener {
            // Type 0 sends the chosen date to socialCreditCodeExpires, and type 1 sends it to
            // legalCertIdExpires.
            onOpenPicker(0, requireView().findViewById(R.id.tvCompanyCodeLimit))
        }
        requireView().findViewById<TextView>(R.id.tvPersonIdLimit).setOnClickListener {
            onOpenPicker(1, requireView().findViewById(R.id.tvPersonIdLimit))
        }
        requireView().findViewById<TextView>(R.id.tvCommit).setOnClickListener {
            toCommit()
        }
    }

    /**
     * Every text field is copied into body before any check, so body holds the trimmed input even
     * when validation fails; whitespace-only input trims to empty and fails its check.
     */
    private fun toCommit() {
        requireView().findViewById<EditText>(R.id.etCompanyName).run {
            body.name = text.toString().trim()
        }
        requireView().findViewById<EditText>(R.id.etCompanyAddress).run {
            body.address = text.toString().trim()
        }
        requireView().findViewById<EditText>(R.id.etCompanyCode).run {
            body.socialCreditCode = text.toString().trim()
        }

        requireView().findViewById<EditText>(R.id.etCompanyScope).run {
            body.businessScope = text.toString().trim()
        }

        requireView().findViewById<EditText>(R.id.etPersonName).run {
            body.legalPerson = text.toString().trim()
        }
        requireView().findViewById<EditText>(R.id.etPersonId).run {
            body.legalCertId = text.toString().trim()
        }
        requireView().findViewById<EditText>(R.id.etPersonPhone).run {
            body.legalMp = text.toString().trim()
        }
        when {
            body.name.isNullOrEmpty() -> {
                DkToastUtils.showToast("请输入企业名称")
            }
            // Only the two codes are checked, because the city picker stores nothing else in body.
            body.provCode.isNullOrEmpty() || body.areaCode.isNullOrEmpty() -> {
                DkToastUtils.showToast("请选择企业地址")
            }
            body.address.isNullOrEmpty() -> {
                DkToastUtils.showToast("请输入企业详细地址")
            }
            body.socialCreditCode.isNullOrEmpty() -> {
                DkToastUtils.showToast("请输入统一社会信用码")
            }
            body.socialCreditCodeExpires.isNullOrEmpty() -> {
                DkToastUtils.showToast("请选择统一社会信用码有效期")
            }
            body.businessScope.isNullOrEmpty() -> {
                DkToastUtils.showToast("请输入企业经营范围")
            }
            body.legalPerson.isNullOrEmpty() -> {
                DkToastUtils.showToast("请输入法人姓名")
            }
            body.legalCertId.isNullOrEmpty() -> {
                DkToastUtils.showToast("请输入法人身份证号码")
            }
            body.legalCertIdExpires.isNullOrEmpty() -> {
                DkToastUtils.showToast("请选择法人身份证有效期")
            }
            body.legalMp.isNullOrEmpty() -> {
                DkToastUtils.showToast("请输入法人手机号")
            }
            else->{
                // Reached only when every checked field is non-empty; no format checks are made on
                // codes, ID numbers or phone.
                RegisterHfBindBankCardActivity.startThis(requireActivity(), body)
            }
        }
    }

    private fun showCityDialog() {
        val instance = CitySelectPicker().also {
            it.setListener(object : CitySelectPicker.OnPickerListener {
                // The city name argument is not kept; only the province and area codes go into
                // body.
                override fun onSelect(city: String?, provCode: String, areaCode: String) {
                    body.provCode = provCode
                    body.areaCode = areaCode
                }

            })
        }
        instance.getInstance(requireActivity(), requireView().findViewById(R.id.tvCompanyCity))
    }

    fun onOpenPicker(type: Int, textView: TextView) {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // The picker range runs from now to 80 years ahead, so an expiry date in the past cannot
        // be chosen.
        endDate.add(Calendar.YEAR, 80)
        //时间选择器
        val pvTime = TimePickerBuilder(
            activity,
            OnTimeSelectListener { date, v -> //选中事件回调
                val format = SimpleDateFormat("yyyyMMdd")
                // A date of 5 March 2030 becomes "20300305", which is both shown in the tapped
                // TextView and stored in body.
                val formatDateTime = format.format(date)
                textView.text = formatDateTime
                // Any type other than 1 falls to the social credit code expiry.
                if(type==1){
                    body.legalCertIdExpires = formatDateTime
                }else{
                    body.socialCreditCodeExpires = formatDateTime
                }
            }
        )
            .setRangDate(startDate, endDate)//设置起始终止时间
            .setContentTextSize(18)//滚轮文字大小
            .setType(booleanArrayOf(true, true, true, false, false, false)) //只显示年月日
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(2f) //设置两横线之间的间隔倍数
            .setTextXOffset(20, 0, -20, 0, 0, 0)
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .isCyclic(true) //是否循环滚动
            .build()
        // The picker is built fresh on each tap, so no picker state carries over between openings.
        pvTime.show() //弹出时间选择器
    }

    companion object {
        /**
         * Returns a bare fragment; the caller still has to assign body before any handler runs.
         */
        fun newInstance(): CompanyRegisterStep2Fragment = CompanyRegisterStep2Fragment()
    }


}
