// Plain stand-in for TUIKit's ConversationManagerKit (com.tencent.qcloud.tim.uikit.modules.conversation):
// with no IM service there are no conversations, so watchers hear 0 unread and loading reports failure.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared instance keeps a list of watchers without duplicates. loadConversation tells each
 * watcher 0 unread, then reports an error, and destroyConversation drops all watchers.
 */
public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();
    private final List<MessageUnreadWatcher> watchers = new ArrayList<>();

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!watchers.contains(watcher)) {
            watchers.add(watcher);
        }
    }

    public void loadConversation(IUIKitCallBack callBack) {
        for (MessageUnreadWatcher watcher : new ArrayList<>(watchers)) {
            watcher.updateUnread(0);
        }
        if (callBack != null) {
            callBack.onError("ConversationManagerKit", -1, "IM service unavailable");
        }
    }

    public void destroyConversation() {
        watchers.clear();
    }
}
