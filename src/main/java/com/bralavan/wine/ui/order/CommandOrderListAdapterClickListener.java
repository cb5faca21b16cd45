/*
 * Handles a tap on the first of five rating stars for one goods row of an order-list response. It
 * sets that goods entity's score to 1 and redraws the five star images and the label to show one
 * star. The entity is kept by reference, so the caller's object receives the new score.
 */
package com.bralavan.wine.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralavan.wine.R;
import com.bralavan.wine.bean.OrderListResponse;

/**
 * Holds one order-list goods row, its five images and its label. A click gives the row
 * one star, as the first star of CommandOrderListAdapter does.
 */
public final class CommandOrderListAdapterClickListener implements View.OnClickListener {
    public final OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity goodsEntity;

    public final ImageView ivFirst;
    public final ImageView ivSecond;
    public final ImageView ivThird;
    public final ImageView ivFourth;
    public final ImageView ivFifth;
    public final TextView tvLabel;

    public CommandOrderListAdapterClickListener(OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity goodsEntity,
                                         ImageView ivFirst, ImageView ivSecond,
                                         ImageView ivThird, ImageView ivFourth, ImageView ivFifth,
                                         TextView tvLabel) {
        this.goodsEntity = goodsEntity;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.ivFourth = ivFourth;
        this.ivFifth = ivFifth;
        this.tvLabel = tvLabel;
    }

    @Override
    public final void onClick(View view) {
        // This is an assignment, not an increment: tapping here after picking three stars sets the
        // score back to 1.
        goodsEntity.goodsScore = 1;
        ivFirst.setImageResource(R.mipmap.ic_star);
        // The second to fifth images are reset to empty one by one, since they may still show
        // stars from an earlier, higher choice.
        ivSecond.setImageResource(R.mipmap.ic_star_empty);
        ivThird.setImageResource(R.mipmap.ic_star_empty);
        ivFourth.setImageResource(R.mipmap.ic_star_empty);
        ivFifth.setImageResource(R.mipmap.ic_star_empty);
        tvLabel.setText("很差");
    }
}
