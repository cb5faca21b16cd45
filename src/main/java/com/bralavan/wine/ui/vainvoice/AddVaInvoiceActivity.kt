/*
 * Lets the user view, submit, change or delete a VAT-invoice qualification record and see its
 * audit state. init sets up the click handlers and the agreement text, then getVaInvoice fetches
 * the saved record and onGetVaInvoice fills the form and turns auditStatus into status text. That
 * status text then serves as shared state: later checks compare it to fixed strings to choose,
 * through resetBtn, between the commit button group and the modify/delete group. Every button
 * click passes through onClick, which checks the optional email before commit or modify sends the
 * form. On success, delete and commit change the screen through resetInitial and underReview.
 */
package com.bralavan.wine.ui.vainvoice

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.VaInvoiceResponse
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.DkListenerV1
import com.bralavan.wine.subscriber.DkSubscriberV1
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.utils.DkUIUtils
import com.bralavan.wine.view.helper.PopWindowHelper
import com.bralavan.wine.view.toobar.ToolbarBuilder

import java.util.regex.Pattern

class AddVaInvoiceActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set only by showAnnouncePop. The close icon that dismisses it exists only inside that
     * popup's view, so the field is assigned before any close click can arrive.
     */
    lateinit var popWindowHelper: PopWindowHelper


    override fun setLayout(): Int {
        return R.layout.activity_addvainvoice
    }


    /**
     * The fetch starts after the views are set up; its result arrives later and overwrites the
     * form fields.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initData(){
        getVaInvoice()
    }

    fun isEmail(email: String?): Boolean {
        val str = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)\$"
        val p = Pattern.compile(str)
        val m = p.matcher(email)
        return m.matches()
    }
    private fun initView() {
        setTitleImage(true)
        ToolbarBuilder.with(this).setTitle("增票资质").bind()
        findViewById<TextView>(R.id.tv_commit).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_modify).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_delete).setOnClickListener(this)
        findViewById<TextView>(R.id.textView78).setOnClickListener(this)

        val spannableString =  SpannableString("我已阅读并同意《增票资质确认书》")
        //setSpan第二，三个参数分别是需要改变颜色的文字起始位置，结束位置
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FFDD080F"))
        // The span starts after the seven-character prefix and runs to the end of the 16-character
        // string, so only the bracketed document title (indices 7 to 16) is recoloured; changing
        // either literal shifts these bounds.
        spannableString.setSpan(
            foregroundColorSpan,
            "我已阅读并同意".length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.textView78).text = spannableString
    }

    /**
     * No presenter is used; every request on this screen is made directly through RetrofitHelper.
     */
    override fun setPresenter(): BasePresenter<*>? {
        return null
    }

    /**
     * A failure only shows the server message and leaves the form untouched; a success passes the
     * possibly null body to onGetVaInvoice.
     */
    private fun getVaInvoice() {
        RetrofitHelper.getInstance().getApiService()
            .getVaInvoice()
            .compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriberV1(mContext, javaClass, true, object : DkListenerV1<VaInvoiceResponse>() {
                override fun onSuccess(t: VaInvoiceResponse?, code: String?, message: String?) {
                    onGetVaInvoice(t)
                }

                override fun onFailure(t: VaInvoiceResponse?, code: String?, message: String?) {
                    message?.let { DkToastUtils.showToast(it) }
                }
            }))
    }

    /**
     * Moves the cursor to the end of the new text, so for a 12-character value the selection lands
     * at index 12.
     */
    fun setMyText(editText: EditText, str: String) {
        editText.setText(str)
        editText.setSelection(str.length)
    }

    private fun onGetVaInvoice(vaInvoiceResponse: VaInvoiceResponse?) {
        // A null body is treated as no saved record: only the prompt text is shown, and since that
        // text matches neither later literal, the button groups keep their layout state.
        if(vaInvoiceResponse==null){
            findViewById<TextView>(R.id.tv_status).text = "请确保填写内容准确"
        }
        if (null != vaInvoiceResponse) {
            val tv_company_name = findViewById<EditText>(R.id.tv_company_name)
            setMyText(tv_company_name, vaInvoiceResponse.title)
            val tv_invoice_code = findViewById<EditText>(R.id.tv_invoice_code)
            setMyText(tv_invoice_code, vaInvoiceResponse.code)
            val tv_invoice_addr = findViewById<EditText>(R.id.tv_invoice_addr)
            setMyText(tv_invoice_addr, vaInvoiceResponse.address)
            val tv_phone = findViewById<EditText>(R.id.tv_phone)
            setMyText(tv_phone, vaInvoiceResponse.phone)
            val tv_bank = findViewById<EditText>(R.id.tv_bank)
            setMyText(tv_bank, vaInvoiceResponse.bankName)
            val tv_bank_num = findViewById<EditText>(R.id.tv_bank_num)
            setMyText(tv_bank_num, vaInvoiceResponse.bankAccount)
            // Maps the server status to display text. REJECT appends auditMsg, so a message X
            // yields 审核失败:X, and any other value, null included, shows 未知状态.
            findViewById<TextView>(R.id.tv_status).text =
                when (vaInvoiceResponse.auditStatus) {
                    "REJECT" -> {
                        String.format("审核失败:%s", vaInvoiceResponse.auditMsg)
                    }
                    "PASS" -> {
                        "审核通过"
                    }
                    "WAIT" -> {
                        "增票资质审核中"
                    }
                    else -> {
                        "未知状态"
                    }
                }
            // Email is written only when present, so a null email leaves whatever the field
            // already held.
            if (vaInvoiceResponse.email != null) {
                val tv_email = findViewById<EditText>(R.id.tv_email)
                setMyText(tv_email, vaInvoiceResponse.email)
            }

        }
        // These checks read back the status text instead of auditStatus, so they also run after a
        // null body and must stay in step with the literals set above. PASS and WAIT switch to the
        // modify group; REJECT and unknown states do not.
        if (findViewById<TextView>(R.id.tv_status).text=="增票资质审核中"){
            findViewById<TextView>(R.id.tv_tag).text ="*本页面信息仅供增值税专用发票—资质审核适用，切勿进行支付相关业务，谨防上当受骗。"
        }
        if (findViewById<TextView>(R.id.tv_status).text=="审核通过"||findViewById<TextView>(R.id.tv_status).text=="增票资质审核中"){
            resetBtn(false)
        }

    }

    /**
     * Afterwards exactly one group is visible: true shows the commit group and hides the modify
     * group, and false does the reverse.
     */
    private fun resetBtn(isCommit: Boolean) {
        findViewById<ConstraintLayout>(R.id.cons_modify).visibility =
            if (isCommit) View.GONE else View.VISIBLE
        findViewById<ConstraintLayout>(R.id.cons_commit).visibility =
            if (isCommit) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textView78 -> {
                showAnnouncePop()
            }
            R.id.ic_close -> {
                popWindowHelper.dismiss()
            }
            // Email is optional: empty text skips the check, while any other text must pass
            // isEmail after trimming. Input of only spaces is therefore not empty here, trims to
            // an empty string and is rejected.
            R.id.tv_modify -> {
                if(!TextUtils.isEmpty(findViewById<EditText>(R.id.tv_email).text.toString())){
                    if(isEmail(findViewById<EditText>(R.id.tv_email).text.toString().trim())){
                        modify()
                    }else{
                        DkToastUtils.showToast("邮箱格式不正确")
                    }
                }else{
                    modify()
                }
            }
            R.id.tv_delete -> {
                delete()
            }
            // Uses the same email rule as tv_modify; commit then applies its own agreement and
            // required-field checks.
            R.id.tv_commit -> {
                if(!TextUtils.isEmpty(findViewById<EditText>(R.id.tv_email).text.toString())){
                    if(isEmail(findViewById<EditText>(R.id.tv_email).text.toString().trim())){
                        commit()
                    }else{
                        DkToastUtils.showToast("邮箱格式不正确")
                    }
                }else{
                    commit()
                }
            }
        }
    }

    /**
     * The content is measured with an unspecified size before showing. The popup is 270 dp wide
     * and centred on the window's decor view, and the field is updated so the close click
     * dismisses this instance.
     */
    private fun showAnnouncePop() {
        val contentView =
            layoutInflater.inflate(R.layout.invoice_announcement, null)
        contentView.findViewById<View>(R.id.ic_close).setOnClickListener(this@AddVaInvoiceActivity)
        val popWindowHelper =
            PopWindowHelper(contentView, DkUIUtils.dpToPx(270), ViewGroup.LayoutParams.WRAP_CONTENT)
        popWindowHelper.contentView = contentView
        popWindowHelper.setAnimateStyle(0)
        popWindowHelper.contentView.measure(0, 0)
        popWindowHelper.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
        popWindowHelper.lightOff(this)
        this.popWindowHelper = popWindowHelper
    }
    /**
     * Only a success that carries a message clears the form; a success with a null message changes
     * nothing on screen.
     */
    private fun delete(){
        RetrofitHelper.getInstance().getApiService()
            .deleteVaInvoice()
            .compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriberV1(mContext, javaClass, true, object : DkListenerV1<Any>() {
                override fun onSuccess(t: Any?, code: String?, message: String?) {
                    if(message != null){
                        DkToastUtils.showToast(message)
                        resetInitial()
                    }
                }

                override fun onFailure(t: Any?, code: String?, message: String?) {
                    message?.let { DkToastUtils.showToast(it) }
                }
            }))
    }

    /**
     * Unlike commit, no agreement or required-field checks run here, and an empty email is sent as
     * an empty string.
     */
    private fun modify(){
        val vaInvoiceResponse = VaInvoiceResponse()
         vaInvoiceResponse.title = findViewById<EditText>(R.id.tv_company_name).text.toString().trim()
         vaInvoiceResponse.code = findViewById<EditText>(R.id.tv_invoice_code).text.toString().trim()
         vaInvoiceResponse.address = findViewById<EditText>(R.id.tv_invoice_addr).text.toString().trim()
         vaInvoiceResponse.phone = findViewById<EditText>(R.id.tv_phone).text.toString().trim()
         vaInvoiceResponse.bankName = findViewById<EditText>(R.id.tv_bank).text.toString().trim()
         vaInvoiceResponse.bankAccount = findViewById<EditText>(R.id.tv_bank_num).text.toString().trim()
         vaInvoiceResponse.email = findViewById<EditText>(R.id.tv_email).text.toString().trim()
        RetrofitHelper.getInstance().getApiService()
            .modifyVaInvoice(vaInvoiceResponse)
            .compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriberV1(mContext, javaClass, true, object : DkListenerV1<Any>() {
                // Only the texts change to the under-review state; buttons and checkbox stay as
                // they are, so the modify group remains shown.
                override fun onSuccess(t: Any?, code: String?, message: String?) {
                    if(message != null){
                        DkToastUtils.showToast(message)
                        findViewById<TextView>(R.id.tv_status).text = "增票资质审核中"
                        findViewById<TextView>(R.id.tv_tag).text ="*本页面信息仅供增值税专用发票—资质审核适用，切勿进行支付相关业务，谨防上当受骗。"
                    }
                }

                override fun onFailure(t: Any?, code: String?, message: String?) {
                    message?.let { DkToastUtils.showToast(it) }
                }
            }))
    }

    private fun commit(){
        // Checks run in this order and stop at the first failure, so only one toast is shown at a
        // time.
        if (!findViewById<CheckBox>(R.id.checkBox2).isChecked) {
            DkToastUtils.showToast("请先阅读并同意《增票资质确认书》")
            return
        }
        // These checks test the untrimmed text, so a name of only spaces passes and is sent as an
        // empty string after the trim below.
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.tv_company_name).text)) {
            DkToastUtils.showToast("请输入单位名称")
            return
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.tv_invoice_code).text)) {
            DkToastUtils.showToast("请输入纳税人识别号")
            return
        }
        val vaInvoiceResponse = VaInvoiceResponse()
        vaInvoiceResponse.title = findViewById<EditText>(R.id.tv_company_name).text.toString().trim()
        vaInvoiceResponse.code = findViewById<EditText>(R.id.tv_invoice_code).text.toString().trim()
        vaInvoiceResponse.address = findViewById<EditText>(R.id.tv_invoice_addr).text.toString().trim()
        vaInvoiceResponse.phone = findViewById<EditText>(R.id.tv_phone).text.toString().trim()
        vaInvoiceResponse.bankName = findViewById<EditText>(R.id.tv_bank).text.toString().trim()
        vaInvoiceResponse.bankAccount = findViewById<EditText>(R.id.tv_bank_num).text.toString().trim()
        vaInvoiceResponse.email = findViewById<EditText>(R.id.tv_email).text.toString().trim()
        RetrofitHelper.getInstance().getApiService()
            .addVaInvoice(vaInvoiceResponse)
            .compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriberV1(mContext, javaClass, true, object : DkListenerV1<Any>() {
                // underReview runs only when the success carries a message.
                override fun onSuccess(t: Any?, code: String?, message: String?) {
                    if(message != null){
                        DkToastUtils.showToast(message)
                        underReview()
                    }
                }

                override fun onFailure(t: Any?, code: String?, message: String?) {
                    message?.let { DkToastUtils.showToast(it) }
                }
            }))
    }

    /**
     * INVISIBLE keeps the space of the hidden agreement views in the layout, so the form does not
     * shift when they disappear.
     */
    private fun underReview(){
        findViewById<TextView>(R.id.tv_status).text = "增票资质审核中"
        findViewById<TextView>(R.id.tv_tag).text ="*本页面信息仅供增值税专用发票—资质审核适用，切勿进行支付相关业务，谨防上当受骗。"
        findViewById<CheckBox>(R.id.checkBox2).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.textView78).visibility = View.INVISIBLE
        resetBtn(false)
    }

    /**
     * Restores the empty form after a delete and shows the commit group and agreement views again,
     * undoing underReview.
     */
    private fun resetInitial(){
        findViewById<TextView>(R.id.tv_status).text = "请确保填写内容准确"
        findViewById<TextView>(R.id.tv_tag).text ="*本页面信息仅供增值税专用发票—资质审核适用，切勿进行支付相关业务，谨防上当受骗。"
        findViewById<EditText>(R.id.tv_company_name).setText("")
        findViewById<EditText>(R.id.tv_invoice_code).setText("")
        findViewById<EditText>(R.id.tv_invoice_addr).setText("")
        findViewById<EditText>(R.id.tv_phone).setText("")
        findViewById<EditText>(R.id.tv_bank).setText("")
        findViewById<EditText>(R.id.tv_bank_num).setText("")
        findViewById<EditText>(R.id.tv_email).setText("")
        resetBtn(true)
        findViewById<CheckBox>(R.id.checkBox2).visibility = View.VISIBLE
        findViewById<TextView>(R.id.textView78).visibility = View.VISIBLE
    }
}
