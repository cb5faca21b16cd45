// Stand-in for BannerViewPager 2.x (com.zhpan.bannerview.BannerViewPager): a looping, self-advancing
// pager of pages built by a ViewHolder from the list given to create(), with a page indicator and
// page clicks. Settings are chained and take effect in create().
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;
import com.zhpan.bannerview.indicator.IndicatorView;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends ViewHolder<T>> extends FrameLayout {
    /** Pages offered on each side of the start page, so the pager seems endless. */
    private static final int LOOPS = 1000;

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final ViewPager mViewPager;
    private final List<T> mList = new ArrayList<>();
    private HolderCreator<VH> mHolderCreator;
    private OnPageClickListener mOnPageClickListener;
    private IndicatorView mIndicatorView;
    private boolean mOwnIndicator;
    private int mIndicatorVisibility = VISIBLE;
    private int mIndicatorStyle;
    private int mNormalColor = 0x88FFFFFF, mCheckedColor = 0xFFFFFFFF;
    private int mNormalWidth = BannerUtils.dp2px(8), mCheckedWidth = BannerUtils.dp2px(8), mIndicatorHeight;
    private int mInterval = 3000;
    private final Runnable mAdvance = new Runnable() {
        @Override
        public void run() {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicatorView != null && !mList.isEmpty()) mIndicatorView.setPages(mList.size(), position % mList.size());
            }
        });
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        mHolderCreator = holderCreator;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
        return this;
    }

    /** Milliseconds between automatic page turns. */
    public BannerViewPager<T, VH> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    /** Rounds the banner's corners by this many pixels. */
    public BannerViewPager<T, VH> setRoundRect(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        return this;
    }

    /** Only IndicatorSlideMode.NORMAL (the mark jumps page by page) is drawn. */
    public BannerViewPager<T, VH> setIndicatorSlideMode(int slideMode) {
        // The slide mode passed in is dropped in this stub, whereas the library also animates the
        // mark between pages in its SMOOTH and other slide modes.
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorStyle(int style) {
        mIndicatorStyle = style;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorColor(int normalColor, int checkedColor) {
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorWidth(int normalWidth, int checkedWidth) {
        mNormalWidth = normalWidth;
        mCheckedWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorHeight(int height) {
        mIndicatorHeight = height;
        return this;
    }

    /** Shows the page marks in this view instead of the banner's own. */
    public BannerViewPager<T, VH> setIndicatorView(IndicatorView indicatorView) {
        if (mOwnIndicator) removeView(mIndicatorView);
        mOwnIndicator = false;
        mIndicatorView = indicatorView;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        mIndicatorVisibility = visibility;
        if (mIndicatorView != null) mIndicatorView.setVisibility(visibility);
        return this;
    }

    public List<T> getList() {
        return mList;
    }

    /** Shows these pages, from the first, and starts turning them. */
    public void create(List<T> list) {
        mList.clear();
        if (list != null) mList.addAll(list);
        if (mIndicatorView == null) {
            mIndicatorView = new IndicatorView(getContext());
            mOwnIndicator = true;
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            params.bottomMargin = BannerUtils.dp2px(10);
            addView(mIndicatorView, params);
        }
        mIndicatorView.setup(mIndicatorStyle, mNormalColor, mCheckedColor, mNormalWidth, mCheckedWidth, mIndicatorHeight);
        mIndicatorView.setVisibility(mList.size() > 1 ? mIndicatorVisibility : GONE);
        mIndicatorView.setPages(mList.size(), 0);
        mViewPager.setAdapter(new Pages());
        mViewPager.setCurrentItem(mList.size() > 1 ? mList.size() * LOOPS : 0, false);
        startLoop();
    }

    private void startLoop() {
        removeCallbacks(mAdvance);
        if (mList.size() > 1 && mInterval > 0) postDelayed(mAdvance, mInterval);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) removeCallbacks(mAdvance);
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) startLoop();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAdvance);
        super.onDetachedFromWindow();
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return mList.size() > 1 ? mList.size() * LOOPS * 2 : mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = position % mList.size();
            VH holder = mHolderCreator.createViewHolder();
            View page = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
            holder.onBind(page, mList.get(index), index, mList.size());
            page.setOnClickListener(v -> {
                if (mOnPageClickListener != null) mOnPageClickListener.onPageClick(index);
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
