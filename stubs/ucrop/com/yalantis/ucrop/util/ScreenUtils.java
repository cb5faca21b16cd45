// Stand-in for uCrop's ScreenUtils (com.yalantis.ucrop.util): the screen width this app asks for.
package com.yalantis.ucrop.util;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
