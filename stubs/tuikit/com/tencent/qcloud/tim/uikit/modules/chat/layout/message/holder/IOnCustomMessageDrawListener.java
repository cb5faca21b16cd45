// Plain stand-in for TUIKit's IOnCustomMessageDrawListener: draws a custom message's row (see
// MessageLayout.setOnCustomMessageDrawListener).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface IOnCustomMessageDrawListener {
    void onDraw(ICustomMessageViewGroup parent, MessageInfo info);
}
