/*
 * Collects a bank card's details and posts them as either a company or a personal account. On
 * start it asks the server for company info; that response's success flag decides whether the
 * company choice in the radio group can stay selected, and its data fills the company name field.
 * The address picker writes Province and City into the shared mBindCard request, and submit writes
 * the typed fields into it. After validating, submit sends the request to one of two endpoints,
 * and both replies go to doHandler, which closes the screen only on success.
 */
package com.bralavan.wine.ui.mine.tongbao.bind

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.BindCardRequest
import com.bralavan.wine.bean.updatebean.BaseExtDataBean
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean
import com.bralavan.wine.bean.updatebean.CompanyDataBean
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.MyNewListener
import com.bralavan.wine.subscriber.MyNewSubscriber
import com.bralavan.wine.ui.mine.SettingActivity
import com.bralavan.wine.ui.mine.tongbao.cardlist.MyCardActivity
import com.bralavan.wine.utils.DKAlertHelper
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.view.address.AddressChooseDialog
import com.bralavan.wine.view.address.OnAddressSelectedListener
import com.bralavan.wine.view.address.model.City
import com.bralavan.wine.view.address.model.District
import com.bralavan.wine.view.address.model.Province
import com.bralavan.wine.view.address.model.Street
import com.bralavan.wine.view.toobar.ToolbarBuilder

/**
 *
 *  绑定银行卡
 */
class BindCardActivity : BaseActivity(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {
    override fun setLayout(): Int {
        return R.layout.activity_bind_card
    }

    /**
     * Created on the first address tap and reused afterwards, so later taps show the same dialog
     * instead of building a new one.
     */
    var addressChooseDialog: AddressChooseDialog? = null
    /**
     * One request object for the screen's lifetime: the address listener fills Province and City,
     * and submit overwrites the text fields on each attempt, so a failed submit keeps the chosen
     * address.
     */
    var mBindCard = BindCardRequest()
    /**
     * 是否可以添加企业账户
     */
    private var isCanAddCompanyAccount = false

    /**
     * 是否是企业账户
     */
    private var isCompanyAccount = false
    /**
     * Kept as a field so the dialog's own button listeners can dismiss it; each call to
     * showHintDialog replaces it.
     */
    var mDialog: AlertDialog? = null
    /**
     * No presenter is used; the activity issues its network calls directly through RetrofitHelper.
     */
    override fun setPresenter(): BasePresenter<*>? = null
    /**
     * Views and listeners are set up before the company info request starts, and that request's
     * callback later writes into etCompanyName.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initView() {
        setTitleImage(true)
        ToolbarBuilder.with(this)
            /*导航栏标题*/
            .setTitle("绑定银行卡")

            .bind()
        findViewById<TextView>(R.id.tv_addr).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
        findViewById<RadioGroup>(R.id.rgCheck).setOnCheckedChangeListener(this@BindCardActivity)
    }

    private fun initData() {
        // 获取企业信息
        doNetGetCompanyInfo()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_addr -> {
                // The listener is attached only when the dialog is built, since later taps reuse
                // the same instance.
                if (addressChooseDialog == null) {
                    addressChooseDialog = AddressChooseDialog(mContext, false)
                    addressChooseDialog!!.setOnAddressSelectedListener(onAddressSelectedListener)
                    addressChooseDialog!!.show()
                } else {
                    addressChooseDialog!!.show()
                }

            }
            R.id.tv_submit -> {
                submit()
            }
        }
    }

    /**
     * Fields are read and trimmed on each call, then checked in a fixed order, and the first empty
     * one stops the submit with its own toast. For example, an account number with a blank bank
     * name shows only the bank name prompt and sends nothing.
     */
    private fun submit() {
        mBindCard.BankAccount = findViewById<EditText>(R.id.et_account_num).text.toString().trim()
        mBindCard.Bank = findViewById<EditText>(R.id.et_bank_name).text.toString().trim()
        mBindCard.BankName = findViewById<EditText>(R.id.et_bank_branch).text.toString().trim()
        mBindCard.PayPwd = findViewById<EditText>(R.id.et_pwd).text.toString().trim()

        if (mBindCard.BankAccount.isEmpty()) {
            DkToastUtils.showToast("请输入银行账号")
            return
        }
        if (mBindCard.Bank.isEmpty()) {
            DkToastUtils.showToast("请输入所属银行名称")
            return
        }
        if (mBindCard.BankName.isEmpty()) {
            DkToastUtils.showToast("请输入开户支行名称")
            return
        }

        // Province and City are set only by the address picker, so they stay null until an address
        // is chosen; TextUtils.isEmpty treats null as empty.
        if (TextUtils.isEmpty(mBindCard.Province)
            || TextUtils.isEmpty(mBindCard.City)
        ) {
            DkToastUtils.showToast("请选择所属省份及城市")
            return
        }
        if (mBindCard.PayPwd.isEmpty()) {
            DkToastUtils.showToast("请输入支付密码")
            return
        }
        // 是否是企业账户
        if (isCompanyAccount) {
            doNetCompanyBankCard()
        } else {
            doNetSelfBankCard()
        }
    }

    /**
     * 获取企业信息
     */
    private fun doNetGetCompanyInfo() {
        // Runs once from initData. If the reply is null, isCanAddCompanyAccount stays false and
        // every later attempt to pick rb1 is reverted.
        RetrofitHelper.getInstance().apiService.getCompanyInfo().compose((BasePresenter.getTransformer()))
            .subscribe(
                MyNewSubscriber(mContext, false,
                    object : MyNewListener<BaseUpdateDataBean<CompanyDataBean>?>() {
                        override fun onComplete(t: BaseUpdateDataBean<CompanyDataBean>?) {
                            t?.let {
                                /**
                                 * success 是否能添加企业账户
                                 */
                                isCanAddCompanyAccount = it.success
                                it.data?.let {
                                    findViewById<EditText>(R.id.etCompanyName).setText(it.companyName)
                                }
                            }
                        }

                    })
            )
    }

    /**
     * 添加企业账户
     */
    private fun doNetCompanyBankCard() {
        // Both add calls send the same mBindCard and share doHandler; they differ only in the
        // endpoint.
        RetrofitHelper.getInstance().apiService.postAddCompanyBank(
            mBindCard
        ).compose((BasePresenter.getTransformer()))
            .subscribe(
                MyNewSubscriber(mContext, true,
                    object : MyNewListener<BaseExtDataBean<String, String>?>() {
                        override fun onComplete(t: BaseExtDataBean<String, String>?) {
                            doHandler(t)
                        }

                    })
            )
    }

    /**
     * 添加个人账户
     */
    private fun doNetSelfBankCard() {
        RetrofitHelper.getInstance().apiService.postAddUserBank(
            mBindCard
        ).compose((BasePresenter.getTransformer()))
            .subscribe(
                MyNewSubscriber(mContext, true,
                    object : MyNewListener<BaseExtDataBean<String, String>?>() {
                        override fun onComplete(t: BaseExtDataBean<String, String>?) {
                            doHandler(t)
                        }

                    })
            )
    }

    /**
     * A null reply does nothing. On success it sets the result code and finishes; on failure it
     * shows the server's message and stays open so the input can be corrected.
     */
    private fun doHandler(t: BaseExtDataBean<String, String>?) {
        t?.let {
            if (t.success) {
                DkToastUtils.showToast("添加成功!")
                // Result code MyCardActivity.RESULT_SELF_CODE is set before finish() so a caller
                // using startActivityForResult can tell a successful bind apart.
                setResult(MyCardActivity.RESULT_SELF_CODE)
                finish()
            } else {
                DkToastUtils.showToast(t.message)
            }
        }
    }

    var onAddressSelectedListener: OnAddressSelectedListener = object : OnAddressSelectedListener {
        override fun onAddressSelected(
            province: Province?,
            city: City?,
            district: District?,
            street: Street?
        ) {
            // A province or city the picker leaves null gives a null name here, and that null is
            // stored as is in the request.
            val provinceStr = province?.name
            val cityStr = city?.name
            // The district is used only for the label and is never stored in the request; a
            // missing one adds nothing.
            val districtStr = district?.name ?: ""
            mBindCard.Province = provinceStr
            mBindCard.City = cityStr
            // Names are joined with no separator, so province "A", city "B" and no district show
            // as "AB".
            findViewById<TextView>(R.id.tv_addr).text = provinceStr + cityStr + districtStr
            addressChooseDialog?.dismiss()
        }

        override fun cancle() {
            addressChooseDialog?.dismiss()
        }

    }

    /**
     * When company accounts are allowed, rb1 means company and toggles the three company name
     * views. Otherwise any choice of rb1 is undone.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        if (isCanAddCompanyAccount) {
            isCompanyAccount = (checkedId == findViewById<RadioButton>(R.id.rb1).id)
            if (isCompanyAccount) {
                findViewById<TextView>(R.id.tvCompanyName).visibility = View.VISIBLE
                findViewById<EditText>(R.id.etCompanyName).visibility = View.VISIBLE
                findViewById<View>(R.id.vCompanyName).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tvCompanyName).visibility = View.GONE
                findViewById<EditText>(R.id.etCompanyName).visibility = View.GONE
                findViewById<View>(R.id.vCompanyName).visibility = View.GONE
            }
        } else {
            if (checkedId == findViewById<RadioButton>(R.id.rb1).id) {
                // Checking rb2 calls this method again with rb2's id, which matches neither
                // branch, so it does not loop; the hint dialog then opens once.
                findViewById<RadioButton>(R.id.rb2).isChecked = true
                showHintDialog()
            }
        }
    }


    /**
     * The positive button opens SettingActivity and closes the dialog. The negative button only
     * closes it. Either way this screen stays open underneath.
     */
    private fun showHintDialog() {
        mDialog =
            DKAlertHelper.DKBuilderHelper(this).setTitle("提示").setMessage("您还未进行企业升级,请升级后添加对公账号")
                .setSureText("去升级")
                .setCancelText("取消")
                .setOnPositiveClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        startActivity(Intent(mContext, SettingActivity::class.java))
                        mDialog?.dismiss()
                    }

                }).setOnNagetiveClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        mDialog?.dismiss()
                    }

                }).show()
    }


    companion object {
        /**
         * This uses plain startActivity with no request code, so the result set in doHandler is
         * not returned to a caller started this way.
         */
        fun startThis(activity: Activity) {
            activity.startActivity(Intent(activity, BindCardActivity::class.java))
        }
    }
}
