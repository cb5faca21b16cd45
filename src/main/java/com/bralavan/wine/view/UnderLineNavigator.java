/*
 * Paints a 1-pixel light grey line across the bottom of the navigator after its normal drawing.
 */
package com.bralavan.wine.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * CommonNavigator 底部再画一条 1px 灰色分隔线。
 */
public class UnderLineNavigator extends CommonNavigator {

    private final Paint linePaint = new Paint();

    public UnderLineNavigator(Context context) {
        super(context);
        linePaint.setColor(Color.parseColor("#EEEEEE"));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the line is painted over the tabs and indicator rather
        // than beneath them.
        super.dispatchDraw(canvas);
        canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), linePaint);
    }
}
