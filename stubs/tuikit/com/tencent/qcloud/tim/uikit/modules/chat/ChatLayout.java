// Plain stand-in for TUIKit's ChatLayout (com.tencent.qcloud.tim.uikit.modules.chat): title bar,
// the session's messages and an input bar. The IM service is not rebuilt: a sent message is shown
// in the list and the user is told it could not be delivered.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * Stacks a title bar, a scrolling MessageLayout and an input row, all built in the constructor.
 * The send button wraps non-empty text as the extra of a MessageInfo, which keeps the default text
 * type, and passes it to sendMessage. sendMessage only adds a row and toasts a failure, where
 * TUIKit sends through its IM SDK.
 */
public class ChatLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final LinearLayout inputLayout;
    private final EditText input;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(-1, -2));
        ScrollView scroll = new ScrollView(context);
        messageLayout = new MessageLayout(context, null);
        scroll.addView(messageLayout, new LayoutParams(-1, -2));
        addView(scroll, new LayoutParams(-1, 0, 1));
        inputLayout = new LinearLayout(context);
        input = new EditText(context);
        inputLayout.addView(input, new LayoutParams(0, -2, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                MessageInfo info = new MessageInfo();
                info.setExtra(text);
                sendMessage(info, false);
                input.setText("");
            }
        });
        inputLayout.addView(send);
        addView(inputLayout, new LayoutParams(-1, -2));
    }

    /** The default panels are built with the view; nothing more to set up. */
    public void initDefault() {
    }

    public void setChatInfo(ChatInfo chatInfo) {
        titleBar.getMiddleTitle().setText(chatInfo == null ? "" : chatInfo.getChatName());
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public LinearLayout getInputLayout() {
        return inputLayout;
    }

    public void sendMessage(MessageInfo info, boolean retry) {
        if (!retry) {
            messageLayout.addMessage(info);
        }
        ToastUtil.toastShortMessage("消息发送失败：即时通讯服务不可用");
    }

    public void exitChat() {
        messageLayout.removeAllViews();
    }
}
