/*
 * Reads and writes values in one private preferences file, reached through the application context
 * held by BaseApplication.
 */
package com.bralavan.wine.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralavan.wine.base.BaseApplication;

/**
 * The app's preferences (login token, member id and name, search history, offline cart...), kept
 * in one SharedPreferences file.
 */
public class DkSPUtils {

    private static final String SP_NAME = "bralavan_sp";

    /**
     * The file is looked up on every call, so BaseApplication.context must be set before any use.
     */
    private static SharedPreferences sp() {
        return BaseApplication.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void saveString(String key, String value) {
        // apply writes to disk in the background, but a read right after it sees the new value,
        // because the in-memory copy is updated first.
        sp().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void saveInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static float getFloat(String key, float defValue) {
        return sp().getFloat(key, defValue);
    }
}
