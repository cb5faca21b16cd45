package com.bralavan.wine.ui.im.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.bralavan.wine.bean.SearchResponse;

/**
 * Customises the chat panel: a custom message carries a goods JSON (see ChatFragment's goods card)
 * and is drawn as a goods card by CustomGoodsDetailTIMUIController.
 */
public class ChatLayoutHelper {

    public ChatLayoutHelper(Context context) {
    }

    public void customizeChatLayout(final ChatLayout layout) {
        final Gson gson = new Gson();
        layout.getMessageLayout().setOnCustomMessageDrawListener((parent, info) ->
                CustomGoodsDetailTIMUIController.onDraw(parent,
                        gson.fromJson(String.valueOf(info.getExtra()), SearchResponse.ContentBean.class)));
    }
}
