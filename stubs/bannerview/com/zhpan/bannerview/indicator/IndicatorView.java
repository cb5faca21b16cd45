// Stand-in for BannerViewPager 2.x indicator.IndicatorView: one mark per banner page (dots, or bars
// in the ROUND_RECT style), the current page's mark in the checked colour and width.
package com.zhpan.bannerview.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zhpan.bannerview.constants.IndicatorStyle;
import com.zhpan.bannerview.utils.BannerUtils;

public class IndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int normalColor = 0x88FFFFFF, checkedColor = 0xFFFFFFFF;
    private int normalWidth = BannerUtils.dp2px(8), checkedWidth = BannerUtils.dp2px(8), height;
    private int style;
    private final int mGap = BannerUtils.dp2px(6);
    private int mPageCount, mCurrent;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int markHeight() {
        return style == IndicatorStyle.ROUND_RECT && height > 0 ? height : Math.max(normalWidth, checkedWidth);
    }

    /** Set by BannerViewPager from its own settings. */
    public void setup(int style, int normalColor, int checkedColor, int normalWidth, int checkedWidth, int height) {
        this.style = style;
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        this.height = height;
        requestLayout();
        invalidate();
    }

    public void setPages(int count, int current) {
        mPageCount = count;
        mCurrent = current;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = mPageCount == 0 ? 0 : normalWidth * (mPageCount - 1) + checkedWidth + mGap * (mPageCount - 1);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(markHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = markHeight(), top = (getHeight() - h) / 2f;
        float x = (getWidth() - (normalWidth * (mPageCount - 1) + checkedWidth + mGap * (mPageCount - 1))) / 2f;
        for (int i = 0; i < mPageCount; i++) {
            int w = i == mCurrent ? checkedWidth : normalWidth;
            mPaint.setColor(i == mCurrent ? checkedColor : normalColor);
            // Every style other than ROUND_RECT is drawn as a circle in this stub, so the
            // library's DASH style shows dots here instead of dashes.
            if (style == IndicatorStyle.ROUND_RECT) {
                mRect.set(x, top, x + w, top + h);
                canvas.drawRoundRect(mRect, h / 2f, h / 2f, mPaint);
            } else {
                canvas.drawCircle(x + w / 2f, top + h / 2f, w / 2f, mPaint);
            }
            x += w + mGap;
        }
    }
}
