// Plain stand-in for iFlytek's SpeechSynthesizer (com.iflytek.cloud): the speech cloud is not rebuilt,
// so the engine reports that it could not start and nothing is spoken.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    /** Code reported for every start and speak: no speech engine. */
    public static final int ERROR_ENGINE_UNAVAILABLE = 21001;
    private final Map<String, String> parameters = new HashMap<>();

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            listener.onInit(ERROR_ENGINE_UNAVAILABLE);
        }
        return synthesizer;
    }

    /** A null value clears the key; "params" with null clears them all. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        listener.onCompleted(new SpeechError(ERROR_ENGINE_UNAVAILABLE, "speech service unavailable"));
        return ERROR_ENGINE_UNAVAILABLE;
    }
}
