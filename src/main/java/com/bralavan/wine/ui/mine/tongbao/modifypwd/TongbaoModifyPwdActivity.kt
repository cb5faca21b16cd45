/*
 * Changes the payment password from three input fields. One shared watcher enables tv_next only
 * while all three fields are non-empty. On click, the inputs are trimmed and the new password must
 * equal the confirmation and be at most 20 characters; if so, old and new go into a
 * TongBaoChangePwd sent through apiService.tongBaoChangePwd. Success shows the server message and
 * closes the screen, while failure shows it and keeps the inputs. No presenter is used, and the
 * request is made directly from the activity.
 */
package com.bralavan.wine.ui.mine.tongbao.modifypwd

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.TongBaoChangePwd
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.DkListenerV1
import com.bralavan.wine.subscriber.DkSubscriberV1
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.view.toobar.ToolbarBuilder

class TongbaoModifyPwdActivity : BaseActivity(), View.OnClickListener {
    override fun setLayout(): Int {
        return R.layout.activity_tongbao_modify_password
    }

    override fun init(savedInstanceState: Bundle?) {
        setTitleBg2()
        ToolbarBuilder.with(mContext).setTitle("修改支付密码").bind()
        findViewById<TextView>(R.id.tv_next).setOnClickListener(this)
        // A single instance serves all three fields; because it rereads every field on each
        // change, editing any one re-evaluates the button.
        var myTextWatcher = MyTextWatcher()
        findViewById<EditText>(R.id.et_old_pwd).addTextChangedListener(myTextWatcher)
        findViewById<EditText>(R.id.et_newpwd).addTextChangedListener(myTextWatcher)
        findViewById<EditText>(R.id.et_confirm_pwd).addTextChangedListener(myTextWatcher)

    }

    override fun setPresenter(): BasePresenter<*>? = null

    private inner class MyTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        /**
         * allFilled becomes true only when every length is above zero. For example, old "a", new
         * "" and confirm "b" give false. Lengths are taken before trimming, so spaces alone count
         * as filled here.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            var allFilled = false
            (findViewById<EditText>(R.id.et_old_pwd)).text.length.let {
                if (it > 0) {
                    findViewById<EditText>(R.id.et_newpwd).text.length.let {
                        if (it > 0) {
                            findViewById<EditText>(R.id.et_confirm_pwd).text.length.let {
                                if (it > 0) {
                                    allFilled = true
                                } else {
                                    allFilled = false
                                }
                            }
                        } else allFilled = false
                    }
                } else allFilled = false
            }
            findViewById<TextView>(R.id.tv_next).isEnabled = allFilled
        }

    }

    override fun onClick(v: View?) {
        // Trimming happens before comparing and sending, so " 1234 " and "1234" match and only
        // "1234" is sent.
        var oldPwd = (findViewById<EditText>(R.id.et_old_pwd)).text.toString().trim()
        var newPwd = (findViewById<EditText>(R.id.et_newpwd)).text.toString().trim()
        var confrimPwd = (findViewById<EditText>(R.id.et_confirm_pwd)).text.toString().trim()
        // Mismatch is checked first, so a mismatched input longer than 20 characters reports the
        // mismatch.
        if (!newPwd.equals(confrimPwd)) {
            DkToastUtils.showToast("两次密码输入不一致")
            return
        }
        // The limit applies to the trimmed new password; the confirmation already equals it, and
        // the old password has no length check.
        if(newPwd.length>20){
            DkToastUtils.showToast("支付密码最多20位")
            return
        }
        var tongBaoChangePwd = TongBaoChangePwd()
        tongBaoChangePwd.oldPwd = oldPwd
        tongBaoChangePwd.newPWd = newPwd
        sendPwd(tongBaoChangePwd)
    }

    private fun sendPwd(bean: TongBaoChangePwd) {
        RetrofitHelper.getInstance().apiService.tongBaoChangePwd(bean)
                .compose(BasePresenter.getTransformer())
                .subscribe(
                        DkSubscriberV1(this, javaClass, object : DkListenerV1<Any>() {
                            // A null message skips the toast, but the screen still finishes.
                            override fun onSuccess(t: Any?, code: String?, message: String?) {
                                message?.let { DkToastUtils.showToast(it) }
                                this@TongbaoModifyPwdActivity.finish()
                            }

                            // The activity stays open, so the user can edit and retry.
                            override fun onFailure(t: Any?, code: String?, message: String?) {
                                message?.let { DkToastUtils.showToast(it) }
                            }
                        })
                )
    }
}
