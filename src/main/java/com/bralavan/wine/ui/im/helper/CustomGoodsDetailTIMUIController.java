/*
 * Draws a goods card inside a custom chat message. It fills the card with the item's name, price
 * and image, adds it to the message's content area, and opens a web page for the item's commonId
 * when tapped.
 */
package com.bralavan.wine.ui.im.helper;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseApplication;
import com.bralavan.wine.bean.SearchResponse;
import com.bralavan.wine.ui.web.WebActivity;
import com.bralavan.wine.utils.glide.GlideUtils;

public class CustomGoodsDetailTIMUIController {

    private static final String TAG = CustomGoodsDetailTIMUIController.class.getSimpleName();

    public static void onDraw(ICustomMessageViewGroup parent, final SearchResponse.ContentBean item) {
        // A throwaway LinearLayout is passed as root with attachToRoot false, so the layout's
        // params resolve but the view stays unattached, because the parent attaches it below.
        View view = LayoutInflater.from(BaseApplication.context).inflate(R.layout.item_msg_chat_goods_layout, new LinearLayout(BaseApplication.context),false);
        TextView tvGoodsName = view.findViewById(R.id.tv_goodsName);
        TextView tvGoodsPrice = view.findViewById(R.id.tv_goodsPrice);

        tvGoodsName.setText(item.goodsName);
        // The price string gets a yuan prefix, so goodsPrice "12.5" shows as "¥12.5".
        tvGoodsPrice.setText(String.format("¥%s", item.goodsPrice));
        GlideUtils.setImageWithUrl(view.getContext(), item.imageSrc, (ImageView) view.findViewById(R.id.iv_imageSrc));
        //将自定义view添加到content区域
        parent.addMessageContentView(view);
        // getParent is only set once addMessageContentView has attached the view, so this must
        // come after that call; the container's background is then cleared to transparent.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        viewGroup.setBackgroundColor(Color.TRANSPARENT);
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click captures item, so each card opens the page for its own commonId.
                WebActivity.startCommonIdThis(view.getContext(),item.commonId);
            }
        });
    }
}
