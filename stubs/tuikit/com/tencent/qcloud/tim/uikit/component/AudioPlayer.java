// Plain stand-in for TUIKit's AudioPlayer (com.tencent.qcloud.tim.uikit.component): the stand-in chat
// has no voice messages, so there is never anything playing to stop.
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void stopPlay() {
    }
}
