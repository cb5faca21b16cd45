/*
 * Builds a tabbed news screen in which a ViewPager of fragments is paired with a MagicIndicator
 * tab strip. init shows and wires the back button, sets the title text, fills the pager and then
 * builds the indicator. The title array is the shared source of truth: its length sets both the
 * number of pages and the number of tabs, so the two stay equal. ViewPagerHelper.bind forwards
 * pager scrolling to the indicator, and each tab click sets the pager's current item.
 */
package com.bralavan.wine.ui.news

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.base.BaseFragment
import com.bralavan.wine.ktx.getColorResources

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

open class NewsActivity : BaseActivity() {
    /**
     * Assigned in initViewPager, so reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var favoritePagerAdapter: FavoritePagerAdapter
    /**
     * Rebuilt from scratch by initViewPager; subclasses can override it.
     */
    open var fragmentList = arrayListOf<BaseFragment>()
    /**
     * With five entries, five pages and five tabs are created, indexed 0 to 4.
     */
    var title = arrayOf("流行趋势", "家居卖场", "家居导购", "家居热点", "家居设计")

    override fun setLayout(): Int {
        // This layout must contain the ivBack, tvTitle, mViewPager and magicIndicator views that
        // are looked up below.
        return R.layout.activity_question
    }

    companion object {
        fun startThis(activity: Activity) {
            val intent = Intent(activity, NewsActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
        setTitleWhite()
        initView()
        initViewPager()
        initIndicator()
    }

    private fun initViewPager() {
        // Clearing first keeps the page count equal to title.size if this method runs again;
        // otherwise pages would pile up beyond the tab count.
        fragmentList.clear()
        for (i in title.indices) {
            // Every page is a separate New1Fragment instance created with isActivity set to false.
            fragmentList.add(New1Fragment.newInstance())
        }
        favoritePagerAdapter = FavoritePagerAdapter(supportFragmentManager, fragmentList)
        findViewById<ViewPager>(R.id.mViewPager).adapter = favoritePagerAdapter
        // A limit equal to the page count keeps every page alive while swiping, so with 5 pages
        // none is destroyed.
        findViewById<ViewPager>(R.id.mViewPager).offscreenPageLimit = fragmentList.size
    }

    /**
     * The `!!` throws NullPointerException when a null FragmentManager is passed.
     */
    class FavoritePagerAdapter(
        fm: FragmentManager?, private val fragmentList: ArrayList<BaseFragment>
    ) : FragmentPagerAdapter(fm!!) {

        /**
         * Returns a pre-built instance instead of creating one; FragmentPagerAdapter calls this
         * only when it has no fragment attached for that position.
         */
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return title.size
            }

            // text_20 is the base text color and text_4a5 is painted over the clipped part as the
            // page scrolls into view.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = ClipPagerTitleView(context)
                clipPagerTitleView.text = title[index]
                clipPagerTitleView.setTextColor(resources.getColor(R.color.text_20))
                clipPagerTitleView.setClipColor(resources.getColor(R.color.text_4a5))
                clipPagerTitleView.setOnClickListener { findViewById<ViewPager>(R.id.mViewPager).currentItem = index }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Because MODE_EXACTLY is set below, the line is always 30dp wide, whatever the
                // title's width.
                indicator.lineWidth = UIUtil.dip2px(context, 30.0).toFloat()
                indicator.roundRadius = 5f
                indicator.yOffset = UIUtil.dip2px(context, 10.0).toFloat()
                // 获取xml中的色值
                indicator.setColors(
                    getColorResources(
                        resources, R.color.indicatorbg1
                    )
                )
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                return indicator
            }
        }
        commonNavigator.isSmoothScroll = true; //设置切换动画
        // The indicator jumps on page selection instead of tracking the finger during a drag.
        commonNavigator.isFollowTouch = false
        // The strip scrolls so the selected tab sits about 20% across its width.
        commonNavigator.scrollPivotX = 0.2f
        findViewById<MagicIndicator>(R.id.magicIndicator).navigator = commonNavigator
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(R.id.magicIndicator), findViewById<ViewPager>(R.id.mViewPager)
        )
    }

    private fun initView() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(R.id.tvTitle).text = "家居资讯"
    }
}
