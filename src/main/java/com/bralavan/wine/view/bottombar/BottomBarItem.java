/*
 * Builds one bottom navigation tab in code. A 36x28dp frame holds a 24dp icon with a red pill
 * badge in its top end corner, and an 11sp label sits below. Icons and label colors come from
 * custom attributes. The selected icon falls back to the normal one, and the colors default to
 * grey and red. setStatus is the single place that applies the icon and color for a state.
 * setSelectedIcon reapplies the current state, so a new icon shows at once on an already checked
 * tab.
 */
package com.bralavan.wine.view.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralavan.wine.R;

/**
 * 底部导航的一项: 图标 + 文字 + 未读角标, 选中时换用选中图标和文字颜色。
 */
public class BottomBarItem extends LinearLayout {

    private int normalIcon;
    private int selectedIcon;
    private int textColorNormal;
    private int textColorSelected;
    /**
     * Remembered so that setSelectedIcon can redraw the tab in its current state.
     */
    private boolean checked;

    private final ImageView ivIcon;
    private final TextView tvText;
    private final TextView tvUnread;

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomBarItem);
        normalIcon = ta.getResourceId(R.styleable.BottomBarItem_iconNormal, 0);
        // Defaults to the normal icon, so a tab without its own selected icon keeps the same image
        // when checked.
        selectedIcon = ta.getResourceId(R.styleable.BottomBarItem_iconSelected, normalIcon);
        String text = ta.getString(R.styleable.BottomBarItem_itemText);
        textColorNormal = ta.getColor(R.styleable.BottomBarItem_textColorNormal, Color.parseColor("#999999"));
        textColorSelected = ta.getColor(R.styleable.BottomBarItem_textColorSelected, Color.parseColor("#FF2C2C"));
        ta.recycle();

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        FrameLayout iconBox = new FrameLayout(context);
        ivIcon = new ImageView(context);
        iconBox.addView(ivIcon, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));
        tvUnread = new TextView(context);
        tvUnread.setTextColor(Color.WHITE);
        tvUnread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        tvUnread.setGravity(Gravity.CENTER);
        // A 14dp height with a 7dp corner radius and a 14dp minimum width keeps one digit round
        // and stretches longer counts into a pill.
        tvUnread.setMinWidth(dp(14));
        tvUnread.setPadding(dp(3), 0, dp(3), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        badge.setCornerRadius(dp(7));
        tvUnread.setBackground(badge);
        // Hidden until setUnreadNum receives a positive count.
        tvUnread.setVisibility(GONE);
        iconBox.addView(tvUnread, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(14), Gravity.TOP | Gravity.END));
        addView(iconBox, new LayoutParams(dp(36), dp(28)));
        tvText = new TextView(context);
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvText.setText(text);
        addView(tvText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Applies the unchecked look at once, so the icon and color are set before any parent
        // selects a tab.
        setStatus(false);
    }

    public void setStatus(boolean selected) {
        checked = selected;
        ivIcon.setImageResource(selected ? selectedIcon : normalIcon);
        tvText.setTextColor(selected ? textColorSelected : textColorNormal);
    }

    public void setSelectedIcon(int resId) {
        selectedIcon = resId;
        setStatus(checked);
    }

    /**
     * 未读数, 0 隐藏, 超过 99 显示 99+
     */
    public void setUnreadNum(int count) {
        // Zero and negative counts hide the badge, though the text is still updated. Example: 5
        // shows "5" and 150 shows "99+".
        tvUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvUnread.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    /**
     * Converts dp to pixels and truncates. Example: 14 at density 2.75 gives 38.5, stored as 38.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
