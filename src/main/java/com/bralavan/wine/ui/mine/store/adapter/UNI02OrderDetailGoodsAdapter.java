/*
 * Binds each goods line of an order detail to one row of item_uni02_order_detail: the product
 * image is loaded through GlideEngine, and the name, spec text, prices, quantity and the other
 * numeric fields are written into the row's text views as strings.
 */
package com.bralavan.wine.ui.mine.store.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.UNI02OrderDetailBean;
import com.bralavan.wine.view.helper.GlideEngine;

import java.util.List;

public class UNI02OrderDetailGoodsAdapter extends BaseQuickAdapter<UNI02OrderDetailBean.BodyBean.OrdersGoodsVoListBean, BaseViewHolder> {
    /**
     * The given list becomes the adapter's data, and BaseQuickAdapter inflates
     * item_uni02_order_detail once per row before calling convert.
     */
    public UNI02OrderDetailGoodsAdapter(List<UNI02OrderDetailBean.BodyBean.OrdersGoodsVoListBean> data) {
        super(R.layout.item_uni02_order_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02OrderDetailBean.BodyBean.OrdersGoodsVoListBean item) {
        GlideEngine.createGlideEngine().loadImage(mContext, item.imageSrc,helper.getView(R.id.iv_goodshead));
        helper.setText(R.id.tv_goods_name, item.goodsName);
        helper.setText(R.id.tv_goods_sku, item.goodsFullSpecs);
        // Formatting with %s renders the value through String.valueOf, so a null field shows the
        // text "null" instead of throwing. The quantity below gets an x prefix, so a buyNum of 3
        // shows as "x3".
        helper.setText(R.id.tv_danjia, String.format("%s",item.goodsPrice));
        helper.setText(R.id.tv_shifujia, String.format("%s",item.goodsPayAmount));
        helper.setText(R.id.tv_shuliang, String.format("x%s",item.buyNum));
        helper.setText(R.id.tv_hongv, String.format("%s",item.redNum));
        helper.setText(R.id.tv_lvv, String.format("%s",item.vNum));
        helper.setText(R.id.tv_gonghuojia, String.format("%s",item.supplyAmount));
        helper.setText(R.id.tv_shangjiabianhao, String.format("商家编号:%s",item.goodsSerial));
    }
}
