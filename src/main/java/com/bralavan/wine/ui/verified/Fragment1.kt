/*
 * Collects a name and an ID number, turns the submit button on only while both look complete, and
 * sends them to the real-name verification call. One watcher is attached to both fields, so an
 * edit in either one checks the button again. Views are looked up through requireView, so the
 * watcher and submit work only after onViewCreated has run. On success the host activity is
 * finished and the server message is shown; on failure only the message is shown.
 */
package com.bralavan.wine.ui.verified

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseFragment
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.bean.VerifyAuto
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.subscriber.DkListenerV1
import com.bralavan.wine.subscriber.DkSubscriberV1
import com.bralavan.wine.utils.DkToastUtils
import kotlin.jvm.JvmStatic

class Fragment1() : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): Fragment1 = Fragment1()
    }

    override fun setLayout(): Int = R.layout.fragment1

    override fun init(savedInstanceState: Bundle?) {
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Shared by both EditTexts, so the check always reads both fields and does not depend on which
     * one changed.
     */
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            val submitBtn: TextView = requireView().findViewById(R.id.tv_submit)
            val name: EditText = requireView().findViewById(R.id.tv_name)
            val hasName = name.text.isNotEmpty()
            // The ID length is read only when the name is non-empty. For example, name "A" with a
            // 17-character ID keeps the button off, and typing an 18th character turns it on.
            val isFinish = if (hasName) {
                val idCardNum: EditText = requireView().findViewById(R.id.tv_id_num)
                // Length counts the raw text, including spaces, while submit trims before sending.
                // Padded input can therefore enable the button yet send fewer than 18 characters.
                idCardNum.text.length >= 18
            } else {
                false
            }
            submitBtn.isEnabled = isFinish
        }
    }

    private fun initView() {
        val name: EditText = requireView().findViewById(R.id.tv_name)
        name.addTextChangedListener(textWatcher)

        val idCardNum: EditText = requireView().findViewById(R.id.tv_id_num)
        idCardNum.addTextChangedListener(textWatcher)

        val submit: TextView = requireView().findViewById(R.id.tv_submit)
        submit.setOnClickListener {
            //提交自动认证
            submit()
        }
    }

    private fun submit() {
        // The listener decides the outcome: onSuccess closes the screen via the nullable activity,
        // and onFailure leaves the form in place so the user can retry.
        val subscriber = object : DkSubscriberV1<Any>(activity, javaClass,
            object : DkListenerV1<Any>() {
                override fun onSuccess(t: Any?, code: String?, message: String?) {
                    activity?.finish()
                    DkToastUtils.showToast(message)
                }

                override fun onFailure(t: Any?, code: String?, message: String?) {
                    DkToastUtils.showToast(message)
                }
            }) {
        }

        val name: EditText = requireView().findViewById(R.id.tv_name)
        val nameText = name.text.toString().trim()
        val idCardNum: EditText = requireView().findViewById(R.id.tv_id_num)
        val idCardNumText = idCardNum.text.toString().trim()
        // The constructor takes the ID number first and the name second.
        val verifyAuto = VerifyAuto(idCardNumText, nameText)
        // The request is built and subscribed at once, and nothing disables the button meanwhile,
        // so repeated taps send repeated requests.
        RetrofitHelper.getInstance().apiService
            .realNameAuto(verifyAuto)
            .compose(BasePresenter.getTransformer())
            .subscribe(subscriber)
    }

    private fun initData() {

    }
}
