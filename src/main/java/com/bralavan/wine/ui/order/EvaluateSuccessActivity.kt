/*
 * Shows a confirmation screen after an evaluation is submitted, with a toolbar titled through
 * ToolbarBuilder. The tv_back button opens MainActivity with a tab index extra, clearing the
 * activities stacked above it. No presenter is used.
 */
package com.bralavan.wine.ui.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.ui.main.MainActivity
import com.bralavan.wine.view.toobar.ToolbarBuilder

import kotlin.jvm.JvmStatic

class EvaluateSuccessActivity : BaseActivity() {

    override fun setLayout(): Int {
        return R.layout.activity_evaluate_success
    }

    override fun init(savedInstanceState: Bundle?) {
        setTitleImage(true)
        ToolbarBuilder.with(this)
            .setTitle("评价成功")
            .bind()
        findViewById<TextView>(R.id.tv_back).setOnClickListener {
            toMain()
        }
    }

    /**
     * Returns null because this screen has no presenter.
     */
    override fun setPresenter(): BasePresenter<*>? {
        return null
    }

    companion object {
        @JvmStatic
        fun startThis(context: Context) {
            val intent = Intent(context, EvaluateSuccessActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()

    }

    private fun toMain() {
        val intent = Intent(this, MainActivity::class.java)
        // Passes 0 under key_select_tab as an extra for MainActivity to read.
        intent.putExtra("key_select_tab", 0)
        // CLEAR_TOP finishes this activity and any others above an existing MainActivity in the
        // task, so pressing back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }
}
