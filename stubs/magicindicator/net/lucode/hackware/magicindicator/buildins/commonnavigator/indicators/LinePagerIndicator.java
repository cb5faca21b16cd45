// Stand-in for MagicIndicator's LinePagerIndicator: a (rounded) line at the bottom of the tab row
// under the selected title, sliding between titles as the pager moves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line is lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLine = new RectF();
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private float mYOffset;
    private int[] mColors = {0xFFFF0000};

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public float getYOffset() {
        return mYOffset;
    }

    /** Lifts the line this far above the bottom edge. */
    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    /** The line colour; with several, page i uses colors[i % count]. */
    public void setColors(int... colors) {
        if (colors.length > 0) mColors = colors;
    }

    private float[] span(View title) {
        float left = title.getLeft(), right = title.getRight(), center = (left + right) / 2f;
        if (mMode == MODE_EXACTLY) return new float[]{center - mLineWidth / 2f, center + mLineWidth / 2f};
        // Measures a TextView's text; the library takes content bounds from titles implementing
        // IMeasurablePagerTitleView and uses the full edge for others.
        if (mMode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            float width = text.getPaint().measureText(String.valueOf(text.getText()));
            return new float[]{center - width / 2f, center + width / 2f};
        }
        return new float[]{left, right};
    }

    @Override
    public void onPageScrolled(List<View> titles, int position, float offset) {
        if (titles.isEmpty() || position < 0 || position >= titles.size()) return;
        float[] from = span(titles.get(position));
        float[] to = span(titles.get(Math.min(position + 1, titles.size() - 1)));
        float bottom = getHeight() - mYOffset;
        mLine.set(from[0] + (to[0] - from[0]) * offset, bottom - mLineHeight, from[1] + (to[1] - from[1]) * offset, bottom);
        // Uses the current page's colour as is, where the library blends it into the next page's
        // colour by offset.
        mPaint.setColor(mColors[position % mColors.length]);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLine, mRoundRadius, mRoundRadius, mPaint);
    }
}
