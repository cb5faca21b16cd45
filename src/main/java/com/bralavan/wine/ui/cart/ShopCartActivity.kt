/*
 * Hosts a shopping-cart screen. startThis launches it, and the init override of BaseActivity turns
 * the status bar transparent with dark icons. It then puts a ShopCartFragment, built with true,
 * into the flContent container.
 */
package com.bralavan.wine.ui.cart

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.ktx.getColorResources
import com.bralavan.wine.utils.StatusBarUtil

class ShopCartActivity : BaseActivity() {

    companion object {
        /**
         * Starts a fresh instance from any activity and passes no extras.
         */
        fun startThis(activity: Activity) {
            val intent = Intent(activity, ShopCartActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun setLayout(): Int {
        return R.layout.activity_category
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, resources.getColorResources(R.color.transparent), 0)
        StatusBarUtil.setDarkMode(this)
        // replace swaps out any fragment already in flContent. commit schedules the change rather
        // than running it at once.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.flContent, ShopCartFragment.newInstance(true))
        fragmentTransaction.commit()
    }

}
