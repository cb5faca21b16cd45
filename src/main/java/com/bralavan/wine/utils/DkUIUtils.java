/*
 * Converts dp to pixels, reads the screen width, inflates layouts and builds a list divider,
 * mostly through the application context from BaseApplication.
 */
package com.bralavan.wine.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.wine.base.BaseApplication;

/**
 * Sizes, resources and views from the application context.
 */
public class DkUIUtils {

    public static Resources getResources() {
        return BaseApplication.context.getResources();
    }

    public static int dpToPx(Resources resources, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, and adding 0.5 gives 28.
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(int dp) {
        return dpToPx(getResources(), dp);
    }

    public static int dip2px(int dp) {
        return dpToPx(dp);
    }

    public static int getWidthPixes(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static View inflate(int layoutId) {
        // With no parent, the root's layout params are not applied, and the view takes the
        // application context's theme.
        return View.inflate(BaseApplication.context, layoutId, null);
    }

    /**
     * A thin line between the rows of a vertical list.
     */
    public static RecyclerView.ItemDecoration getDecoration1(Context context) {
        return new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    }
}
