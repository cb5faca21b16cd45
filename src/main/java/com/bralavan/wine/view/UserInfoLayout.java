/*
 * Builds a horizontal settings row entirely in code from three custom attributes. It holds a dark
 * left label that takes all spare width, a grey right value and an optional " >" arrow. Only the
 * right value can be changed later, through setRightText.
 */
package com.bralavan.wine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralavan.wine.R;

/**
 * 设置页的一行: 左侧标题, 右侧内容与箭头 (属性 leftText / rightText / showArrow)。
 */
public class UserInfoLayout extends LinearLayout {

    private final TextView tvRight;

    public UserInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UserInfoLayout);
        String left = ta.getString(R.styleable.UserInfoLayout_leftText);
        String right = ta.getString(R.styleable.UserInfoLayout_rightText);
        // The arrow is shown unless the attribute explicitly sets showArrow to false.
        boolean showArrow = ta.getBoolean(R.styleable.UserInfoLayout_showArrow, true);
        // Every value is read before recycle, because the TypedArray must not be used after it is
        // returned.
        ta.recycle();

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 16dp to pixels. At density 3 this gives 48px of padding on every side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        TextView tvLeft = text(context, left, "#333333");
        // Width 0 with weight 1 lets the left label take all remaining space, which pushes the
        // value and arrow to the right edge.
        addView(tvLeft, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvRight = text(context, right, "#999999");
        addView(tvRight);
        if (showArrow) {
            addView(text(context, " >", "#999999"));
        }
    }

    /**
     * Builds a 14sp label. The color must parse as a color string such as "#333333", or
     * Color.parseColor throws.
     */
    private static TextView text(Context context, String text, String color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.parseColor(color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return textView;
    }

    public void setRightText(CharSequence text) {
        tvRight.setText(text);
    }
}
