/*
 * Turns a RecyclerView into a self-advancing ticker: a Handler message loop moves the list one
 * step every interval, jumping or smooth-scrolling depending on how far the target is. The loop
 * starts from startLoop when scrolling is enabled and the view is visible. Each message re-posts
 * itself while mEnableScroll stays true. Disabling, hiding or detaching the view clears all
 * pending messages.
 */
package com.bralavan.wine.view

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bralavan.wine.R
import java.lang.ref.WeakReference

class AutoScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    companion object {
        val TAG = "AutoScrollView"

        val SCROLL_MSG = 1001

        val ORITATION_TOP_2_BOTTOM = 0
        val ORITATION_BOTTOM_2_TOP = 1
    }

    /**
     * The top-to-bottom target sits this many rows above the last visible row, and gaps beyond
     * this plus one are jumped rather than animated.
     */
    private var mPageSize = 2

    /**
     * Modulus for every target position; zero makes the next tick throw ArithmeticException.
     */
    private var mDataSize = 100L

    private var mScrollInterval = 3000L

    private var mEnableScroll = false

    private var mScrollOrientation = ORITATION_BOTTOM_2_TOP

    /**
     * Kept in step by onVisibilityChanged so setEnableScroll knows whether to start the loop.
     */
    private var mVisibility = visibility

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoScrollView)
            mPageSize = typedArray.getInt(R.styleable.AutoScrollView_pageSize, 2)
            mEnableScroll = typedArray.getBoolean(R.styleable.AutoScrollView_enableScroll, false)
            mScrollInterval = typedArray.getInt(R.styleable.AutoScrollView_scrollInterval, 3000).toLong()
            // With attributes present the default orientation is top-to-bottom, while a view built
            // without attributes keeps the field's bottom-to-top value.
            mScrollOrientation = typedArray.getInt(R.styleable.AutoScrollView_scrollOrientation, ORITATION_TOP_2_BOTTOM)
            typedArray.recycle()
        }
    }

    /**
     * Created after the attributes are read; Handler() binds to the constructing thread's Looper.
     */
    private var mHandler: AutoScrollHandler? = AutoScrollHandler(this)

    class AutoScrollHandler(weakView: AutoScrollView) : Handler() {
        // Weak so a queued delayed message does not keep a detached view alive; once cleared,
        // ticks return early.
        private var weakReference: WeakReference<AutoScrollView>? = WeakReference(weakView)

        override fun handleMessage(msg: Message) {
            Companion.handleMessage(this, msg)
        }

        companion object {
            fun handleMessage(autoScrollHandler: AutoScrollHandler, msg: Message?) {
                if (msg?.what == SCROLL_MSG) {
                    val autoScrollView = autoScrollHandler.weakReference?.get() ?: return
                    val layoutManger = autoScrollView.layoutManager as LinearLayoutManager
                    val lastVisiblePosition = layoutManger.findLastVisibleItemPosition()


                    var smothScroll: LinearSmoothScroller? = null
                    if (autoScrollView.mScrollOrientation == ORITATION_TOP_2_BOTTOM) {
                        // 这个类主要用来给RecyclerView提供一个平滑滚动的作用，当我们使用RecyclerView的smoothScrollToPosition(position)时，其内部就是使用这个类的。

                        // border detection
                        var index = Math.abs(lastVisiblePosition - autoScrollView.mPageSize) % autoScrollView.mDataSize
                        // Example: last=50, pageSize=2, dataSize=100 gives 48, a 2-row gap, so it
                        // smooth-scrolls. A result of 1 is replaced by dataSize, wrapping to the
                        // far end.
                        if (index == 1L) {
                            index = autoScrollView.mDataSize
                        }


                        smothScroll = object : LinearSmoothScroller(autoScrollView.context) {
                            override fun getVerticalSnapPreference() = SNAP_TO_START

                            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                                // Milliseconds per pixel, so every dp takes 3 ms on any screen
                                // density.
                                return 3 / displayMetrics.density
                            }
                        }


                        // Targets below the last visible row, or pageSize+1 or more rows away, are
                        // jumped to; short steps animate, and a step is skipped while a smooth
                        // scroll is still running.
                        if (index > lastVisiblePosition || Math.abs(lastVisiblePosition - index) >= autoScrollView.mPageSize + 1) {
                            layoutManger.scrollToPosition(index.toInt())
                        } else {
                            if (!layoutManger.isSmoothScrolling) {
                                smothScroll.targetPosition = index.toInt()
                                layoutManger.startSmoothScroll(smothScroll)
                            }
                        }
                    } else {
                        // Example: last=10 gives 11 and animates; last=99 with dataSize 100 gives
                        // 0, which is below and jumps back to the start. An empty list (-1) also
                        // yields 0.
                        var index = Math.abs(lastVisiblePosition + 1) % autoScrollView.mDataSize
                        smothScroll = object : LinearSmoothScroller(autoScrollView.context) {
                            override fun getVerticalSnapPreference(): Int = SNAP_TO_END

                            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                                return 3 / displayMetrics.density
                            }
                        }
                        if (index < lastVisiblePosition || Math.abs(lastVisiblePosition - index) >= autoScrollView.mPageSize + 1) {
                            layoutManger.scrollToPosition(index.toInt())
                        } else {
                            if (!layoutManger.isSmoothScrolling) {
                                smothScroll.targetPosition = index.toInt()
                                layoutManger.startSmoothScroll(smothScroll)
                            }
                        }
                    }
                    // Each tick schedules the next.
                    if (autoScrollView.mEnableScroll) {
                        autoScrollView.mHandler?.sendEmptyMessageDelayed(SCROLL_MSG, autoScrollView.mScrollInterval)
                    } else {
                        autoScrollView.mHandler?.removeCallbacksAndMessages(null)
                    }

                }
            }
        }
    }

    private fun startLoop() {
        if (!mEnableScroll) {
            return
        }
        val layoutManager = layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // A top-to-bottom list near its top has little above to scroll into, so it first jumps
        // deep into the list.
        if (firstVisibleItemPosition < 10) {
            if (mScrollOrientation == ORITATION_TOP_2_BOTTOM) {
                scrollToPosition(999)
            }
        }
        // Dropping a queued tick first stops repeated calls from running two loops.
        mHandler?.removeMessages(SCROLL_MSG)
        mHandler?.sendEmptyMessageDelayed(SCROLL_MSG, 2000)
    }


    fun setEnableScroll(enableScroll: Boolean) {
        mEnableScroll = enableScroll
        if (mVisibility == VISIBLE && enableScroll) {
            startLoop()
        } else {
            mHandler?.removeCallbacksAndMessages(null)
        }
    }

    fun setDataSize(size: Long) {
        mDataSize = size
    }

    fun setPageSize(pageSize: Int) {
        mPageSize = pageSize
    }

    fun setScrollInterval(scrollInterval: Long) {
        mScrollInterval = scrollInterval
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        mVisibility = visibility
        if (visibility == VISIBLE && mEnableScroll) {
            startLoop()
        } else {
            mHandler?.removeCallbacksAndMessages(null)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // No tick may run against a detached view.
        mHandler?.removeCallbacksAndMessages(null)
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // Super still runs so RecyclerView's touch tracking stays current, but its exceptions are
        // swallowed and its answer ignored; returning false means the view never takes a gesture
        // from its children.
        try {
            super.onInterceptTouchEvent(e)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }
}
