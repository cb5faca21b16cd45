/*
 * Shows the category fragment in its own screen. init tints the status bar with the transparent
 * color and puts a CateGoryFragment, built with true, into the flContent container. startThis
 * opens the screen from any Activity with an explicit intent that carries no extras.
 */
package com.bralavan.wine.ui.main.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.ktx.getColorResources
import com.bralavan.wine.ui.main.category.CateGoryFragment
import com.bralavan.wine.utils.StatusBarUtil

class CategoryActivity : BaseActivity() {

    override fun setLayout(): Int {
        return R.layout.activity_category
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, getColorResources(resources, R.color.transparent), 0)
        val startTransaction = supportFragmentManager.beginTransaction()
        // replace swaps out whatever fragment flContent already holds, so it ends up holding just
        // this one.
        startTransaction.replace(R.id.flContent, CateGoryFragment.newInstance( true))
        startTransaction.commit()
    }

    /**
     * 伴生对象提供的是静态能力，并且能够访问类的私有成员
     */
    companion object {
        fun startThis(activity: Activity) {
            val intent = Intent(activity, CategoryActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
