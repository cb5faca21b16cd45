// Plain stand-in for Xiaomi push's MiPushClient (com.xiaomi.mipush.sdk): the push service is not
// rebuilt, so registration is logged and never completes.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
        Log.i("MiPushClient", "push service unavailable, not registered: " + appId);
    }
}
