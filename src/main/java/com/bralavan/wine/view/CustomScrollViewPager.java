/*
 * Adds no behaviour to ViewPager: both constructors pass straight through, so it works and
 * inflates from layout XML like a plain ViewPager.
 */
package com.bralavan.wine.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 秒杀列表使用的 ViewPager.
 */
public class CustomScrollViewPager extends ViewPager {

    public CustomScrollViewPager(Context context) {
        super(context);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
