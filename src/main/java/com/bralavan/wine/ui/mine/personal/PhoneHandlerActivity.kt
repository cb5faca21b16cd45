/*
 * Drives one screen that binds, unbinds or changes the account's phone number, taking its mode
 * from the step extra that startThis writes and init reads. changeUi relabels the same layout for
 * each step, the text watchers keep the phone field spaced and the buttons enabled, and onClick
 * validates input before doNet sends the request for the current step. Changing a number takes two
 * passes: step 2 keeps the old number's code and sms id in userPhoneBody, toStep3 clears the form,
 * and step 3 adds the new number's values to that same body. Each successful request shows a
 * toast, closes the screen and clears the login token.
 */
package com.bralavan.wine.ui.mine.personal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.core.os.bundleOf

import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.SendCodeBody
import com.bralavan.wine.bean.UserPhoneBody
import com.bralavan.wine.bean.updatebean.BaseExtDataBean
import com.bralavan.wine.subscriber.MyNewListener
import com.bralavan.wine.subscriber.MyNewSubscriber
import com.bralavan.wine.utils.DataUtils
import com.bralavan.wine.utils.DkCheckUtils
import com.bralavan.wine.utils.DkCommonUtils
import com.bralavan.wine.utils.DkLogUtils
import com.bralavan.wine.utils.DkSPUtils
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.view.toobar.ToolbarBuilder


import kotlinx.android.synthetic.main.activity_phone_handler.*

import rx.Subscription

class PhoneHandlerActivity : BaseActivity(), View.OnClickListener {
    private lateinit var toolbarBuilder: ToolbarBuilder
    var step = 0 //0绑定手机号；(1)解绑手机号；（2）更换手机号，（3）更换手机号
    /**
     * Holds the sms id that sendCode returns after a code is sent. doNet copies it into the
     * request body as the id for the code typed in, and toStep3 blanks it so the new number needs
     * its own code.
     */
    var SimId = ""
    /**
     * Built in doNet. In step 3 it is not rebuilt but filled in on top of the fields that step 2
     * stored.
     */
    lateinit var userPhoneBody: UserPhoneBody
    /**
     * Countdown from DkCommonUtils.countDown running on tvCheckNum. While it is non-null,
     * resetButton leaves tvCheckNum's enabled state alone.
     */
    var subscription: Subscription? = null

    override fun setLayout(): Int {
        return R.layout.activity_phone_handler
    }

    override fun init(savedInstanceState: Bundle?) {
        setTitleImage(true)
        // Falls back to step 0 (bind) when no extra was passed.
        step = intent.getIntExtra(stepKey, 0)
        toolbarBuilder = ToolbarBuilder.with(this).setTitle("").bind()
        // changeUi must run after toolbarBuilder is assigned, because it sets the toolbar title.
        changeUi()
        initView()
    }

    private fun initView() {
        tvCheckNum.setOnClickListener(this)
        tvNext.setOnClickListener(this)
        llDeletePhone.setOnClickListener { etPhone.setText("") }
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            // Inserts a space after the third and eighth digits so the number reads like "138 1234
            // 5678". Count is 1 when one character was typed and 0 on delete.
            override fun onTextChanged(
                charSequence: CharSequence, start: Int,
                before: Int, count: Int
            ) {
                val length = charSequence.toString().length
                // On delete, a trailing space left behind is removed as well: deleting one
                // character from "138 1" gives "138 ", which is reset to "138".
                if (count == 0) {
                    if (length == 4 && charSequence[3] == ' ')
                        etPhone.setText(charSequence.subSequence(0, 3))
                    if (length == 9 && charSequence[8] == ' ')
                        etPhone.setText(charSequence.subSequence(0, 8))
                }
                if (count == 1) {//1是输入0是删除
                    // Typing the fourth character turns "1381" into "138 1". The setText inside
                    // the watcher fires it again, but with the whole new text as the change, so
                    // count is 5, not 1, and no branch repeats.
                    if (length == 4) {
                        val value = String.format(
                            "%s %s",
                            charSequence.subSequence(0, 3).toString(),
                            charSequence.subSequence(3, length).toString()
                        )
                        etPhone.setText(value)
                    }
                    // Typing the ninth character turns "138 12345" into "138 1234 5".
                    if (length == 9) {
                        val value = String.format(
                            "%s %s",
                            charSequence.subSequence(0, 8).toString(),
                            charSequence.subSequence(8, length).toString()
                        )
                        etPhone.setText(value)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Keeps the cursor at the end after the reformatting setText calls above.
                etPhone.setSelection(etPhone.getText().toString().length)
                val value = etPhone.text.toString()
                if (TextUtils.isEmpty(value)) {
                    llDeletePhone.visibility = View.INVISIBLE
                } else {
                    llDeletePhone.visibility = View.VISIBLE
                }
                resetButton()
            }
        })
        //设置输入框焦点监听事件
        etPhone.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                // The clear button shows only while the field is focused and not empty.
                // afterTextChanged shows it whenever text is present, whatever the focus.
                if (hasFocus && !TextUtils.isEmpty(etPhone.getText().toString())) {
                    llDeletePhone.visibility = View.VISIBLE
                } else {
                    llDeletePhone.visibility = View.INVISIBLE
                }
            }
        }

        etCheckNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                resetButton()
            }
        })
    }

    private fun resetButton() {
        // Both fields are trimmed of every char up to ' ' before the empty checks, so a field
        // holding only spaces counts as empty.
        val phone: String = etPhone.getText().toString().trim { it <= ' ' }
        val checkNum: String = etCheckNum.getText().toString().trim { it <= ' ' }
        // While a countdown runs, the code button is left as countDown set it. Otherwise it is
        // enabled as soon as any phone text exists.
        if (subscription == null) {
            tvCheckNum.isEnabled = !TextUtils.isEmpty(phone)
        }
        // tvNext needs both a phone and a code. The password is checked only in onClick.
        val isBtnEnabel = !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(checkNum)
        tvNext.isEnabled = isBtnEnabel
    }

    /**
     * Moves the change-number flow from the old-number pass to the new-number pass. Both inputs
     * are cleared, any running countdown is cancelled so a new code can be requested at once, and
     * SimId is blanked. userPhoneBody is left as step 2 filled it.
     */
    private fun toStep3() {
        etPhone.setText("")
        etCheckNum.setText("")
        if (subscription != null) {
            subscription!!.unsubscribe()
            subscription = null
        }
        step = 3
        SimId = ""
        changeUi()
    }

    private fun changeUi() {
        DkLogUtils.e("changeUi step", step)
        // Each list is indexed by step, so step must be 0 to 3; any other value makes get throw
        // IndexOutOfBoundsException. Steps 2 and 3 share the title but differ in hints and in the
        // button text ("next step" versus "bind now").
        val strTitle = arrayListOf<String>(
            "绑定手机号",
            "解绑手机号",
            "更换手机号",
            "更换手机号"
        )
        val strInputPhoneHint = arrayListOf<String>(
            "手机号",
            "手机号",
            "旧手机号",
            "新手机号"
        )
        val strInputCodeHint = arrayListOf<String>(
            "验证码",
            "验证码",
            "旧手机号验证码",
            "新手机号验证码"
        )
        val strButton = arrayListOf<String>(
            "立即绑定",
            "立即解绑",
            "下一步",
            "立即绑定"
        )

        toolbarBuilder.setTitle(strTitle.get(step))
        tvPhone.text = strInputPhoneHint.get(step)
        etPhone.setHint("请输入" + strInputPhoneHint.get(step))
        tvCode.text = strInputCodeHint.get(step)
        etCheckNum.setHint("请输入" + strInputCodeHint.get(step))
        tvCheckNum.setText("获取验证码")
        tvReLoginHint.text =
            String.format("温馨提示:%s后需要重新登录", strTitle.get(step))
        tvNext.setText(strButton.get(step))
        // Only unbinding and the final change pass ask for the login password.
        if (step == 1 || step == 3) {
            llLoginPwd.visibility = View.VISIBLE
            tvLoginPwd.visibility = View.VISIBLE
            LinePwd.visibility = View.VISIBLE
        } else {
            llLoginPwd.visibility = View.GONE
            tvLoginPwd.visibility = View.GONE
            LinePwd.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.tvCheckNum -> {
                //获取验证码
                val phone = DkCommonUtils.getPhoneNumber(etPhone)
                // Checks for an empty number first, then the format through DkCheckUtils.isMobile
                // with 11, and only then requests a code.
                if (TextUtils.isEmpty(phone)) {
                    DkToastUtils.showToast("请输入手机号")
                    return
                }
                if (!DkCheckUtils.isMobile(phone, 11)) {
                    DkToastUtils.showToast("手机号格式有误")
                    return
                }
                getVerifyCode(DkCommonUtils.getPhoneNumber(etPhone))
            }
            R.id.tvNext -> {
                val phone = DkCommonUtils.getPhoneNumber(etPhone)
                // Code and password are trimmed the same way as in resetButton.
                val checkNum: String = etCheckNum.getText().toString().trim { it <= ' ' }
                val pwd: String = etLoginPwd.getText().toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(phone)) {
                    DkToastUtils.showToast("请输入手机号")
                    return
                }
                if (TextUtils.isEmpty(checkNum)) {
                    DkToastUtils.showToast("请输入验证码")
                    return
                }
                if (!DkCheckUtils.isMobile(phone, 11)) {
                    DkToastUtils.showToast("手机号格式有误")
                    return
                }
                // The password is required only for steps 1 and 3, which matches the rows that
                // changeUi shows.
                if ((step == 1 || step == 3) && TextUtils.isEmpty(pwd)) {
                    DkToastUtils.showToast("请输入登录密码")
                    return
                }

                doNet(phone, checkNum, pwd)

            }
        }
    }

    /**
     * Each step builds or fills userPhoneBody and sends it with its own call. Step 2 sends nothing
     * and only advances the form. Steps 1 and 3 repeat the password check from onClick.
     */
    private fun doNet(phone: String, checkNum: String, pwd: String) {
        when (step) {
            0 -> {
                // Bind sends the code, the sms id and the number.
                userPhoneBody = UserPhoneBody(checkNum, SimId, phone)
                doNetBindPhone()

            }
            1 -> {
                if (TextUtils.isEmpty(pwd)) {
                    DkToastUtils.showToast("请输入登录密码")
                    return
                }
                // Unbind sends the code, the sms id and the password, without the phone.
                userPhoneBody = UserPhoneBody(checkNum, SimId)
                userPhoneBody.pwd = pwd
                doNetUnBindPhone()

            }
            2 -> {
                userPhoneBody = UserPhoneBody()
                // The old number's code and sms id go into the "2" fields, so step 3 can add the
                // new number's values under phoneCode and smsId.
                userPhoneBody.phoneCode2 = checkNum
                userPhoneBody.smsId2 = SimId
                //下一步
                toStep3()
            }
            3 -> {
                if (TextUtils.isEmpty(pwd)) {
                    DkToastUtils.showToast("请输入登录密码")
                    return
                }
                userPhoneBody.phone = phone
                userPhoneBody.phoneCode = checkNum
                userPhoneBody.smsId = SimId
                userPhoneBody.pwd = pwd
                doNetUpdatePhone()
            }
        }

    }

    /**
     * All three request methods share one shape. The call goes through
     * BasePresenter.getTransformer and MyNewSubscriber receives the result. On success the screen
     * finishes and toLogin runs; on failure the server message is shown and the screen stays open.
     */
    private fun doNetUpdatePhone() {
        apiService.postUpdatePhone(userPhoneBody)
            .compose(BasePresenter.getTransformer())
            .subscribe(MyNewSubscriber(this, true, object : MyNewListener<BaseExtDataBean<String, String>>() {
                override fun onComplete(t: BaseExtDataBean<String, String>) {
                    if (t.success) {
                        DkToastUtils.showToast("更换成功")
                        finish()
                        toLogin()
                    } else {
                        DkToastUtils.showToast(t.message)
                    }
                }
            }))
    }

    private fun doNetBindPhone() {
        apiService.postBindPhone(userPhoneBody)
            .compose(BasePresenter.getTransformer())
            .subscribe(MyNewSubscriber(this, true, object : MyNewListener<BaseExtDataBean<String, String>>() {
                override fun onComplete(t: BaseExtDataBean<String, String>) {
                    if (t.success) {
                        DkToastUtils.showToast("绑定成功")
                        // Stores the field text as shown, trimmed only at the ends, so spaces
                        // added by the formatting stay in it.
                        DkSPUtils.saveString(
                            "key_mobile",
                            etPhone.getText().toString().trim { it <= ' ' })
                        finish()
                        toLogin()
                    } else {
                        DkToastUtils.showToast(t.message)
                    }
                }
            }))

    }

    private fun doNetUnBindPhone() {
        apiService.postDelPhone(userPhoneBody)
            .compose(BasePresenter.getTransformer())
            .subscribe(MyNewSubscriber(this, true, object : MyNewListener<BaseExtDataBean<String, String>>() {
                override fun onComplete(t: BaseExtDataBean<String, String>) {
                    if (t.success) {
                        DkToastUtils.showToast("解绑成功")
                        // Unbind blanks key_mobile.
                        DkSPUtils.saveString(
                            "key_mobile",
                            ""
                        )
                        finish()
                        toLogin()
                    } else {
                        DkToastUtils.showToast(t.message)
                    }
                }
            }))
    }

    /**
     * 获取验证码
     */
    private fun getVerifyCode(phone: String) {
        // Step 1 requests the code with type 11, and every other step uses 5.
        val sendCodeBody: SendCodeBody =
            DkCommonUtils.getSendCodeBody(phone, if (step == 1) 11 else 5)

        apiService.sendCode(sendCodeBody).compose(BasePresenter.getTransformer())
            .subscribe(MyNewSubscriber(this, true, object : MyNewListener<BaseExtDataBean<String, String>>() {
                override fun onComplete(t: BaseExtDataBean<String, String>) {
                    if (t.success) {
                        // On success the countdown starts on tvCheckNum, and its subscription is
                        // stored so that resetButton and toStep3 can see it. The returned data
                        // becomes SimId for the next submit.
                        subscription = DkCommonUtils.countDown(tvCheckNum, mContext)
                        SimId = t.data as String
                    } else {
                        DkToastUtils.showToast(t.message)
                        // On a failed response the code button is enabled again and any earlier
                        // countdown is stopped.
                        tvCheckNum.setEnabled(true)
                        if (subscription != null) {
                            subscription!!.unsubscribe()
                        }
                    }
                }

                override fun onError(throwable: Throwable) {
                    // Errors get the same reset as a failed response, after the base handling in
                    // MyNewListener.
                    super.onError(throwable)
                    DkToastUtils.showToast("")
                    tvCheckNum.setEnabled(true)
                    if (subscription != null) {
                        subscription!!.unsubscribe()
                    }
                }
            }))
    }

    fun toLogin() {
        // Clears the stored token before passing the context to DataUtils.checkLogin with true.
        DkSPUtils.saveString("token", "")
        DataUtils.checkLogin(mContext, true)
    }

    override fun onDestroy() {
        // Stops the countdown so it no longer updates tvCheckNum after the activity is gone.
        if (subscription != null) {
            subscription!!.unsubscribe()
            subscription = null
        }
        super.onDestroy()
    }

    companion object {
        const val stepKey = "stepKey"
        /**
         * Writes the step under stepKey, which init reads back. Pass 0 to 3, because changeUi
         * indexes its lists by it.
         */
        fun startThis(activity: Activity, step: Int) {
            DkLogUtils.e("startThis step", step)
            val intent = Intent(activity, PhoneHandlerActivity::class.java)
            intent.putExtras(bundleOf(stepKey to step))
            activity.startActivity(intent)
        }
    }
}
