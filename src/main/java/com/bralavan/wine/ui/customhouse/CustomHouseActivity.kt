/*
 * Shows a tabbed screen: a ViewPager with one page per entry of the title array, and a
 * MagicIndicator tab strip bound to it. init runs in a set order. It wires the back button and
 * header, then initViewPager fills fragmentList and the adapter, then initIndicator builds the
 * navigator and binds it to mViewPager. The pager takes its count from fragmentList and the tabs
 * take theirs from title. initViewPager creates one fragment per title, which keeps the two
 * lengths equal.
 */
package com.bralavan.wine.ui.customhouse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.base.BaseFragment
import com.bralavan.wine.ktx.getColorResources

import kotlinx.android.synthetic.main.activity_custom_house.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

open class CustomHouseActivity : BaseActivity() {
    /**
     * The adapter holds this same list, so later changes to it need the adapter to be notified.
     */
    open var fragmentList = ArrayList<BaseFragment>()
    /**
     * JvmName renames the JVM getter so it does not clash with Activity.getTitle(). Each entry
     * labels one tab.
     */
    @get:JvmName("getTitleArray")
    var title = arrayOf("全屋定制", "整体厨房", "软体家居", "房门护墙板", "客户案例")

    private lateinit var favoritePagerAdapter: FavoritePagerAdapter



    companion object {
        fun startThis(activity: Activity) {
            val intent = Intent(activity,CustomHouseActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun setLayout(): Int {
        return R.layout.activity_custom_house
    }

    override fun init(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
        setTitleWhite()
        initView()
        initViewPager()
        initIndicator()
    }

    private fun initViewPager() {
        // Clearing first stops a repeated call from appending duplicate pages.
        fragmentList.clear()
        for (i in 0 until title.size) {
            fragmentList.add(CustomHouse1Fragment.newInstance())
        }
        favoritePagerAdapter = FavoritePagerAdapter(supportFragmentManager, fragmentList)
        mViewPager.adapter = favoritePagerAdapter
        // A limit equal to the page count keeps every page alive beside the current one, so
        // scrolling away never destroys a page.
        mViewPager.offscreenPageLimit = fragmentList.size
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, tabs keep their natural width and the strip scrolls, instead of
        // sharing the screen width equally.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return title.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = ClipPagerTitleView(context)
                clipPagerTitleView.text = title[index]
                clipPagerTitleView.setTextColor(resources.getColor(R.color.text_20))
                clipPagerTitleView.setClipColor(resources.getColor(R.color.text_4a5))
                // Clicking a tab moves the pager, and the binding below then moves the indicator
                // to match.
                clipPagerTitleView.setOnClickListener { mViewPager.setCurrentItem(index) }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.lineWidth = UIUtil.dip2px(context, 30.0).toFloat()
                linePagerIndicator.roundRadius = 5f
                linePagerIndicator.yOffset = UIUtil.dip2px(context, 10.0).toFloat()
                linePagerIndicator.setColors(
                    resources.getColorResources(
                        R.color.indicatorbg1
                    )
                )
                // In wrap-content mode the line spans the selected tab's text.
                linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return linePagerIndicator
            }
        }
        commonNavigator.isSmoothScroll = true
        commonNavigator.isFollowTouch = false
        // Scrolls the strip so the selected tab sits about a fifth of the way in from the left
        // edge.
        commonNavigator.scrollPivotX = 0.20f
        magicIndicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator, so swipes move the
        // highlighted tab.
        ViewPagerHelper.bind(magicIndicator, mViewPager)
    }

    private fun initView() {
        ivBack.setOnClickListener {
            finish()
        }
        // Holds the same text as the first tab label.
        tvTitle.text = "全屋定制"
    }

    /**
     * Serves pages by position from the shared list. FragmentPagerAdapter reuses the fragment it
     * already made for a position, so replacing list entries later would not change what is shown.
     */
    class FavoritePagerAdapter(fm: FragmentManager?, private val fragmentList: ArrayList<BaseFragment>) :
        FragmentPagerAdapter(fm!!) {
        override fun getItem(position: Int): Fragment = fragmentList[position]

        override fun getCount(): Int = fragmentList.size
    }

}
