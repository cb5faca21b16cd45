/*
 * Hosts five tab fragments in one container and shows one at a time, switched by the bottom bar or
 * by a KEY_SELECT_TAB extra. On start it registers a connectivity receiver, builds and adds the
 * fragments, and passes the data of a VIEW intent to IntentActivityUtils.ScanCodeIntentManage. The
 * index in mFragmentList is the bottom bar position, and changeFragment uses that same position to
 * pick the status bar mode. Back needs two presses within 2000 ms before
 * ActivityCollector.finishAll runs, and onDestroy unregisters the receiver.
 */
package com.bralavan.wine.ui.main

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ToastUtils
import com.bralavan.wine.R
import com.bralavan.wine.base.BaseActivity
import com.bralavan.wine.ktx.getColorResources
import com.bralavan.wine.receiver.NetBroadcastReceiver
import com.bralavan.wine.ui.cart.ShopCartFragment
import com.bralavan.wine.ui.main.category.CateGoryFragment
import com.bralavan.wine.ui.main.home.HomeFragmentUpdate
import com.bralavan.wine.ui.main.mine.MineFragment
import com.bralavan.wine.utils.ActivityCollector
import com.bralavan.wine.utils.ApkUtils
import com.bralavan.wine.utils.DkLogUtils
import com.bralavan.wine.utils.IntentActivityUtils
import com.bralavan.wine.utils.StatusBarUtil
import com.bralavan.wine.view.bottombar.BottomBarLayout

/**
 * 主页面
 */
class MainActivity : BaseActivity() {

    //缓存一个列表记录所有的fragment
    private val mFragmentList = ArrayList<Fragment>()

    //首页
    lateinit var homeFragment: HomeFragmentUpdate

    //首页商品分类
    lateinit var cateGoryFragment: CateGoryFragment

    //服务区
    lateinit var simpleFragment: SimpleFragment

    //购物车
    lateinit var shopCartFragment: ShopCartFragment

    //我的页面
    lateinit var mineFragment: MineFragment

    /**
     * Time of the last back press that showed the toast; it starts at 0, so the first press always
     * shows the toast.
     */
    private var lastTime: Long = 0

    /**
     * Kept so registerBroadcastReceiver registers only once and onDestroy unregisters the same
     * instance.
     */
    var netBroadcastReceiver: NetBroadcastReceiver? = null//声明一个网络监听的广播

    override fun setLayout(): Int = R.layout.activity_main

    /**
     * Order matters: the network receiver is registered first, the tab fragments are built next,
     * then a VIEW intent is routed, bottom-bar listeners are attached, and a KEY_SELECT_TAB tab is
     * selected last.
     */
    override fun init(savedInstanceState: Bundle?) {
        registerBroadcastReceiver()
        init()
        initData()
        initListener()
        selectTab(intent)
    }

    /**
     * When the activity is already running, only the tab extra of the new intent is applied;
     * getIntent still returns the old intent, so initData does not run again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        selectTab(intent)
    }

    /** Screens that return here with CLEAR_TOP send the tab to show as KEY_SELECT_TAB. */
    private fun selectTab(intent: Intent) {
        // The hasExtra check leaves the current tab as it is when the key is absent; the 0 default
        // applies only when the extra is present but not an Int.
        if (intent.hasExtra(KEY_SELECT_TAB)) findViewById<BottomBarLayout>(R.id.mBottomBarLayout).setCurrentItem(intent.getIntExtra(KEY_SELECT_TAB, 0))
    }

    private fun initData() {
        // Only launches that carry the VIEW action and a data Uri are routed.
        if (Intent.ACTION_VIEW == intent.action && intent.data != null) {
            val data = intent.data.toString();
            DkLogUtils.d("data", data)
            IntentActivityUtils.ScanCodeIntentManage(this, data)
        }
    }

    private fun init() {
        StatusBarUtil.setColor(this, resources.getColorResources(R.color.transparent), 0)
        // Each call creates new instances, so the lateinit fields and the list always point to the
        // fragments added below.
        homeFragment = HomeFragmentUpdate.newInstance()
        cateGoryFragment = CateGoryFragment.newInstance()
        simpleFragment = SimpleFragment.newInstance()
        shopCartFragment = ShopCartFragment.newInstance()
        mineFragment = MineFragment.newInstance()

        // Clearing first keeps exactly five entries, in bottom bar order 0 to 4.
        mFragmentList.clear()
        mFragmentList.add(homeFragment)
        mFragmentList.add(cateGoryFragment)
        mFragmentList.add(simpleFragment)
        mFragmentList.add(shopCartFragment)
        mFragmentList.add(mineFragment)
        //将所有fragment添加到容器
        val transaction = supportFragmentManager.beginTransaction()
        // Tabs that the system restored after a re-creation make way for the new ones.
        for (fragment in supportFragmentManager.fragments) transaction.remove(fragment)
        // All five go into flContent in one transaction; changeFragment then decides which one is
        // visible.
        for (fragment in mFragmentList){
            transaction.add(R.id.flContent,fragment)
        }
        transaction.commit()
        // Opens on the home tab, position 0.
        changeFragment(0)
    }

    private fun initListener() {

        // currentPosition indexes mFragmentList; tapping the fourth item gives 3, which shows
        // shopCartFragment.
        findViewById<BottomBarLayout>(R.id.mBottomBarLayout).setOnItemSelectedListener { item, index, currentPosition ->
            Log.i("MainActivity", "position: $currentPosition")
            changeFragment(currentPosition)
            // Sets the selected icon of item 0 again after every selection.
            findViewById<BottomBarLayout>(R.id.mBottomBarLayout).getBottomItem(0).setSelectedIcon(R.mipmap.tab_home_selected)
        }
        findViewById<BottomBarLayout>(R.id.mBottomBarLayout).setUnread(3, 0)
    }

    /**
     * currentPosition must be 0 to 4, because mFragmentList[currentPosition] below throws for any
     * other index.
     */
    private fun changeFragment(currentPosition: Int) {
        when (currentPosition) {
            0 -> {
                StatusBarUtil.setDarkMode(this)//首页使用白色的状态栏
            }
            1 -> {
                StatusBarUtil.setDarkMode(this)//使用白色的状态栏
            }
            2 -> {//服务
                StatusBarUtil.setDarkMode(this)
                //检查APP
                if (ApkUtils.isAppInstalled(this)) {
                    ApkUtils.openLinkService(this)
                }
            }
            3 -> {
                StatusBarUtil.setDarkMode(this)//使用白色的状态栏
            }
            else -> {
                StatusBarUtil.setLightMode(this)//黑色的状态栏
            }
        }
        //使用隐藏和显示
        val transaction = supportFragmentManager.beginTransaction()
        // Hiding every fragment before showing one keeps exactly one tab visible.
        for (i in mFragmentList.indices) {
            transaction.hide(mFragmentList[i])
        }
        transaction.show(mFragmentList[currentPosition])
        transaction.commit()
    }

    override fun onBackPressed() {
        // Example: lastTime 0 and a press at 10000 ms shows the toast and sets lastTime to 10000;
        // a press at 11500 (gap 1500) finishes all; a press at 12500 (gap 2500) shows the toast
        // again.
        if (System.currentTimeMillis() - lastTime > 2000) {
            ToastUtils.showShort("再按一次退出APP")
            lastTime = System.currentTimeMillis()
        } else {
            ActivityCollector.finishAll()
        }
    }

    companion object {
        const val KEY_SELECT_TAB = "key_select_tab"
    }

    /**
     * 监听网络的变化
     */
    private fun registerBroadcastReceiver() {
        // The null check keeps the receiver from being registered twice.
        if (netBroadcastReceiver == null) {
            netBroadcastReceiver = NetBroadcastReceiver()
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            registerReceiver(netBroadcastReceiver, filter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(netBroadcastReceiver)
    }

}
