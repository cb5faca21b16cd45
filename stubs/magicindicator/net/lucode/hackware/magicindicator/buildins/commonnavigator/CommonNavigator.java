// Stand-in for MagicIndicator's CommonNavigator: a row of tab titles from a CommonNavigatorAdapter
// with its indicator laid over them; the row scrolls when the titles are wider than the view, or
// shares the width evenly in adjust mode.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView mScroller;
    private final FrameLayout mStrip;
    private final LinearLayout mTitleContainer;
    private final List<View> mTitles = new ArrayList<>();
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private boolean mAdjustMode;
    private boolean mSmoothScroll = true;
    private boolean mFollowTouch = true;
    private float mScrollPivotX = 0.5f;
    private int mPosition;
    private float mOffset;

    public CommonNavigator(Context context) {
        super(context);
        mScroller = new HorizontalScrollView(context);
        mScroller.setHorizontalScrollBarEnabled(false);
        mScroller.setFillViewport(true);
        mStrip = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mStrip.addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScroller.addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mScroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Reads the adapter once; the library's adapter can notify changes and rebuild, while here
     * only setAdapter or setAdjustMode rebuilds.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        build();
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        build();
    }

    public boolean isSmoothScroll() {
        return mSmoothScroll;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        mSmoothScroll = smoothScroll;
    }

    public boolean isFollowTouch() {
        return mFollowTouch;
    }

    public void setFollowTouch(boolean followTouch) {
        mFollowTouch = followTouch;
    }

    public float getScrollPivotX() {
        return mScrollPivotX;
    }

    /** Where (0..1 of this view's width) the selected title is scrolled to. */
    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    private void build() {
        mTitleContainer.removeAllViews();
        mTitles.clear();
        if (mIndicator != null) mStrip.removeView((View) mIndicator);
        mIndicator = null;
        if (mAdapter == null) return;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View title = (View) mAdapter.getTitleView(getContext(), i);
            mTitles.add(title);
            mTitleContainer.addView(title, mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator != null) mStrip.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onPageScrolled(Math.min(mPosition, Math.max(mTitles.size() - 1, 0)), 0f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mIndicator != null) mIndicator.onPageScrolled(mTitles, mPosition, mOffset);
        scrollToTitle(mPosition, mOffset, false);
    }

    /**
     * Takes no pixel offset and sets each title's selection fraction, where the library calls the
     * titles' onEnter, onLeave, onSelected and onDeselected.
     */
    public void onPageScrolled(int position, float offset) {
        mPosition = position;
        mOffset = offset;
        for (int i = 0; i < mTitles.size(); i++) {
            float fraction = i == position ? 1f - offset : i == position + 1 ? offset : 0f;
            ((IPagerTitleView) mTitles.get(i)).onSelectFraction(fraction);
        }
        // The indicator gets the title views, where the library hands it computed position data.
        if (mIndicator != null) mIndicator.onPageScrolled(mTitles, position, offset);
        if (mFollowTouch) scrollToTitle(position, offset, false);
    }

    public void onPageSelected(int position) {
        if (!mFollowTouch) scrollToTitle(position, 0f, mSmoothScroll);
    }

    private void scrollToTitle(int position, float offset, boolean smooth) {
        if (mAdjustMode || position < 0 || position >= mTitles.size()) return;
        View from = mTitles.get(position);
        View to = mTitles.get(Math.min(position + 1, mTitles.size() - 1));
        float center = (from.getLeft() + from.getRight()) / 2f * (1 - offset) + (to.getLeft() + to.getRight()) / 2f * offset;
        int x = (int) (center - getWidth() * mScrollPivotX);
        if (smooth) mScroller.smoothScrollTo(x, 0);
        else mScroller.scrollTo(x, 0);
    }
}
