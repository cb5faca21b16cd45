/*
 * Provides a shared base for the app's activities. onCreate locks portrait, inflates the layout id
 * from setLayout, binds ButterKnife views, runs the subclass's init, records the activity in
 * ActivityCollector and registers a shared IM connection listener. Each activity is also a
 * coroutine scope backed by MainScope. onDestroy cancels that scope along with the presenter's
 * subscriptions. It also hides the keyboard when a touch lands outside a focused EditText, pins
 * font scale to 1, and offers helpers for status bar styling, visibility, EventBus and the
 * Retrofit API service.
 */
package com.bralavan.wine.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.umeng.analytics.MobclickAgent
import com.bralavan.wine.R
import com.bralavan.wine.ktx.getColorResources
import com.bralavan.wine.net.ApiService
import com.bralavan.wine.net.RetrofitHelper
import com.bralavan.wine.utils.ActivityCollector
import com.bralavan.wine.utils.DkAcManager
import com.bralavan.wine.utils.StatusBarUtil
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus

/**
 * Subclasses must supply setLayout and init. onCreate calls both, so init can already use the
 * bound views and mContext.
 */
abstract class BaseActivity : AppCompatActivity(), CoroutineScope {

    companion object {

        /**
         * The listener lives in the companion, so every activity registers the same instance with
         * TUIKit. The overrides only call through to the base behaviour and log under the tag
         * "imsdk".
         */
        private val mIMEventListener: IMEventListener = object : IMEventListener() {

            override fun onUserSigExpired() {
                super.onUserSigExpired()
            }

            override fun onForceOffline() {
                //被其他终端踢下线
                super.onForceOffline()
                Log.v("imsdk", "强制下线")
            }

            override fun onDisconnected(code: Int, desc: String?) {
                super.onDisconnected(code, desc)
                Log.v("imsdk", "断开连接")
            }

            override fun onConnected() {
                super.onConnected()
                Log.v("imsdk", "连接成功")
            }
        }

        /**
         * bundle must be non-null: the !! throws NullPointerException before any activity is
         * started.
         */
        fun startActivity(activity: Activity, clss: Class<*>?, bundle: Bundle?) {
            val intent = Intent(activity, clss)
            intent.putExtras(bundle!!)
            activity.startActivity(intent)
        }

        fun startActivity(fromAc: Activity, toClass: Class<*>?) {
            val intent = Intent(fromAc, toClass);
            fromAc.startActivity(intent)
        }
    }

    /**
     * Set to this in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    /**
     * Backs coroutineContext, so coroutines launched on this activity use the main dispatcher and
     * are cancelled in onDestroy.
     */
    private val mainScope = MainScope()

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this);
    }


    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Goes through the overridden setRequestedOrientation below, which skips the call for
        // translucent or floating activities on API 26.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT//竖屏
        mContext = this
        // Views are bound right after inflation, so init runs with them already in place.
        setContentView(setLayout())
        ButterKnife.bind(this)
        init(savedInstanceState)
        ActivityCollector.addActivity(this)
        TUIKit.addIMEventListener(mIMEventListener)
    }

    /**
     * 判断控件是否显示
     */
    fun isViewVisible(view: View): Boolean {
        return view.visibility == View.VISIBLE
    }


    /**
     * 设置控件显示
     */
    fun setView(view: View, visible: Boolean) {
        if (visible) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Subclasses return their presenter here. onDestroy calls this again to unsubscribe, and the
     * default null leaves nothing to cancel.
     */
    open fun setPresenter(): BasePresenter<*>? {
        return null
    }

    fun unSubscribe(basePresenter: BasePresenter<*>?) {
        basePresenter?.let {
            if (it.subscriptionList != null && !it.subscriptionList.isUnsubscribed) {
                it.subscriptionList.unsubscribe()
            }
        }
    }

    protected abstract fun init(savedInstanceState: Bundle?)

    override fun onDestroy() {
        super.onDestroy()
        DkAcManager.getInstance().removeActivity(this)
        mainScope.cancel()
        setPresenter()?.let {
            if (it.subscriptionList != null && !it.subscriptionList.isUnsubscribed) {
                it.subscriptionList.unsubscribe()
            }
        }
    }

    protected abstract fun setLayout(): Int


    fun getHashmap(): HashMap<String, String> {
        return HashMap()
    }


    /**
     * On ACTION_DOWN the keyboard is hidden first, and the event still goes through normal
     * dispatch. Other actions go straight to the window and fall back to onTouchEvent when nothing
     * in the window consumes them.
     */
    override fun dispatchTouchEvent(pEv: MotionEvent): Boolean {
        if (pEv.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (isShouldHideInput(view, pEv)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // view is non-null here because isShouldHideInput returns true only for a non-null
                // EditText.
                imm?.hideSoftInputFromWindow(
                    view!!.windowToken,
                    0
                )
            }
            return super.dispatchTouchEvent(pEv)
        }
        return if (window.superDispatchTouchEvent(pEv)) {
            true
        } else onTouchEvent(pEv)
    }

    /**
     * Returns true, after clearing focus, only when the focused view is an EditText and the touch
     * falls outside its on-screen bounds.
     */
    private fun isShouldHideInput(pView: View?, pEv: MotionEvent): Boolean {
        if (pView != null && pView is EditText) {
            val leftTop = intArrayOf(0, 0)
            pView.getLocationOnScreen(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + pView.height
            val right = left + pView.width
            val locationX = pEv.rawX
            val locationY = pEv.rawY
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            // Example: a field at (100,200) sized 300x50 gives right 400 and bottom 250. A touch
            // at (150,220) keeps focus, while one at (150,300) clears it.
            if (locationX > left && locationX < right && locationY > top && locationY < bottom) {
                return false
            } else {
                pView.clearFocus()
                return true
            }
        }
        return false
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // API 26 上透明或浮动的Activity不设置方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    /**
     * Reads the Window styleable array and ActivityInfo.isTranslucentOrFloating through
     * reflection. Any exception is printed and the result stays false, so the orientation is then
     * applied.
     */
    private fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating = false
        try {
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            val windowField = styleableClass.getField("Window")
            val windowIntArray = windowField.get(null) as IntArray
            val ta = obtainStyledAttributes(windowIntArray)
            val m = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                TypedArray::class.java
            )
            m.isAccessible = true
            isTranslucentOrFloating = m.invoke(null, ta) as Boolean
            ta.recycle()
            m.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return isTranslucentOrFloating
    }

    /**
     * Runs on every resources lookup, resetting fontScale to 1 so text sizes ignore the system
     * font setting.
     */
    override fun getResources(): Resources {
        //禁止app字体大小跟随系统字体大小调节
        val resources = super.getResources()
        val configuration = resources.configuration
        configuration.fontScale = 1f
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources re-runs the getResources override, which puts fontScale back to 1
        // before the change is dispatched.
        if (newConfig.fontScale != 1f) {
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Checking isRegistered first turns a repeated register into a no-op instead of an EventBus
     * exception.
     */
    fun ebRegister() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun ebUnRegister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    //字体深色 背景浅色
    fun setTitleWhite() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, resources.getColorResources(R.color.white), 0)
    }


    fun setTitleBg2() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, resources.getColorResources(R.color.bg_grey_f7f7f7), 0);
    }

    /**
     * The drawable is applied only when focus changes somewhere in the window, and each call adds
     * another listener to the view tree.
     */
    fun setTitleGradient() {
        window.decorView.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            StatusBarUtil.setStatusBarDrawable(
                mContext as Activity,
                R.drawable.gradient_color
            )
        }

    }


    fun setTitleBg() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, resources.getColorResources(R.color.bg_grey_f7f7f7), 0);
    }

    /**
     * color is a color resource id resolved through getColorResources. isDark selects setDarkMode;
     * otherwise setLightMode is used.
     */
    fun setTitleOtherColor(color: Int, isDark: Boolean = true) {
        StatusBarUtil.setTransparent(this);
        if (isDark)
            StatusBarUtil.setDarkMode(this)
        else
            StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, resources.getColorResources(color), 0);
    }

    /**
     * Applies the image-view translucent style instead of a solid color, then selects dark or
     * light mode as setTitleOtherColor does.
     */
    fun setTitleImage(isDark: Boolean = true) {
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        if (isDark)
            StatusBarUtil.setDarkMode(this)
        else
            StatusBarUtil.setLightMode(this)
    }

    val apiService: ApiService
        get() {
            return RetrofitHelper.getInstance().apiService
        }

    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext
}
