// Stand-in for MagicIndicator's ClipPagerTitleView: a tab title drawn in its text colour, with the
// part of it that its page has come in over (left to right) drawn in the clip colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ClipPagerTitleView extends TextView implements IPagerTitleView {
    private int mClipColor;
    private float mFraction;

    public ClipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        invalidate();
    }

    @Override
    public void onSelectFraction(float fraction) {
        mFraction = fraction;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Layout layout = getLayout();
        if (layout == null || mFraction <= 0f) return;
        int box = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        canvas.save();
        canvas.clipRect(0, 0, getWidth() * mFraction, getHeight());
        canvas.translate(getCompoundPaddingLeft(), getCompoundPaddingTop() + (box - layout.getHeight()) / 2);
        getPaint().setColor(mClipColor);
        layout.draw(canvas);
        canvas.restore();
    }
}
