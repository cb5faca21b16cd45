/*
 * Binds one goods row inside an order card of the order list: image, name, price, quantity, and
 * redNum with a V suffix. Whether shareUserid is set decides the background of tv_hongv and
 * whether tv_goods_is_share is shown.
 */
package com.bralavan.wine.ui.mine.store.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.UNI02OrderBean;
import com.bralavan.wine.view.helper.GlideEngine;

import java.util.List;

public class UNI02OrderListAdapter02 extends BaseQuickAdapter<UNI02OrderBean.BodyBean.OrdersGoodsVoListBean, BaseViewHolder> {

    public UNI02OrderListAdapter02(List<UNI02OrderBean.BodyBean.OrdersGoodsVoListBean> data) {
        super(R.layout.item_uni02_order_adapter02, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02OrderBean.BodyBean.OrdersGoodsVoListBean item) {
        GlideEngine.createGlideEngine().loadImage(mContext, item.imageSrc, helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_goods_name, item.goodsName);
        helper.setText(R.id.tv_money, String.format("%s",item.goodsPrice));
        helper.setText(R.id.tv_goods_num, String.format("x%s",item.buyNum));
        // The V suffix is appended to the value, so a redNum of 5 shows as "5V".
        helper.setText(R.id.tv_hongv, String.format("%sV", item.redNum));
        // Both branches set the background and the visibility so that a recycled row does not keep
        // the previous item's look. setGone with false hides tv_goods_is_share when shareUserid is
        // null, and true shows it otherwise.
        if (item.shareUserid == null) {
            helper.setBackgroundRes(R.id.tv_hongv,R.mipmap.uni02_img_hongv);
            helper.setGone(R.id.tv_goods_is_share,false);
        }
        else {
            helper.setBackgroundRes(R.id.tv_hongv,R.mipmap.ic_v_gray);
            helper.setGone(R.id.tv_goods_is_share,true);
        }
    }
}
