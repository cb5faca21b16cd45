/*
 * Builds the real-name verification screen. A status from the launching intent decides whether the
 * form area or the pending-review message is visible, and then a pager with two fragments and a
 * tab indicator is set up. The indicator's tab count comes from a string-array resource while the
 * pager's page count comes from the fragment list, so the two must stay the same length for taps
 * and swipes to line up. The indicator is created after the pager and bound to it, so swipes move
 * the indicator and tapping a title changes the page.
 */
package com.bralavan.wine.ui.verified

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenvera.bralavan.modules.verified.Fragment2
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.base.BasePresenter
import com.bralavan.wine.view.toobar.ToolbarBuilder
import kotlinx.android.synthetic.main.activity_verify.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class VerifiedActivity : BaseActivity() {
    val tabs by lazy { resources.getStringArray(R.array.verify_tabs) }
    private lateinit var frags: ArrayList<Fragment>
    /**
     * This is an Int?: a missing extra gives -1, and a null intent gives null, which falls into
     * the else branch below.
     */
    val isReal by lazy { intent?.getIntExtra("key_status", -1) }

    override fun setLayout(): Int = R.layout.activity_verify

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    override fun setPresenter(): BasePresenter<*>? = null

    private fun initView() {
        setTitleImage(true)
        ToolbarBuilder.with(this).setTitle("实名认证").bind()
        // -1 or 0 shows the form, and 2 shows the waiting image and text. Any other value,
        // including null, changes no visibility and keeps what the layout declares.
        when (isReal) {
            -1, 0 -> {
                cons_verify.visibility = View.VISIBLE
                cons_status.visibility = View.INVISIBLE
            }
            2 -> {
                cons_verify.visibility = View.INVISIBLE
                cons_status.visibility = View.VISIBLE
                iv_image.setImageResource(R.mipmap.omyo_status_wait)
                tv_message.text = "您的实名认证信息已提交人工审核，请耐心等待～"
            }
            else -> {

            }
        }

        // The pager is built even when the form area is hidden, so both fragments are always
        // created.
        initViewPager()
        initIndicator()
    }

    private fun initViewPager() {
        frags = ArrayList<Fragment>()
        frags.add(Fragment1.newInstance())
        frags.add(Fragment2.newInstance())
        // FragmentPagerAdapter serves the same pre-built instances each time getItem is called for
        // a position.
        viewPager.adapter = MyPagerAdapter(supportFragmentManager, frags)
    }

    inner class MyPagerAdapter(fm: FragmentManager, private val frgList: ArrayList<Fragment>) :
        FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return frgList[position]
        }

        override fun getCount(): Int {
            return frgList.size
        }

    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                // Normal and selected colors are both white, so titles do not change color on
                // selection; only the line indicator shows the current tab.
                colorTransitionPagerTitleView.normalColor = resources.getColor(R.color.white)
                colorTransitionPagerTitleView.selectedColor = resources.getColor(R.color.white)
                colorTransitionPagerTitleView.text = tabs[index]
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)

                // Each title captures its own index, so tapping it jumps the pager to the matching
                // fragment.
                colorTransitionPagerTitleView.setOnClickListener { viewPager.currentItem = index }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(resources.getColor(R.color.white))
                // In wrap-content mode the underline is as wide as the title text instead of the
                // whole tab.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }

        }
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.isAdjustMode = true
        magic_indicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator so it follows swipes.
        ViewPagerHelper.bind(magic_indicator, viewPager)
    }
}
