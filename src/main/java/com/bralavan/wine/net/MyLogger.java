/*
 * Sends only OkHttp log lines starting with { or [ to logcat at verbose level under tag json,
 * dropping header and status lines.
 */
package com.bralavan.wine.net;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 网络请求logger打印
 */
public class MyLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {

        if (!TextUtils.isEmpty(message) && (message.startsWith("{") || message.startsWith("["))) {
            Log.v("json", message);
        }
    }

}
