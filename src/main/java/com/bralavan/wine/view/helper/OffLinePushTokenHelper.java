/*
 * Starts offline push registration based on the device brand. A caller gets the shared instance
 * through getInstance, which stores the activity in a static weak reference, and then calls
 * prepareThirdPushToken. Both push SDK calls read the activity from that reference. On Huawei
 * devices the HMS token is fetched on a new thread and handed to ThirdPushTokenMgr. Devices that
 * are neither Huawei nor Oppo register with MiPush.
 */
package com.bralavan.wine.view.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.tencent.imsdk.utils.IMFunc;
import com.bralavan.wine.thirdpush.ThirdPushTokenMgr;
import com.bralavan.wine.utils.DkLogUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.ref.WeakReference;

public class OffLinePushTokenHelper {

    private static String TAG = "OffLinePushTokenHelper";
    private static WeakReference<Activity> mWeakReference;

    private OffLinePushTokenHelper() {
    }

    /**
     * Each call overwrites the shared activity reference, so later registrations use the activity
     * from the most recent call.
     */
    public static OffLinePushTokenHelper getInstance(WeakReference<Activity> weakReference) {
        mWeakReference = weakReference;
        return OffLinePushTokenHelper.InstanceHolder.instance;
    }

    public void prepareThirdPushToken() {
        // Sends whatever token ThirdPushTokenMgr already holds, before any brand-specific refresh;
        // the Huawei path sends again once a new token is stored.
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        if (IMFunc.isBrandHuawei()) {
            getHuaWeiPushToken();
        } else if (IMFunc.isBrandOppo()) {
        } else {
            String xmAppId = "YOUR_MIPUSH_APP_ID";
            String xmAppKey = "YOUR_MIPUSH_APP_KEY";
            MiPushClient.registerPush(mWeakReference.get(), xmAppId, xmAppKey);
        }
    }


    private void getHuaWeiPushToken() {
        // getToken runs on its own thread so the caller is not blocked, and the token arrives
        // asynchronously.
        new Thread() {
            @Override
            public void run() {
                try {
                    //appId为华为推送平台上的参数
                    String appId = "YOUR_HMS_APP_ID";
                    //获取Token
                    String tokenScope = "HCM";
                    String token = HmsInstanceId.getInstance(mWeakReference.get()).getToken(appId, tokenScope);
                    DkLogUtils.i(TAG, "get token: " + (TextUtils.isEmpty(token) ? "empty" : "received"));
                    //app开发者请自行上送Token
                    if (!TextUtils.isEmpty(token)) {
                        sendRegTokenToServer(token);
                    }
                } catch (ApiException e) {
                    DkLogUtils.e(TAG, "get token failed, " + e);
                }
            }
        }.start();
    }

    private void sendRegTokenToServer(String token) {
        ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }

    /**
     * The instance is created when getInstance first touches this class, and JVM class
     * initialization makes that happen exactly once.
     */
    private static class InstanceHolder {
        private static OffLinePushTokenHelper instance = new OffLinePushTokenHelper();
    }
}
