/*
 * Shows the phone number stored under "key_mobile" through DkSPUtils and offers change and unbind
 * actions, both handled by PhoneHandlerActivity. The number is reread in onResume, so coming back
 * here after an unbind finds an empty value and closes this screen.
 */
package com.bralavan.wine.ui.mine.personal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.utils.DkSPUtils
import com.bralavan.wine.utils.DkToastUtils
import com.bralavan.wine.view.toobar.ToolbarBuilder
import kotlinx.android.synthetic.main.activity_phone_details.*

class PhoneDetailsActivity : BaseActivity(), View.OnClickListener {
    private lateinit var toolbarBuilder: ToolbarBuilder
    // Set in onResume, which runs before any click, so onClick can read it.
    lateinit var phone: String
    override fun setLayout(): Int {
        return R.layout.activity_phone_details
    }

    override fun init(savedInstanceState: Bundle?) {
        setTitleImage(true)
        toolbarBuilder = ToolbarBuilder.with(this)
            .setTitle("手机号").bind()
        tvUpdate.setOnClickListener(this)
        tvUnbind.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // The empty default makes a missing key count as unbound.
        phone = DkSPUtils.getString("key_mobile", "")
        if (TextUtils.isEmpty(phone)) {
            tvPhone.text = "手机号未绑定或已解绑"
            finish()
            return
        }
        tvPhone.text = phone
    }

    override fun onClick(v: View) {
        // Checks again at click time so no handler step is started without a bound number.
        if (TextUtils.isEmpty(phone)) {
            DkToastUtils.showToast("手机号未绑定或已解绑")
            return
        }
        when (v.id) {
            // PhoneHandlerActivity's step 2 changes the number and step 1 unbinds it.
            R.id.tvUpdate -> PhoneHandlerActivity.startThis(this, 2)
            R.id.tvUnbind -> PhoneHandlerActivity.startThis(this, 1)
            else -> {
            }
        }
    }

    companion object {
        fun startThis(activity: Activity) {
            val intent = Intent(activity, PhoneDetailsActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
