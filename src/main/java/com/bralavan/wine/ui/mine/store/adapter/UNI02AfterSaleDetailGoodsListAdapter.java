/*
 * Fills an after-sale detail goods row with the product image loaded through GlideEngine, the
 * goods name, the quantity and the price.
 */
package com.bralavan.wine.ui.mine.store.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.UNI02AfterSaleDetailBean;
import com.bralavan.wine.view.helper.GlideEngine;

import java.util.List;

public class UNI02AfterSaleDetailGoodsListAdapter extends BaseQuickAdapter<UNI02AfterSaleDetailBean.BodyBean.OrdersVoBean.OrdersGoodsVoListBean, BaseViewHolder> {
    public UNI02AfterSaleDetailGoodsListAdapter(@Nullable List<UNI02AfterSaleDetailBean.BodyBean.OrdersVoBean.OrdersGoodsVoListBean> data) {
        super(R.layout.item_uni02_aftersale_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02AfterSaleDetailBean.BodyBean.OrdersVoBean.OrdersGoodsVoListBean item) {
        GlideEngine.createGlideEngine().loadImage(mContext, item.imageSrc, (ImageView) helper.getView(R.id.iv_goodsicon));
        helper.setText(R.id.tv_goods_name, item.goodsName);
        // The quantity is printed bare, so buyNum 3 gives "3", while the list rows in
        // UNI02AfterSaleOrderListAdapter02 add an x prefix.
        helper.setText(R.id.tv_goods_num, String.format("%d", item.buyNum));
        helper.setText(R.id.tv_price, String.format("%s", item.goodsPrice));
        // ll_shifujia and tv_goods_sku are hidden on every row, so this layout shows only the
        // image, name, count and price here.
        helper.getView(R.id.ll_shifujia).setVisibility(View.GONE);
        helper.getView(R.id.tv_goods_sku).setVisibility(View.GONE);
    }
}
