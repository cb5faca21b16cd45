// Stand-in for Stetho's LogUtil (com.facebook.stetho.common): the info log this app calls.
package com.facebook.stetho.common;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "stetho";

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
