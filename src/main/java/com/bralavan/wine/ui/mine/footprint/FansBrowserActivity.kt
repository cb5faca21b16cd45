/*
 * Hosts a FootPrintFragment for the member id passed in the intent, under a toolbar titled "粉丝足迹",
 * inside the fl_content container.
 */
package com.bralavan.wine.ui.mine.footprint

import android.os.Bundle

import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.view.toobar.ToolbarBuilder

class FansBrowserActivity : BaseActivity() {
    /**
     * Evaluated once on first access; a missing extra gives -1, which is still passed on, and only
     * a null intent gives null.
     */
    val mMemberId: Int? by lazy { intent?.getIntExtra("key_member_id", -1) }
    override fun setPresenter(): BasePresenter<*>? {
        return null
    }

    override fun setLayout(): Int {
        return R.layout.activity_fans_browser
    }

    override fun init(savedInstanceState: Bundle?) {
        setTitleBg2()
        ToolbarBuilder.with(this)
                .setTitle("粉丝足迹")
                .bind()
        mMemberId?.let {
            // The fragment is placed only when newInstance returns non-null.
            FootPrintFragment.newInstance(it)?.let {
                supportFragmentManager.beginTransaction().replace(R.id.fl_content, it).commit()
            }
        }
    }
}
