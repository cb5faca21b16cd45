/*
 * Hosts ChatFragment in a bare FragmentActivity, with a ChatInfo and a goods JSON as its
 * arguments, then drives its ChatLayout. The test checks the title taken from the chat name, sends
 * typed text, and checks both the toast and the first message row. It then taps the goods popup's
 * send button and checks the goods name in the second row. Every user action is followed by idling
 * the main looper, so that posted work runs before the assertions.
 */
package com.bralavan.wine.ui.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bralavan.wine.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    /**
     * A chat with a store, given the session and a goods JSON as its arguments: a typed message is
     * listed and the IM stand-in's failure toast shows; the offered goods card, once sent, is drawn
     * as a goods message through ChatLayoutHelper.
     */
    @Test
    public void sentTextAndGoodsCardAreListed() {
        ChatInfo chat = new ChatInfo();
        chat.setId("10002");
        chat.setChatName("酒庄旗舰店");
        Bundle args = new Bundle();
        // The ChatInfo goes in as a Serializable under "chatInfo"; its chat name is what the title
        // bar must show below.
        args.putSerializable("chatInfo", chat);
        // The goodsName in this JSON is what the goods row must show once the card is sent.
        args.putString(IMHelper.GOODS_INFO, "{\"commonId\":\"7\",\"goodsName\":\"赤霞珠干红\",\"goodsPrice\":128,\"imageSrc\":\"\"}");
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once inside the activity's content view, so its views
        // exist before anything is looked up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs whatever the fragment posted while it was being created, so the layout and the
        // popup are in place before the lookups below.
        shadowOf(Looper.getMainLooper()).idle();

        // The chat layout is found through the host, because the fragment's view sits inside
        // android.R.id.content.
        ChatLayout layout = host.findViewById(R.id.chat_layout);
        assertEquals("酒庄旗舰店", layout.getTitleBar().getMiddleTitle().getText().toString());
        // The input layout's first child is taken as the text box and its second as the send
        // button, so the test depends on that child order.
        LinearLayout input = layout.getInputLayout();
        ((EditText) input.getChildAt(0)).setText("还有货吗");
        input.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast says sending failed because the IM service is unavailable, yet the message is
        // still listed, as the next check shows.
        assertEquals("消息发送失败：即时通讯服务不可用", ShadowToast.getTextOfLatestToast());
        MessageLayout messages = layout.getMessageLayout();
        // The first message row is a FrameLayout whose first child holds the sent text.
        assertEquals("还有货吗", ((TextView) ((FrameLayout) messages.getChildAt(0)).getChildAt(0)).getText().toString());

        // popWindowHelper is read straight from the fragment; tapping its tv_send sends the
        // offered goods card.
        fragment.popWindowHelper.getContentView().findViewById(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The goods message is the second row, after the text message, so the order of the two
        // sends matters.
        TextView goodsName = messages.getChildAt(1).findViewById(R.id.tv_goodsName);
        assertEquals("赤霞珠干红", goodsName.getText().toString());
    }
}
