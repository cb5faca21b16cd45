/*
 * Binds each goods row of an order detail: name, specs, unit price, quantity, image, the V amount
 * per unit and a refund badge. An optional list of OrderItemConfig, matched to rows by adapter
 * position, adds an action button on tv_event whose tap hands the row's entity to that config's
 * callback. Tapping the row opens WebActivity with the goods' commonId.
 */
package com.bralavan.wine.ui.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.OrderDetailOuterBean;
import com.bralavan.wine.ui.web.WebActivity;
import com.bralavan.wine.utils.BigDecimalUtils;
import com.bralavan.wine.utils.NumberUtils;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailGoodsAdapter extends BaseQuickAdapter<OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity, BaseViewHolder> {
    /**
     * Entry i configures row i. It is null when the adapter is built through the two-argument
     * constructor, and then tv_event is never touched.
     */
    ArrayList<OrderItemConfig> orderItemConfig;

    public OrderDetailGoodsAdapter(int layoutResId, @Nullable List<OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity> data, ArrayList<OrderItemConfig> orderItemConfig) {
        super(R.layout.item_order_list_goods, data);
        this.orderItemConfig = orderItemConfig;
    }

    public OrderDetailGoodsAdapter(int layoutResId, @Nullable List<OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity> data) {
        super(R.layout.item_order_list_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity item) {
        int adapterPosition = helper.getAdapterPosition();
        // A vnum of 0 hides the V block. Otherwise vnum is divided by buyNum to two places: 10 and
        // 4 give 2.5, shown with a "V" suffix.
        if (item.vnum == 0) {
            helper.getView(R.id.layout_v).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.layout_v).setVisibility(View.VISIBLE);
            double v = BigDecimalUtils.div(item.vnum, item.buyNum, 2);
            helper.setText(R.id.tv_v_num, String.format("%sV", NumberUtils.getTwoNumStr2(v)));
        }

        // setGone shows the view when true, so the refund badge shows only when refundGoodsType is
        // not 0.
        helper.setGone(R.id.tvRefundSuccess, item.refundGoodsType != 0);
        helper
                .setText(R.id.tv_goods_name, item.goodsName)
                .setGone(R.id.tv_second_label, item.secondHand);
        if (!TextUtils.isEmpty(item.goodsFullSpecs)) {
            // replace strips every occurrence of the spec prefix, so 规格：750ml shows as 750ml.
            helper.setText(R.id.tv_goods_sub_title, item.goodsFullSpecs.replace("规格：", ""));
        } else {
            helper.setText(R.id.tv_goods_sub_title, "");
        }
        helper.setText(R.id.tv_goods_price, "¥" + NumberUtils.getTwoNumStr2(item.goodsPrice));
        helper.setText(R.id.tv_goods_num, "x" + item.buyNum);

        ImageView imageView = helper.getView(R.id.iv);

        GlideUtils.setImageWithUrl(mContext, item.imageSrc, imageView);

        TextView view = helper.getView(R.id.tv_event);
        // Rows past the end of the config list skip the button logic, and so does every row when
        // the list is null or empty. With configs [A, null] and three goods, row 0 shows A's text,
        // row 1 hides the button and row 2 is left alone.
        if (orderItemConfig != null && orderItemConfig.size() != 0 && adapterPosition < orderItemConfig.size()) {
            OrderItemConfig config = orderItemConfig.get(adapterPosition);

            if (config != null && !TextUtils.isEmpty(config.buttonStr)) {
                view.setVisibility(View.VISIBLE);
                view.setText(config.buttonStr);
                // The listener captures this bind's config and item. A config without a callback
                // still shows the button, but a tap on it does nothing.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (config.orderGoodsItemLis != null) {
                            config.orderGoodsItemLis.click(item);
                        }
                    }
                });
            } else {
                view.setVisibility(View.GONE);
            }
        }
        // Set on every bind, so a recycled row opens the goods of the item it now shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startCommonIdThis(mContext, item.commonId);
            }
        });
    }

    /**
     * Per-row button settings: a null or empty buttonStr hides the button, and orderGoodsItemLis
     * receives the tapped row's entity.
     */
    public static class OrderItemConfig {
        public String buttonStr;
        public OrderGoodsItemLis orderGoodsItemLis;

    }

    public interface OrderGoodsItemLis {
        /**
         * 商品 item
         *
         * @param item
         */
        void click(OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity item);
    }
}
