// Plain stand-in for TUIKit's ICustomMessageViewGroup (com.tencent.qcloud.tim.uikit.modules.chat...):
// the message row a custom message draws its view into.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
