// Plain stand-in for TUIKit's MessageLayout (com.tencent.qcloud.tim.uikit.modules.chat.layout.message):
// the messages of this session, one row each (text, or drawn by the custom draw listener). Positions
// given to the listener count a loading row first, as the callers expect.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Shows one padded FrameLayout row per added message in a vertical LinearLayout, where TUIKit uses
 * a RecyclerView. Custom messages are drawn by the listener when one is set, and any other message
 * shows its extra as text.
 */
public class MessageLayout extends LinearLayout {
    private OnItemClickListener onItemClickListener;
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
    }

    public void addMessage(final MessageInfo info) {
        Row row = new Row(getContext());
        // The padding is 8 dp, scaled by screen density; at density 2 it is 16 px.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && onCustomMessageDrawListener != null) {
            onCustomMessageDrawListener.onDraw(row, info);
        } else {
            TextView text = new TextView(getContext());
            text.setText(String.valueOf(info.getExtra()));
            row.addMessageContentView(text);
        }
        row.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, indexOfChild(v) + 1, info);
            }
            return true;
        });
        addView(row);
    }

    /** Offers to delete the row at index. */
    public void showItemPopMenu(final int index, MessageInfo info, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("删除");
        menu.setOnMenuItemClickListener(item -> {
            if (index >= 0 && index < getChildCount()) {
                removeViewAt(index);
            }
            return true;
        });
        menu.show();
    }

    private static class Row extends FrameLayout implements ICustomMessageViewGroup {
        Row(Context context) {
            super(context);
        }

        @Override
        public void addMessageContentView(View view) {
            addView(view);
        }
    }
}
