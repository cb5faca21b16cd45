package com.bralavan.wine.thirdpush;

import android.text.TextUtils;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.utils.IMFunc;
import com.bralavan.wine.constant.PrivateConstants;
import com.bralavan.wine.utils.DkLogUtils;

/**
 * Keeps the token that the phone maker's push service gave, and registers it with the IM SDK under
 * that maker's push business id (PrivateConstants) so offline messages reach the phone.
 */
public class ThirdPushTokenMgr {

    private static final String TAG = "ThirdPushTokenMgr";

    private String mThirdPushToken;

    private ThirdPushTokenMgr() {
    }

    public static ThirdPushTokenMgr getInstance() {
        return InstanceHolder.instance;
    }

    public void setThirdPushToken(String token) {
        mThirdPushToken = token;
    }

    /**
     * Does nothing until a token is known, or on a phone whose maker has no push business id.
     */
    public void setPushTokenToTIM() {
        if (TextUtils.isEmpty(mThirdPushToken)) {
            DkLogUtils.i(TAG, "no push token yet");
            return;
        }
        long bussId;
        if (IMFunc.isBrandHuawei()) {
            bussId = PrivateConstants.HW_PUSH_BUZID;
        } else if (IMFunc.isBrandXiaoMi()) {
            bussId = PrivateConstants.XM_PUSH_BUZID;
        } else if (IMFunc.isBrandOppo()) {
            bussId = PrivateConstants.OPPO_PUSH_BUZID;
        } else if (IMFunc.isBrandVivo()) {
            bussId = PrivateConstants.VIVO_PUSH_BUZID;
        } else if (IMFunc.isBrandMeizu()) {
            bussId = PrivateConstants.MZ_PUSH_BUZID;
        } else {
            bussId = PrivateConstants.GOOGLE_FCM_PUSH_BUZID;
        }
        if (bussId == 0) {
            DkLogUtils.i(TAG, "no push business id for this phone");
            return;
        }
        TIMManager.getInstance().setOfflinePushToken(new TIMOfflinePushToken(bussId, mThirdPushToken), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                DkLogUtils.e(TAG, "setOfflinePushToken failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                DkLogUtils.i(TAG, "setOfflinePushToken success");
            }
        });
    }

    private static class InstanceHolder {
        private static final ThirdPushTokenMgr instance = new ThirdPushTokenMgr();
    }
}
