// Plain stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): the IM service is not rebuilt.
// Logging in reports failure; connection listeners are kept but no connection ever reports.
package com.tencent.qcloud.tim.uikit;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.List;

public class TUIKit {
    private static final List<IMEventListener> listeners = new ArrayList<>();

    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        if (callBack != null) {
            callBack.onError("TUIKit", -1, "IM service unavailable");
        }
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
