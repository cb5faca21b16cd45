// Plain stand-in for TUIKit's IMEventListener (com.tencent.qcloud.tim.uikit.base): connection events,
// empty unless overridden.
package com.tencent.qcloud.tim.uikit.base;

public class IMEventListener {
    public void onForceOffline() {
    }

    public void onUserSigExpired() {
    }

    public void onConnected() {
    }

    public void onDisconnected(int code, String desc) {
    }
}
