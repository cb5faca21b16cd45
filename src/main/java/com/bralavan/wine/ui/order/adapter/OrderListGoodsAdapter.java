/*
 * Binds one goods row of an order list entry: name, specs with the "规格：" label removed, bought
 * count, an optional V amount and the image. The two label views that the order detail uses are
 * hidden in every row.
 */
package com.bralavan.wine.ui.order.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.OrderListResponse;
import com.bralavan.wine.utils.glide.GlideUtils;
import com.bralavan.wine.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods rows of one order in the order list, in the order detail's row layout. Like
 * OrderDetailGoodsAdapter it takes an optional per-row button config; the list passes none.
 */
public class OrderListGoodsAdapter extends BaseQuickAdapter<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity, BaseViewHolder> {

    /**
     * Only the layout and data reach the base class; the config list passed in takes no part in
     * binding.
     */
    public OrderListGoodsAdapter(int layoutResId, @Nullable List<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity> data,
                                 ArrayList<OrderDetailGoodsAdapter.OrderItemConfig> orderItemConfig) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity item) {
        // Null specs become "". replace drops every "规格：" in the text, so "规格：750ml" shows as
        // "750ml". setGone(id, true) means visible, so layout_v shows only when vnum is not 0,
        // while tvRefundSuccess and tv_second_label are always GONE here.
        helper.setText(R.id.tv_goods_name, item.goodsName)
                .setText(R.id.tv_goods_sub_title, item.goodsFullSpecs == null ? "" : item.goodsFullSpecs.replace("规格：", ""))
                .setText(R.id.tv_goods_num, "x" + item.buyNum)
                .setGone(R.id.layout_v, item.vnum != 0)
                .setText(R.id.tv_v_num, String.format("%sV", NumberUtils.getTwoNumStr2(item.vnum)))
                .setGone(R.id.tvRefundSuccess, false)
                .setGone(R.id.tv_second_label, false);
        // The image is loaded through GlideUtils into the row's iv view.
        GlideUtils.setImageWithUrl(mContext, item.imageSrc, (ImageView) helper.getView(R.id.iv));
    }
}
