/*
 * Runs the withdrawal screen. Each time the screen starts, it loads withdrawal info from the API:
 * the bound card and the maximum amount. If no info comes back, it shows an add-card prompt
 * instead. A TextWatcher cleans up the typed amount and caps it at maxWithDrawMoney. The withdraw
 * button checks for a minimum of 100 and then opens a password popup. Each password edit restarts
 * a 5-second Handler timer; when the timer fires and the popup is still showing, the password and
 * amount are sent, and success closes the screen.
 */
package com.bralavan.wine.ui.mine.tongbao.withdrawal

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.TongBaoHomeResponse
import com.bralavan.wine.bean.WithDrawInfo
import com.bralavan.wine.bean.WithDrawRequest
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.DkListenerV1
import com.bralavan.wine.subscriber.DkSubscriberV1
import com.bralavan.wine.ui.mine.tongbao.cardlist.MyCardActivity
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.utils.glide.GlideUtils
import com.bralavan.wine.view.helper.PopWindowHelper
import com.bralavan.wine.view.toobar.ToolbarBuilder
import com.yalantis.ucrop.util.ScreenUtils
import kotlinx.android.synthetic.main.activity_cash_withdrawal.*
import java.math.BigDecimal
import java.util.regex.Pattern

class WithDrawActivity : BaseActivity(), View.OnClickListener {

    /**
     * The cast to a non-null type means the launching Intent must carry a MemberBean under
     * "key_data"; otherwise the first read of mMember throws.
     */
    private val mMember: TongBaoHomeResponse.MemberBean by lazy {
        intent?.getSerializableExtra("key_data") as TongBaoHomeResponse.MemberBean
    }

    /**
     * 输入的支付密码
     */
    lateinit var strInputPwd: String

    /**
     * Created only in alertPwd(). delayRun reads it, which is fine because delayRun is only posted
     * from that popup's watcher, after creation.
     */
    private lateinit var pwdInputPopWindow: PopWindowHelper

    /**
     * Stays 0 until onGetDataSuccess sets it, and the amount watcher caps input to this value.
     */
    var maxWithDrawMoney: Float = 0f

    override fun setLayout(): Int {
        return R.layout.activity_cash_withdrawal
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initData() {

    }


    override fun onStart() {
        super.onStart()
        // Refetching here rather than in init means returning from MyCardActivity reloads the card
        // shown.
        getWithDrawInfo()
    }

    private fun getWithDrawInfo() {
        RetrofitHelper.getInstance().apiService.getWithDrawInfo()
                .compose(BasePresenter.getTransformer())
                .subscribe(DkSubscriberV1<WithDrawInfo>(mContext, javaClass, object : DkListenerV1<WithDrawInfo>() {
                    override fun onSuccess(t: WithDrawInfo?, code: String?, message: String?) {
                        onGetDataSuccess(t)
                    }

                    override fun onFailure(t: WithDrawInfo?, code: String?, message: String?) {
                        onGetDataFailed(message)
                    }
                }))
    }

    /**
     * Shows the server message, then takes its first run of digits as the minimum amount. For
     * example, the first digit run "50" becomes "(最低提现额度：50元)". A message with no digits leaves
     * tv_failed_msg as it was.
     */
    private fun onGetDataFailed(message: String?) {
        message?.let {
            DkToastUtils.showToast(it)
            /**
             * 获取提示语中的数字
             */
            try {
                val pattern = Pattern.compile("\\d+")
                val matcher = pattern.matcher(it)
                if (matcher.find()) {
                    val minAmount = matcher.group()
                    tv_failed_msg.text = String.format("(最低提现额度：%s元)", minAmount)
                    tv_failed_msg.visibility = View.VISIBLE
                }
            } catch (e: Exception) {

            }

        }

        tv_maxwithdraw_money.text = "¥0.0"
    }

    /**
     * A null result disables the amount field and the withdraw button, shows cons_add_card and
     * hides the card row.
     */
    private fun onGetDataSuccess(withDrawInfo: WithDrawInfo?) {
        if (withDrawInfo == null) {
            tv_maxwithdraw_money.text = "¥0.0"
        }
        tv_withdraw.isEnabled = withDrawInfo != null
        cons_add_card.visibility = if (withDrawInfo == null) View.VISIBLE else View.INVISIBLE
        ll_card.visibility = if (withDrawInfo != null) View.VISIBLE else View.INVISIBLE
        et_withdrawmoney.isEnabled = withDrawInfo != null
        if (withDrawInfo != null) {
            maxWithDrawMoney = withDrawInfo.withdrawMoneyMax
            tv_maxwithdraw_money.text = "${withDrawInfo.withdrawMoneyMax}"
            tv_bank_name.text = withDrawInfo.bankName
            GlideUtils.setImageWithUrl(this, withDrawInfo.bankPic, iv_image)
            withDrawInfo.bankCard?.let {
                // Keeps the last four characters. A card number "6222001234" shows "1234"; maxOf
                // keeps a number shorter than four characters whole instead of failing.
                tv_des.text = String.format("尾号%s储蓄卡", it.substring(maxOf(it.length - 4, 0), it.length))
            }
        }
    }


    /**
     * Delay in milliseconds after the last password edit before the request is sent.
     */
    val delayTime: Long = 5000//输入密码稍后执行提现操作

    private fun initView() {
        setTitleBg2()
        ToolbarBuilder.with(this)
                .setTitle("申请商群扶持")
                .bind()
        fl_card.setOnClickListener(this)
        tv_withdraw.setOnClickListener(this)
        mMember?.let {
            GlideUtils.setImageHeader(mContext, it.avatar, iv_avater)
            tv_name.text = it.memberName
        }

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every setText below fires this watcher again, so each correction is re-checked on
            // the rewritten text. Clearing the field shows the empty-amount toast each time.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.isEmpty()) {
                        DkToastUtils.showToast("请输入您的提现金额")
                        return
                    }
                    var amountText = it.toString().trim()
                    //刪除“.”后面超過2位後的數據
                    if (amountText.substring(0) == ".") {
                        amountText = "0" + amountText
                        et_withdrawmoney.setText(amountText)
                        et_withdrawmoney.setSelection(2)
                    }
                    // A leading zero may only be followed by ".". For example, "05" is cut back to
                    // "0", while "0.5" is kept.
                    if (amountText.startsWith("0") && amountText.length > 1) {
                        if (amountText.substring(1, 2) != ".") {
                            et_withdrawmoney.setText(amountText.subSequence(0, 1))
                            et_withdrawmoney.setSelection(1)
                            amountText = "0"
                        }
                    }
                    if (amountText.contains(".")) {
                        // Counts the characters after the dot. For "12.345", indexOf is 2 and
                        // 6-1-2=3, which is more than 2, so the text becomes "12.34".
                        if (amountText.length - 1 - amountText.indexOf(".") > 2) {
                            amountText = amountText.subSequence(0, amountText.indexOf(".") + 2 + 1) as String
                            et_withdrawmoney.setText(amountText)
                            et_withdrawmoney.setSelection(et_withdrawmoney.text.length)
                        }
                    }
                    //判断输入的金额是否大于账户余额
                    if (amountText.toFloat() > maxWithDrawMoney) {
                        DkToastUtils.showToast(String.format("您最多可提现%s元", maxWithDrawMoney))
                        et_withdrawmoney.setText("${maxWithDrawMoney}")
                        et_withdrawmoney.setSelection(et_withdrawmoney.text.length)
                    }
                }
            }
        }
        et_withdrawmoney.addTextChangedListener(textWatcher)
    }

    override fun setPresenter(): BasePresenter<*>? = null

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fl_card -> {
                startActivity(Intent(mContext, MyCardActivity::class.java))
            }
            R.id.tv_withdraw -> {
                if (et_withdrawmoney.text.toString().isEmpty()) {
                    DkToastUtils.showToast("请输入您的提现金额")
                    return
                }

                val money = et_withdrawmoney.text.toString()
                // BigDecimal compares the exact decimal text: "100" passes and "99.99" is rejected
                // with a toast.
                if (BigDecimal(money).compareTo(BigDecimal(100)) < 0) {
                    DkToastUtils.showToast("最低提现金额为100元")
                    return
                }
                alertPwd()
            }
        }
    }

    /**
     * 输入支付密码
     */
    private fun alertPwd() {

        // The popup is 80% of the screen width, centred over the decor view, and lightOff dims the
        // screen behind it.
        val inputPow = layoutInflater.inflate(R.layout.layout_input_pwd, null)
        pwdInputPopWindow = PopWindowHelper(inputPow, (ScreenUtils.getScreenWidth(this) * 0.8).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
        pwdInputPopWindow.contentView = inputPow
        pwdInputPopWindow.setAnimateStyle(0)
        pwdInputPopWindow.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
        pwdInputPopWindow.lightOff(this)

        var etPwd: EditText = inputPow.findViewById(R.id.et_pwd)
        // Copies the current amount into the popup so the user sees what they are confirming.
        inputPow.findViewById<TextView>(R.id.tv_money).text = et_withdrawmoney.text.toString().trim()

        //支付弹框监听
        etPwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    strInputPwd = it.toString().trim()
                }
                // Removing before re-posting debounces the input, so only the last edit's timer
                // survives and the request goes out 5 seconds after typing stops.
                mHandler.removeCallbacks(delayRun)
                mHandler.postDelayed(delayRun, delayTime)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

    }

    private val mHandler: Handler by lazy {
        Handler()
    }

    private val delayRun = Runnable {
        // If the user closed the popup while the timer was pending, no request is sent.
        if (!pwdInputPopWindow.isShowing) return@Runnable
        // strInputPwd is always assigned before this runs, because the watcher sets it just before
        // posting.
        withDraw(strInputPwd)
    }

    override fun onDestroy() {
        // Drops a pending request timer so it cannot run after the activity is gone.
        mHandler.removeCallbacks(delayRun)
        super.onDestroy()
    }

    private fun withDraw(pwd: String) {
        // If the password was deleted back to empty, a toast is shown and no request is sent.
        if (pwd.isEmpty()) {
            DkToastUtils.showToast("请输入支付密码")
            return
        }
        val pwdRequest = WithDrawRequest()
        pwdRequest.payPwd = pwd
        // The amount is read again when sending, not taken from the value shown in the popup.
        pwdRequest.money = et_withdrawmoney.text.toString().trim()
        RetrofitHelper.getInstance().apiService.withDraw(pwdRequest)
                .compose(BasePresenter.getTransformer())
                .subscribe(DkSubscriberV1<Any>(mContext, javaClass, object : DkListenerV1<Any>() {
                    override fun onSuccess(t: Any?, code: String?, message: String?) {
                        message?.let {
                            DkToastUtils.showToast(it)
                        }
                        // On success the popup closes and the screen finishes. On failure only a
                        // toast appears and the popup stays open, so editing the password again
                        // restarts the timer and retries.
                        pwdInputPopWindow.dismiss()
                        finish()
                    }

                    override fun onFailure(t: Any?, code: String?, message: String?) {
                        message?.let {
                            DkToastUtils.showToast(it)
                        }
                    }
                }))
    }
}
