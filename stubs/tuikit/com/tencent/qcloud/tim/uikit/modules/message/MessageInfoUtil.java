// Plain stand-in for TUIKit's MessageInfoUtil (com.tencent.qcloud.tim.uikit.modules.message).
package com.tencent.qcloud.tim.uikit.modules.message;

/**
 * Builds a custom-type message whose extra is the data string.
 */
public class MessageInfoUtil {
    public static MessageInfo buildCustomMessage(String data) {
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        info.setExtra(data);
        return info;
    }
}
