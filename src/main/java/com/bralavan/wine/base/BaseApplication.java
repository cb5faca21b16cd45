package com.bralavan.wine.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;

/**
 * The application (named in the manifest). It holds the application context that toasts,
 * preferences and adapters read, and the per-special-page popup flags. SDK start-up here does no
 * network work.
 */
public class BaseApplication extends Application {

    public static Context context;

    /**
     * Special page id to "its popup ad was shown", kept for the life of the process.
     */
    public static HashMap<Integer, Boolean> adPopIsShow = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // SPUtils, ToastUtils and the other utilcode helpers read this application.
        Utils.init(this);
    }
}
