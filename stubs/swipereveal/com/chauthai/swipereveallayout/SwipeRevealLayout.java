// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout.SwipeRevealLayout): holds two
// children, the secondary view (first child, e.g. action buttons) at the right edge under the main
// view (second child); swiping the main view left reveals the secondary one.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends ViewGroup {
    private final ViewDragHelper mDragHelper;
    /** How far the main view is moved left (0 = closed). */
    private int mOffset;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub reads none of the library's own layout attributes, such as dragEdge or mode,
        // so the secondary view always sits at the right edge and is revealed by a left swipe.
        mDragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == mainView();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return revealWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(getPaddingLeft() - revealWidth(), Math.min(left, getPaddingLeft()));
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                mOffset = getPaddingLeft() - left;
                invalidate();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // In this stub any leftward release speed opens and any rightward one closes,
                // whereas the library first checks the speed against a minimum fling velocity
                // before falling back to the halfway point.
                boolean open = xvel < 0 || (xvel == 0 && mOffset > revealWidth() / 2);
                mDragHelper.settleCapturedViewAt(getPaddingLeft() - (open ? revealWidth() : 0), getPaddingTop());
                invalidate();
            }
        });
    }

    private View secondaryView() {
        return getChildAt(0);
    }

    private View mainView() {
        return getChildAt(1);
    }

    private int revealWidth() {
        return getChildCount() < 2 ? 0 : secondaryView().getMeasuredWidth();
    }

    /** Shows the secondary view. */
    public void open(boolean animation) {
        moveTo(revealWidth(), animation);
    }

    /** Covers the secondary view again. */
    public void close(boolean animation) {
        moveTo(0, animation);
    }

    private void moveTo(int offset, boolean animation) {
        if (getChildCount() < 2) return;
        if (animation && isLaidOut()) {
            mDragHelper.smoothSlideViewTo(mainView(), getPaddingLeft() - offset, getPaddingTop());
            invalidate();
        } else {
            mDragHelper.abort();
            mOffset = offset;
            requestLayout();
        }
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) postInvalidateOnAnimation();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        // Both children fill the height; the main view fills the width.
        int innerHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = i == 1 ? MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY);
            child.measure(childWidth, innerHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight(), top = getPaddingTop(), bottom = b - t - getPaddingBottom();
        if (getChildCount() > 0) {
            View secondary = secondaryView();
            secondary.layout(right - secondary.getMeasuredWidth(), top, right, bottom);
        }
        if (getChildCount() > 1) {
            mOffset = Math.min(mOffset, revealWidth());
            int left = getPaddingLeft() - mOffset;
            mainView().layout(left, top, left + mainView().getMeasuredWidth(), bottom);
        }
    }
}
