// Plain stand-in for iFlytek's SynthesizerListener (com.iflytek.cloud): told when speaking ends,
// with the error if it failed.
package com.iflytek.cloud;

public interface SynthesizerListener {
    void onCompleted(SpeechError error);
}
