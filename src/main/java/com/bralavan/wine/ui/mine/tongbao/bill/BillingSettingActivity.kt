/*
 * Shows a titled billing-setting screen that hosts one BillingSettingFragment of type 10 inside
 * flContent, with the tab bar hidden. initFragment builds the fragment list, and switchContent
 * picks which entry is visible and records it in currentIndex. The tab helpers give each tab a
 * custom text view and swap its colours when the selection changes. When REQUEST_CODE comes back
 * with one of the three result codes, the result is mapped to a list index and that fragment
 * reloads its data.
 */
package com.bralavan.wine.ui.mine.tongbao.bill

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.utils.DkLogUtils
import com.bralavan.wine.view.toobar.ToolbarBuilder
import kotlinx.android.synthetic.main.activity_bill_setting.*

class BillingSettingActivity : BaseActivity() {
    override fun setLayout(): Int = R.layout.activity_bill_setting
    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    // The order of the add calls sets the indices that switchContent and onActivityResult use, so
    // it decides which result code reaches which fragment.
    private lateinit var fragments: ArrayList<Fragment>

    var currentIndex = 0

    private fun initFragment() {
        fragments = ArrayList<Fragment>()
        fragments.clear()
        fragments.add(BillingSettingFragment.newInstance(10))
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            R.id.flContent,
            fragments[0],
            "杉德分账"
        ).commit()

        // The add is committed before switchContent runs, because hide and show act only on
        // fragments already in the manager.
        switchContent(0)
    }

    private fun initView() {

        setTitleBg2()
        ToolbarBuilder.with(mContext)
            .setTitle("分账设置")
            .bind()

        //只显示杉德分账，隐藏tab
        mTab.visibility = View.GONE
        initFragment()
    }

    private fun initTab() {
        mTab?.removeAllTabs()
        mTab?.setTabIndicatorFullWidth(false)

        addTab("杉德分账", true)
        addTab("富友分账")
        addTab("汇付分账")

        mTab.addOnTabSelectedListener(tabListener)
    }


    // The starting colours are the same pairs the listener swaps later, so a tab looks right
    // before any selection event fires.
    @SuppressLint("InflateParams")
    private fun addTab(str: String, isSelect: Boolean = false) {
        val tab = mTab.newTab()
        tab.customView = View.inflate(mContext, R.layout.tab_text_bill, null)
        val tvText: TextView? = tab.customView?.findViewById(R.id.tvText)
        tvText?.apply {
            text = str
            if (isSelect) {
                setTextColor(resources.getColor(R.color.white, null))
                setBackgroundResource(R.drawable.shape_rec_red_4rd)
            } else {
                setTextColor(resources.getColor(R.color.tv_black_cccccc, null))
                setBackgroundResource(R.drawable.shape_rec_red_4rd_uncheck)
            }
        }

        mTab.addTab(tab)
    }


    // Hides index 0, then shows position in the same transaction; at position 0 the show comes
    // last, so that fragment stays visible.
    private fun switchContent(position: Int) {
        currentIndex = position
        supportFragmentManager.beginTransaction().hide(fragments[0])
            .show(fragments[position])
            .commit()
    }


    // Selecting a tab gives white text on the red shape and calls switchContent with the tab
    // index. Unselecting restores grey text on the unchecked shape, and reselecting does nothing.
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {

            val tvText: TextView? = tab.customView?.findViewById(R.id.tvText)
            tvText?.apply {
                setTextColor(resources.getColor(R.color.white, null))
                setBackgroundResource(R.drawable.shape_rec_red_4rd)
            }
            switchContent(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            val tvText: TextView? = tab.customView?.findViewById(R.id.tvText)
            tvText?.apply {
                setTextColor(resources.getColor(R.color.tv_black_cccccc, null))
                setBackgroundResource(R.drawable.shape_rec_red_4rd_uncheck)
            }
        }

        override fun onTabReselected(p0: TabLayout.Tab) {
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        DkLogUtils.d("onActivityResult requestCode", requestCode)
        DkLogUtils.d("onActivityResult resultCode", resultCode)

        if (requestCode == REQUEST_CODE &&
            (resultCode == RESULT_CODE_0 ||
                    resultCode == RESULT_CODE_1 ||
                    resultCode == RESULT_CODE_2)
        ) {

            //提交成功后,刷新结果码对应的tab
            val tabIndex = resultCode % 10
            // The last digit of the result picks the tab, so a result of 12 gives 12 % 10 = 2. If
            // no tab sits at that index, the logged name is empty.
            val tabSelect = mTab.getTabAt(tabIndex)
            val tvText: TextView? = tabSelect?.customView?.findViewById(R.id.tvText)
            val tabName = if (tabSelect != null) tvText?.text.toString().trim() else ""
            DkLogUtils.e("onActivityResult", String.format("%s刷新", tabName))

            //按结果码取对应的fragment
            val fragment = fragments[resultCode % 10] as BillingSettingFragment
            // The same remainder indexes the fragment list, so a result of 10 reaches
            // fragments[0], which then reloads through reDoNet.
            fragment.reDoNet()
        }
    }


    // Result codes 10 to 12 have the same values as the fragment type numbers, which is what lets
    // onActivityResult get an index with % 10.
    companion object {
        const val REQUEST_CODE = 666
        const val RESULT_CODE_0 = 10
        const val RESULT_CODE_1 = 11
        const val RESULT_CODE_2 = 12
    }
}
