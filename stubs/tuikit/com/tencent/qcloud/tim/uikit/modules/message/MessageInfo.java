// Plain stand-in for TUIKit's MessageInfo (com.tencent.qcloud.tim.uikit.modules.message): a chat
// message; extra holds its text, or a custom message's data.
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_CUSTOM = 128;
    private int msgType = MSG_TYPE_TEXT;
    private Object extra;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
