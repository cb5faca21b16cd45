/*
 * Tab title that keeps the library's color fade and also switches to bold once the tab is at least
 * half selected.
 */
package com.bralavan.wine.view.pageTitle;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 颜色渐变的 tab 标题, 选中 (过半) 时加粗。
 */
public class ColorTransitionPagerUnderLineOrderTitleView extends ColorTransitionPagerTitleView {

    public ColorTransitionPagerUnderLineOrderTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelectFraction(float fraction) {
        super.onSelectFraction(fraction);
        // At exactly 0.5 the tab is bold; at 0.49 it stays regular.
        setTypeface(fraction >= 0.5f ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
