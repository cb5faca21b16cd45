/*
 * Screen for changing a payment password, built from three inputs: old, new and confirm. One
 * TextWatcher class, attached to each input, enables the next button and toggles the clear icons
 * after any edit, and it removes the error hint tied to the edited field. Tapping next runs local
 * checks in a fixed order and reports the first failure through showOldHint or showConfirmHint.
 * Those methods set the isShow flags that the watcher reads. Only input that passes every check is
 * wrapped in a TongBaoChangePwd and sent by sendPwd.
 */
package com.bralavan.wine.ui.mine.tongbao.modifypwd

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.TongBaoChangePwd
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.DkListenerV1
import com.bralavan.wine.subscriber.DkSubscriberV1
import com.bralavan.wine.utils.DkLogUtils
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.utils.extensitons.isEmpty
import com.bralavan.wine.view.toobar.ToolbarBuilder
import kotlinx.android.synthetic.main.activity_tongbao_update_password.*

class UpdatePayPwdActivity : BaseActivity(), View.OnClickListener {

    override fun setLayout(): Int = R.layout.activity_tongbao_update_password

    override fun init(savedInstanceState: Bundle?) {
        setTitleWhite()
        ToolbarBuilder.with(mContext)
                .setTitle("修改支付密码")
                .bind()
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        tv_toolbar_center.setTextColor(ContextCompat.getColor(this, R.color.color_202020))
        iv_toolbar_left.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_back_balck))

        tv_next.setOnClickListener(this)
        ivOldPswClean.setOnClickListener(this)
        ivNewPswClean.setOnClickListener(this)
        ivConfirmPswClean.setOnClickListener(this)

        // The int passed to each watcher picks which hint it may clear: 0 for the old password, 1
        // and 2 for the shared new/confirm hint.
        et_old_pwd.addTextChangedListener(MyTextWatcher(0))
        et_newpwd.addTextChangedListener(MyTextWatcher(1))
        et_confirm_pwd.addTextChangedListener(MyTextWatcher(2))
    }

    // Set true by showOldHint and false by cleanOldHint, so the watcher resets the old-password
    // views only while a hint is actually showing.
    var isShowOldHint = false

    // Same role as isShowOldHint for the confirm area, driven by showConfirmHint and
    // cleanConfirmHint.
    var isShowConfirmHint = false

    override fun setPresenter(): BasePresenter<*>? = null

    private inner class MyTextWatcher constructor(private val inputType: Int) : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Uses the raw, untrimmed text, so a field holding only spaces still enables the
            // button. onClick trims, so an old password of "  " then fails with the empty-old
            // error.
            tv_next.isEnabled = !(et_old_pwd.text.isEmpty() || et_newpwd.text.isEmpty() || et_confirm_pwd.text.isEmpty())

            if (et_old_pwd.isEmpty()) {
                // INVISIBLE rather than GONE keeps the icon's space in the layout, so the input
                // width does not jump while typing.
                ivOldPswClean.visibility = View.INVISIBLE
            } else {
                ivOldPswClean.visibility = View.VISIBLE
            }

            if (et_newpwd.isEmpty()) {
                ivNewPswClean.visibility = View.INVISIBLE
            } else {
                ivNewPswClean.visibility = View.VISIBLE
            }

            if (et_confirm_pwd.isEmpty()) {
                ivConfirmPswClean.visibility = View.INVISIBLE
            } else {
                ivConfirmPswClean.visibility = View.VISIBLE
            }

            when (inputType) {
                0 -> {
                    if (isShowOldHint) {
                        cleanOldHint()
                    }
                }

                // New and confirm share one hint because both the length error and the mismatch
                // error are shown in the confirm area.
                1, 2 -> {
                    if (isShowConfirmHint) {
                        cleanConfirmHint()
                    }
                }
            }
        }

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_next -> {
                val oldPwd = et_old_pwd.text.toString().trim()
                val newPwd = et_newpwd.text.toString().trim()
                val confirmPwd = et_confirm_pwd.text.toString().trim()
                // Only the first failing check is shown. A new password of 21 characters is
                // rejected and one of 20 passes the length check, then the two trimmed values must
                // match exactly.
                if (oldPwd.isEmpty()) {
                    showOldHint("旧密码不能为空")
                } else if (newPwd.length > 20) {
                    showConfirmHint("支付密码最多20位")
                } else if (newPwd != confirmPwd) {
                    showConfirmHint("两次密码输入不一致")
                } else {
                    val pwd = TongBaoChangePwd()
                    pwd.oldPwd = oldPwd
                    pwd.newPWd = newPwd
                    sendPwd(pwd)
                }
            }
            // Clearing with setText("") fires the watcher, which hides this icon, disables next,
            // and removes the matching hint if one is shown.
            R.id.ivOldPswClean -> et_old_pwd.setText("")
            R.id.ivNewPswClean -> et_newpwd.setText("")
            R.id.ivConfirmPswClean -> et_confirm_pwd.setText("")
        }
    }

    // Marks the confirm area as in error: red separator line, message text and hint background.
    // cleanConfirmHint undoes each of these changes.
    private fun showConfirmHint(txt: String) {
        this.isShowConfirmHint = true
        lineConfirm.setBackgroundColor(Color.parseColor("#F23D3D"))
        tvHintConfirm.text = txt
        tvHintConfirm.visibility = View.VISIBLE
        llConfirm.setBackgroundResource(R.drawable.shape_radius_8_white_input_hint)
    }

    /**
     * 清掉 确认密码部分输入提示
     */
    private fun cleanConfirmHint() {
        DkLogUtils.e("", "cleanConfirmHint")
        this.isShowConfirmHint = false
        lineConfirm.setBackgroundColor(Color.parseColor("#F5F5F5"))
        tvHintConfirm.text = ""
        tvHintConfirm.visibility = View.GONE
        llConfirm.setBackgroundResource(R.drawable.shape_radius_8_white)
    }

    // Unlike the confirm hint, this changes no separator line. It only sets the text and swaps the
    // background of clOld.
    private fun showOldHint(txt: String) {
        this.isShowOldHint = true
        tvHintOld.text = txt
        tvHintOld.visibility = View.VISIBLE
        clOld.setBackgroundResource(R.drawable.shape_radius_8_white_input_hint)
    }

    /**
     * 清掉旧密码部分部分输入提示
     */
    private fun cleanOldHint() {
        DkLogUtils.e("", "cleanOldHint")
        this.isShowOldHint = false
        tvHintOld.text = ""
        tvHintOld.visibility = View.GONE
        clOld.setBackgroundResource(R.drawable.shape_radius_8_white)
    }

    // Sends the request through the shared BasePresenter transformer. DkSubscriberV1 receives this
    // activity and its class along with the listener.
    private fun sendPwd(bean: TongBaoChangePwd) {
        RetrofitHelper.getInstance().apiService.tongBaoChangePwd(bean)
                .compose(BasePresenter.getTransformer())
                .subscribe(DkSubscriberV1<Any>(this, this::class.java, object : DkListenerV1<Any>() {
                    override fun onSuccess(t: Any?, code: String?, message: String?) {
                        message?.let { DkToastUtils.showToast(it) }
                        // The screen closes only on success, after any server message is toasted.
                        finish()
                    }

                    // On failure the screen stays open with the inputs kept, so the user can edit
                    // them and submit again.
                    override fun onFailure(t: Any?, code: String?, message: String?) {
                        message?.let { DkToastUtils.showToast(it) }
                    }
                }))
    }
}
