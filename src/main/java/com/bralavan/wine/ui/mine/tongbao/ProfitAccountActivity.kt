/*
 * Shows the member's account screen. Each time it resumes it reloads the home data and shows
 * either an activation prompt or the balance panel, depending on the member's activity flag. The
 * eye icon's selected state decides whether the three amounts are drawn as styled currency text or
 * masked with asterisks. Activation goes to phone binding when no mobile is set; otherwise a
 * server real-name check sends the user to verification or activation, passing mMember along. The
 * toolbar's right icon opens a popup whose items either reset the pay password by SMS after a
 * confirmation dialog or open the change-password screen.
 */
package com.bralavan.wine.ui.mine.tongbao

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SpanUtils
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.TongBaoHomeResponse
import com.bralavan.wine.bean.updatebean.BaseExtDataBean
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.DkListenerV1
import com.bralavan.wine.subscriber.DkSubscriberV1
import com.bralavan.wine.subscriber.MyNewListener
import com.bralavan.wine.subscriber.MyNewSubscriber
import com.bralavan.wine.ui.dataflow.activity.TakeOutManageActivity
import com.bralavan.wine.ui.mine.personal.PhoneHandlerActivity
import com.bralavan.wine.ui.mine.tongbao.active.AccountActivationActivity
import com.bralavan.wine.ui.mine.tongbao.cardlist.MyCardActivity
import com.bralavan.wine.ui.mine.tongbao.modifypwd.UpdatePayPwdActivity
import com.bralavan.wine.ui.verified.VerifiedActivity
import com.bralavan.wine.utils.DKAlertHelper
import com.bralavan.wine.utils.DataUtils
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.utils.DkUIUtils
import com.bralavan.wine.utils.glide.GlideUtils
import com.bralavan.wine.view.helper.PopWindowHelper
import com.bralavan.wine.view.toobar.ToolbarBuilder
import com.bralavan.wine.view.toobar.ToolbarRightlistener

import kotlinx.android.synthetic.main.activity_account_profit.*

import com.bralavan.wine.subscriber.BaseResponseBeanV1
import rx.Observable

import java.io.Serializable

/**
 * Des:
 * 我的账户页
 */
class ProfitAccountActivity : BaseActivity(){


    /**
     * Starts as a default-constructed bean so click handlers can read it before the first load; it
     * is replaced only when a response carries a member.
     */
    var mMember = TongBaoHomeResponse.MemberBean()
    /**
     * Rebuilt on every showPop call and kept so the popup's item listeners can dismiss it.
     */
    private var popWindowHelper: PopWindowHelper? = null
    /**
     * Assigned in initView; showPop dereferences it with !!, so showPop may only run after
     * initView has bound the toolbar.
     */
    private var toolbarBuilder:ToolbarBuilder? = null
    override fun setPresenter(): BasePresenter<*>? {
        return null
    }
    /**
     * Stays uninitialized until the first successful home load, which is why showBalance checks
     * isInitialized before reading it.
     */
    lateinit var mTongBaoHomeResponse:TongBaoHomeResponse

    override fun setLayout(): Int {
        return R.layout.activity_account_profit
    }
    /**
     * Only styles the toolbar and wires listeners here; loading is left to onResume so the screen
     * refreshes on return from binding, verification, activation or card screens.
     */
    override fun init(savedInstanceState: Bundle?) {
        setTitleWhite()
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        tv_toolbar_center.setTextColor(ContextCompat.getColor(this, R.color.color_202020))
        iv_toolbar_left.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_back_balck))
        initView()
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    /**
     * A successful call with a null body changes nothing; a failure only toasts the server message
     * when one is present.
     */
    private fun initData() {

        val observable: Observable<BaseResponseBeanV1<TongBaoHomeResponse>> = RetrofitHelper.getInstance().apiService.getTongBaoHome()
        observable.compose(BasePresenter.getTransformer())
                .subscribe(
                        DkSubscriberV1(
                                this,
                                javaClass,
                                object : DkListenerV1<TongBaoHomeResponse>() {
                                    override fun onSuccess(
                                        t: TongBaoHomeResponse?,
                                        code: String?,
                                        message: String?
                                    ) {
                                         t?.let { onGetHomeDataSuccess(it) }
                                    }

                                    override fun onFailure(
                                        t: TongBaoHomeResponse?,
                                        code: String?,
                                        message: String?
                                    ) {
                                        message?.let { DkToastUtils.showToast(it) }
                                    }
                                }
                        )
                )

    }

    private fun onGetHomeDataSuccess(tongBaoHomeResponse: TongBaoHomeResponse) {
        // Stored before showBalance runs below, since showBalance reads the balance from this
        // field.
        mTongBaoHomeResponse = tongBaoHomeResponse
        tongBaoHomeResponse.member?.let {
            GlideUtils.setImageHeader(mContext, it.avatar, iv_avater)
            tv_name.text = it.bralavanUserId
            //会员未激活才去显示激活，否则显示个人账户的东西
            llActivity.visibility = if (it.activity) View.GONE else View.VISIBLE
            llHandler.visibility = if (it.activity) View.VISIBLE else View.GONE
            clBalance.visibility = if (it.activity) View.VISIBLE else View.GONE
            // The prompt text is set even for active members; it is simply hidden by the
            // visibility rule above.
            showActivity(it.mobile)
            mMember = it
        }
        // Forces the visible state after every load, so amounts masked before leaving the screen
        // show again on the next resume.
        ivProfitVisibility.isSelected = true
        showBalance()
    }

    /**
     * 展示激活情况
     */
    private fun showActivity(mobile: String) {

        // The same empty-mobile test drives the tvActivity click handler in initView, so the hint,
        // button label and click target always agree.
        if (mobile.isEmpty()) {
            //未绑定手机号
            SpanUtils.with(tvActivityHint)
                    .append("您好，您还未绑定手机号，请先")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .append("绑定手机号")
                    .setForegroundColor(Color.parseColor("#F14647"))
                    .append("再进行账户激活")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .create()
            // Label for the phone-binding branch; the click handler then opens
            // PhoneHandlerActivity.
            tvActivity.text = "前往绑定"
        } else {
            //未激活
            SpanUtils.with(tvActivityHint)
                    .append("您好，您还没有激活太平通宝账户，请")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .append("前往激活！")
                    .setForegroundColor(Color.parseColor("#F14647"))
                    .create()
            // Label for the activation branch; the click handler then runs the real-name check in
            // getIsReal.
            tvActivity.text = "点击激活"
        }
    }

    /**
     * 展示金额和隐藏状态
     */
    @SuppressLint("SetTextI18n")
    private fun showBalance() {
        // When visible, all three amounts are rebuilt from the response; if nothing is loaded yet
        // or balance is null, the views are left untouched.
        if (ivProfitVisibility.isSelected) {
            // The isInitialized check lets the eye toggle work before the first response without
            // throwing on the lateinit field.
            val balance = if (::mTongBaoHomeResponse.isInitialized) mTongBaoHomeResponse.balance else null
            balance?.let {
                SpanUtils.with(tvBalance)
                        .append("¥")
                        .setBold()
                        .setFontSize(14, true)
                        .setForegroundColor(Color.parseColor("#333333"))
                        .append(it.balance)
                        .setBold()
                        .setFontSize(25, true)
                        .setForegroundColor(Color.parseColor("#333333"))
                        .create()
                SpanUtils.with(tvConsumeBalance)
                        .append("¥")
                        .setBold()
                        .setFontSize(12, true)
                        .setForegroundColor(Color.parseColor("#333333"))
                        .append(it.consumeBalance)
                        .setBold()
                        .setFontSize(20, true)
                        .setForegroundColor(Color.parseColor("#333333"))
                        .create()
                SpanUtils.with(tvIncomeBalance)
                        .append("¥")
                        .setBold()
                        .setFontSize(12, true)
                        .setForegroundColor(Color.parseColor("#333333"))
                        .append(it.incomeBalance)
                        .setBold()
                        .setFontSize(20, true)
                        .setForegroundColor(Color.parseColor("#333333"))
                        .create()
            }
        } else {
            // Masking replaces whatever text is currently shown, so the star count follows its
            // length, including the currency sign.
            replaceStart(tvBalance)
            replaceStart(tvConsumeBalance)
            replaceStart(tvIncomeBalance)
        }
    }

    /**
     * Builds one asterisk per character of the current text, so "¥123.45" (7 characters) becomes
     * "*******"; masking text that is already masked keeps its length.
     */
    private fun replaceStart(textView: TextView) {
        val strLength = textView.text.length
        var starStr = ""
        for (i in 0 until strLength) {
            starStr += "*"
        }
        // All three masked fields use the same bold 20sp style, unlike the visible amounts, which
        // use 25sp or 20sp digits.
        SpanUtils.with(textView)
                .append(starStr)
                .setBold()
                .setFontSize(20, true)
                .setForegroundColor(Color.parseColor("#333333"))
                .create()
    }


    /**
     * Sets up the toolbar, whose right image opens the password popup, and attaches every click
     * listener on the screen.
     */
    private fun initView() {

         toolbarBuilder = ToolbarBuilder.with(this)
                     .setTitle("我的账户")
                     .setRightImage(R.mipmap.ic_profit_setting, ToolbarRightlistener {
                                 showPop()
                     })
                     .bind()


        // Reads mMember, so before the first load it decides on the default bean's mobile value.
        tvActivity.setOnClickListener {
            //未激活了进去账户激活
            if (mMember.mobile.isEmpty()) {
                PhoneHandlerActivity.startThis(this, 0)
            } else {
                //请求接口查看是否实名，如果实名了进去激活账户页面，没有就不行
                getIsReal()
            }
        }

        // Flipping the selected state is the only place the masked state changes, apart from the
        // reset after each load.
        ivProfitVisibility.setOnClickListener {
            ivProfitVisibility.isSelected = !ivProfitVisibility.isSelected
            showBalance()
        }

        //余额明细
        tvToBalanceDetails.setOnClickListener {
            TongBaoBalanceActivity.startThis(this)
        }
        //消费明细
        tvToConsumeDetails.setOnClickListener {
            TongBaoConsumeActivity.startThis(this)
        }
        //收入明细
        tvToIncomeDetails.setOnClickListener {
            TongBaoIncomeActivity.startThis(this)
        }

        llBindBankCard.setOnClickListener {
            startActivity(Intent(mContext, MyCardActivity::class.java))
        }

        llTakeOut.setOnClickListener {
            startActivity(Intent(this, TakeOutManageActivity::class.java))
        }

    }

    /**
     * Activation only moves on through this server check; the callback chooses between toReal and
     * toActive.
     */
    private fun getIsReal() {
        RetrofitHelper.getInstance().apiService.getRealNameState()
                .compose(BasePresenter.getTransformer())
                .subscribe(
                        MyNewSubscriber(
                                this,
                                false,
                                object : MyNewListener<BaseExtDataBean<Int, String>>() {
                                    override fun onComplete(result: BaseExtDataBean<Int, String>) {
                                        // A successful result whose data is 1 lets activation
                                        // proceed. Any other result, including an unsuccessful one,
                                        // sends the user to real-name verification first.
                                        val data = result.data
                                        if (!result.success || data == null || data != 1) {
                                            toReal()
                                            return
                                        }
                                        toActive()
                                    }
                                }
                        )
                )
    }

    /**
     * Tells the user to verify first, then opens the verification screen with status 0 and the
     * member under "key_data".
     */
    private fun toReal() {
        DkToastUtils.showToast("请实名后再激活账户")
        val intent = Intent()
        intent.setClass(this, VerifiedActivity::class.java)
        intent.putExtra("key_status", 0)
        // The cast requires MemberBean to implement Serializable; otherwise it throws when the
        // screen is opened.
        intent.putExtra("key_data", mMember as Serializable)
        startActivity(intent)
    }

    /**
     * Uses the same "key_data" key as toReal, so both target screens read the member the same way.
     */
    private fun toActive() {
        val intent = Intent()
        intent.setClass(this, AccountActivationActivity::class.java)
        intent.putExtra("key_data", mMember as Serializable)
        startActivity(intent)
    }

    //显示pop
    private fun showPop() {
        // Inflated with no parent because the view becomes the popup's content rather than joining
        // this layout.
        val popView =
                layoutInflater.inflate(
                        R.layout.pop_profit,
                        null
                )
        popWindowHelper = PopWindowHelper(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popWindowHelper!!.contentView = popView
        // Passing 0 for both specs means MeasureSpec.UNSPECIFIED, so the content measures to its
        // natural size and measuredWidth is known before the popup is shown.
        popWindowHelper!!.contentView.measure(0,0)
        popWindowHelper!!.setAnimateStyle(0)
        val rightImageView = toolbarBuilder!!.rightFrameView.findViewById<View>(R.id.iv_toolbar_right)

        val imageWidth = rightImageView.width
        val popWidth = popWindowHelper!!.contentView.measuredWidth
        // The x offset imageWidth - popWidth lines up the popup's right edge with the icon's right
        // edge; with a 48px icon and a 300px popup, it starts 252px left of the icon, 10dp below
        // it.
        popWindowHelper!!.showAsDropDown(rightImageView, imageWidth - popWidth, DkUIUtils.dpToPx(10))

        val forgetPasswordView = popView.findViewById<View>(R.id.consForget)
        val updatePasswordView = popView.findViewById<View>(R.id.consUpdate)
        // Closes the popup before opening the confirmation dialog so the two never show together.
        forgetPasswordView.setOnClickListener {
            DkToastUtils.showToast("忘记密码")
            popWindowHelper!!.dismiss()
            alertModifyPwd()
        }

        updatePasswordView.setOnClickListener {
            popWindowHelper!!.dismiss()
            startActivity(
                    Intent(
                            mContext, UpdatePayPwdActivity::class.java
                    )
            )
        }

    }

    /**
     * Kept as a field because the button listeners are created inside the builder chain and can
     * only reach the dialog through it; they run after show() has returned and the field has been
     * assigned.
     */
    var mDialog: AlertDialog? = null

    //重置支付密码？
    private fun alertModifyPwd() {
        // Confirming starts the SMS request and then dismisses; cancelling only dismisses.
        mDialog = DKAlertHelper.DKBuilderHelper(this)
                .setTitle("重置支付密码")
                .setMessage("确定要重置您的支付密码么？点击“去设置”您将收到含有临时支付密码的短信，收到短信后请及时修改支付密码")
                .setSureText("去设置")
                .setCancelText("取消")
                .setOnPositiveClickListener(
                        View.OnClickListener {
                            sendPwd()
                            mDialog?.dismiss()
                        }
                )
                .setOnNagetiveClickListener(
                        View.OnClickListener {
                            mDialog?.dismiss()
                        }
                )
                .show()
    }

    /**
     * Both outcomes only toast the server message when present; no screen state changes.
     */
    private fun sendPwd() {
        RetrofitHelper.getInstance().apiService.sendPayPwd()
                .compose(BasePresenter.getTransformer())
                .subscribe(
                        DkSubscriberV1(
                                this,
                                javaClass,
                                object : DkListenerV1<Any>() {
                                    override fun onSuccess(
                                            t: Any?,
                                            code: String?,
                                            message: String?
                                    ) {
                                        message?.let { DkToastUtils.showToast(it) }
                                    }

                                    override fun onFailure(
                                            t: Any?,
                                            code: String?,
                                            message: String?
                                    ) {
                                        message?.let { DkToastUtils.showToast(it) }
                                    }
                                }
                        )
                )
    }


    companion object {
        fun startThis(activity: Activity) {
            // Stops without opening the screen when the user is not logged in.
            if (!DataUtils.checkLogin(activity, true))
                return
            activity.startActivity(Intent(activity, ProfitAccountActivity::class.java))
        }
    }
}
