package com.bralavan.wine.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralavan.wine.bean.OrderDetailOuterBean;

/**
 * Holds one order-detail goods row, its five images and its label. A click forwards all of them,
 * plus the clicked view, to CommandOrderAdapter._lambda$convert$1.
 */
public final class CommandOrderAdapterClickListener implements View.OnClickListener {
    public final OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity goodsEntity;

    public final ImageView ivFirst;
    public final ImageView ivSecond;
    public final ImageView ivThird;
    public final ImageView ivFourth;
    public final ImageView ivFifth;
    public final TextView tvLabel;

    public CommandOrderAdapterClickListener(OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity goodsEntity,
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
        CommandOrderAdapter._lambda$convert$1(goodsEntity, ivFirst, ivSecond, ivThird,
                ivFourth, ivFifth, tvLabel, view);
    }
}
