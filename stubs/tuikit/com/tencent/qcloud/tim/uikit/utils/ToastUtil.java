// Stand-in for TUIKit's ToastUtil (com.tencent.qcloud.tim.uikit.utils): a toast on the main thread,
// from any thread; utilcode's Utils finds the application.
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    private static void show(String message, int duration) {
        MAIN.post(() -> Toast.makeText(Utils.getApp(), message, duration).show());
    }
}
