/*
 * Checks for the package named LINK_SERVICE_PACKAGE, launches it, or falls back to its market
 * page. isAppInstalled decides which path a caller takes. openLinkService and
 * openApplicationMarket each start an activity in a new task, and each shows a toast instead of
 * throwing when no target exists.
 */
package com.bralavan.wine.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * The service tab hands over to the companion link-service app: open it when installed, else its
 * page in the app market.
 */
public class ApkUtils {

    public static final String LINK_SERVICE_PACKAGE = "com.bralavan.linkservice";

    public static boolean isAppInstalled(Context context) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // that exception is the only signal used here.
        try {
            context.getPackageManager().getPackageInfo(LINK_SERVICE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openLinkService(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(LINK_SERVICE_PACKAGE);
        if (intent == null) {
            DkToastUtils.showToast("无法打开应用");
            return;
        }
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // other app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openApplicationMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + LINK_SERVICE_PACKAGE));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DkToastUtils.showToast("未找到应用市场");
        }
    }
}
