// Plain stand-in for iFlytek's InitListener (com.iflytek.cloud): the engine's start result, 0 when ready.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
