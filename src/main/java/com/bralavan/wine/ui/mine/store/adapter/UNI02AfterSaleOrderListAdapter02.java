/*
 * Binds the goods of one after-sale order into the nested list built by
 * UNI02AfterSale0rderListAdapter, showing each item's image, name and quantity.
 */
package com.bralavan.wine.ui.mine.store.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.UNI02AfterSaleBean;
import com.bralavan.wine.view.helper.GlideEngine;

import java.util.List;

public class UNI02AfterSaleOrderListAdapter02 extends BaseQuickAdapter<UNI02AfterSaleBean.BodyBean.OrdersGoodsVoListBean, BaseViewHolder> {
    public UNI02AfterSaleOrderListAdapter02(@Nullable List<UNI02AfterSaleBean.BodyBean.OrdersGoodsVoListBean> data) {
        super(R.layout.item_uni02_shouhou_fragment02, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02AfterSaleBean.BodyBean.OrdersGoodsVoListBean item) {
        GlideEngine.createGlideEngine().loadImage(mContext, item.imageSrc, (ImageView) helper.getView(R.id.iv_goodsicon));
        helper.setText(R.id.tv_goods_name, item.goodsName);
        // The quantity gets an x prefix, so buyNum 2 renders as "x2". The %d format needs buyNum
        // to be an integer type.
        helper.setText(R.id.tv_goods_num, String.format("x%d", item.buyNum));
        // The sku line is hidden on every row of this list.
        helper.getView(R.id.tv_goods_sku).setVisibility(View.GONE);
    }
}
