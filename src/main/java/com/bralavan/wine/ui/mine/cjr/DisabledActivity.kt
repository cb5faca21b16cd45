/*
 * Shows a white title bar titled 残疾人认证 and places DisabledFragment in flContent of the shared host
 * layout.
 */
package com.bralavan.wine.ui.mine.cjr

import android.os.Bundle
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.view.toobar.ToolbarBuilder

/**
 * Hosts DisabledFragment (the disabled-person certification), opened from settings.
 */
class DisabledActivity : BaseActivity() {

    override fun setLayout(): Int = R.layout.activity_fragment_host

    override fun init(savedInstanceState: Bundle?) {
        setTitleWhite()
        ToolbarBuilder.with(this).setTitle("残疾人认证").bind()
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the earlier one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.flContent, DisabledFragment.newInstance()).commit()
        }
    }
}
