/*
 * Wraps android.util.Log so that d, i and e write only when BuildConfig.DEBUG is true. The
 * one-argument forms use the tag "bralavan", and any message, null included, becomes text through
 * String.valueOf.
 */
package com.bralavan.wine.utils;

import android.util.Log;

import com.bralavan.wine.BuildConfig;

/**
 * Logging that only writes in debug builds.
 */
public class DkLogUtils {

    private static final String TAG = "bralavan";

    public static void d(Object msg) {
        d(TAG, msg);
    }

    public static void d(String tag, Object msg) {
        if (BuildConfig.DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        i(TAG, msg);
    }

    public static void i(String tag, Object msg) {
        if (BuildConfig.DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        if (BuildConfig.DEBUG) Log.e(tag, String.valueOf(msg));
    }
}
