/*
 * Activates a TongBao account. It shows the member passed in the launching intent, lets the user
 * request a verification code and set a pay password, then posts the code and password to the
 * server. One text watcher on the three inputs enables the code button once both password fields
 * are non-empty, and enables submit once the code field is also filled. Requesting a code turns
 * off the button's clicks until the server replies; on success a 60-second countdown runs and its
 * finish turns them back on.
 */
package com.bralavan.wine.ui.mine.tongbao.active

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.TongBaoActivation
import com.bralavan.wine.bean.TongBaoHomeResponse
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.DkListenerV1
import com.bralavan.wine.subscriber.DkSubscriberV1
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.utils.glide.GlideUtils
import com.bralavan.wine.view.toobar.ToolbarBuilder
import kotlinx.android.synthetic.main.activity_accountactivation.*

/**
 * 账户激活
 */
class AccountActivationActivity : BaseActivity(), View.OnClickListener {


    // Read lazily on first use in initView; the cast throws if the "key_data" extra is missing or
    // is of another type.
    private val mMember: TongBaoHomeResponse.MemberBean by lazy {
        intent?.getSerializableExtra("key_data") as TongBaoHomeResponse.MemberBean
    }

    override fun setLayout(): Int {
        return R.layout.activity_accountactivation
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initView() {
        setTitleBg2()
        ToolbarBuilder.with(this)
            .setTitle("账户激活").bind()

        tv_submit.setOnClickListener(this)
        tv_check_num.setOnClickListener(this)

        val myTextWatcher = MyTextWatcher()
        et_newpaypwd.addTextChangedListener(myTextWatcher)
        et_confirm_paypwd.addTextChangedListener(myTextWatcher)
        tv_ver_code.addTextChangedListener(myTextWatcher)
        tv_level.text = "暂时没有用户号"
        tv_level.textSize = 12f

        val member = mMember
        GlideUtils.setImageHeader(mContext, member.avatar, iv_avater)
        tv_name.text = member.memberName
        et_phone.setText(member.mobile)

    }

    private fun initData() {

    }

    override fun setPresenter(): BasePresenter<*>? {
        return null
    }

    override fun onDestroy() {
        // Cancelling here stops onTick and onFinish from touching views after the activity is
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.tv_check_num -> {

                    sendVerCode()
                }
                R.id.tv_submit -> {
                    submit()
                }
            }
        }
    }

    /**
     * 提交数据
     */
    private fun submit() {
        val tongBaoActivation = TongBaoActivation()
        tongBaoActivation.code = tv_ver_code.text.toString().trim()
        // The password sent is the confirm field's trimmed text; because the two fields must match
        // below, either field would give the same value.
        tongBaoActivation.payPassword = et_confirm_paypwd.text.toString().trim()
        // Both sides are trimmed, so "123 " and "123" count as the same password.
        val isSame = et_confirm_paypwd.text.toString().trim().equals(et_newpaypwd.text.toString().trim())
        if(!isSame) {
            DkToastUtils.showToast("两次输入的密码不一致")
            return
        }
        // Checked only after the passwords match, so a mismatch is reported first.
        if (tv_ver_code.text.toString().isEmpty()) {
            DkToastUtils.showToast("验证码不可为空")
            return
        }
        RetrofitHelper.getInstance().apiService.tongbaoActivation(tongBaoActivation)
            .compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriberV1<Any>(mContext, javaClass, object :
                DkListenerV1<Any>() {
                // The screen closes only when the server returned a message; a success with a null
                // message shows nothing and stays open.
                override fun onSuccess(t: Any?, code: String?, message: String?) {
                    message?.let {
                        DkToastUtils.showToast(it)
                        finish()
                    }
                }

                // On failure the screen stays open with its inputs intact, so the user can correct
                // them and submit again.
                override fun onFailure(t: Any?, code: String?, message: String?) {
                    message?.let {
                        DkToastUtils.showToast(it)

                    }
                }

            }))
    }


    /**
     * 获取验证码回掉处理
     */
    private fun onGetVerSuccess() {
        countDown()
    }

    private var countDownTimer: CountDownTimer? = null

    /**
     * 60秒验证码倒计时
     */
    private fun countDown() {
        // Total 60 * 1000 = 60000 ms with a tick every 1000 ms; integer division shows whole
        // seconds, e.g. 59400 ms left gives "59秒".
        countDownTimer = object : CountDownTimer(1000 * 60.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tv_check_num.text =
                    String.format("%s秒", millisUntilFinished / 1000)
            }

            override fun onFinish() {
                // Restores the clicks that sendVerCode turned off, so a new code can be requested.
                tv_check_num.isClickable = true
                tv_check_num.text = "获取验证码"
            }
        }
        countDownTimer!!.start()
    }

    /**
     * 密码与验证码输入框监测器
     */
    private inner class MyTextWatcher : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Both password fields must be non-empty before a code can be requested; submit also
            // needs a non-empty code.
            val enableCode =
                (et_newpaypwd!!.text.toString().length > 0
                        && et_confirm_paypwd!!.text.toString().length > 0)
            // This sets isEnabled, a separate flag from the isClickable that sendVerCode and the
            // countdown toggle.
            tv_check_num.isEnabled =enableCode
            tv_submit.isEnabled = (enableCode
                        && tv_ver_code!!.text.toString().length > 0)
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * 获取验证码
     */
    private fun sendVerCode() {
        // Blocks repeat requests while one is in flight; the failure and error paths turn clicks
        // back on, while success leaves them off until the countdown finishes.
        tv_check_num.isClickable = false
        RetrofitHelper.getInstance().apiService.tongbaoSendCode().compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriberV1<Any>(this, javaClass, true, object :
                DkListenerV1<Any>() {
                override fun onSuccess(t: Any?, code: String?, message: String?) {
                    this@AccountActivationActivity.onGetVerSuccess()
                    message?.let {
                        DkToastUtils.showToast(it)
                    }
                }

                override fun onFailure(t: Any?, code: String?, message: String?) {

                    this@AccountActivationActivity.tv_check_num.isClickable = true
                    message?.let {
                        DkToastUtils.showToast(it)
                    }
                }

                // The base handling runs first, then clicks are restored so the user can retry
                // after a network error.
                override fun onError(throwable: Throwable?) {
                    super.onError(throwable)
                    this@AccountActivationActivity.tv_check_num.isClickable = true
                }

            }))
    }


}
