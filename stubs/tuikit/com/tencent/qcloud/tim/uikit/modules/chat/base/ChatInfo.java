// Plain stand-in for TUIKit's ChatInfo (com.tencent.qcloud.tim.uikit.modules.chat.base): whom a chat
// is with.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

/**
 * A serializable holder of a chat's id and display name.
 */
public class ChatInfo implements Serializable {
    private String id;
    private String chatName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    @Override
    public String toString() {
        return "ChatInfo{id='" + id + "', chatName='" + chatName + "'}";
    }
}
