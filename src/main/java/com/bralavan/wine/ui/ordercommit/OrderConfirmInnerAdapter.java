/*
 * Binds each goods line of one store on the order confirm screen: name, specs, quantity, V amount,
 * image, and a price. For promotion types 1 and 6 the price also shows the original price struck
 * through. Those types also start a CountDownTimerHelper on the activity label. The helper is
 * recorded on the TextView's tag and in a map keyed by adapter position, so a rebind of either the
 * view or the position cancels the earlier timer. closeTimeDown cancels the timers still in the
 * map, and a timer that runs out calls the callback given to the constructor.
 */
package com.bralavan.wine.ui.ordercommit;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.OrderDetailResponse;
import com.bralavan.wine.utils.DateTimeUtil;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class OrderConfirmInnerAdapter extends BaseQuickAdapter<OrderDetailResponse.BuyStoreVoListBean.BuyGoodsItemVoListBean, BaseViewHolder> {
    private WeakHashMap<Integer, CountDownTimerHelper> weakHashMap;
    private SyncOrderInfoCallback mCallback;
    private OrderConfirmActivity mActivity;
    private boolean closeTimeDown = false;

    public OrderConfirmInnerAdapter(OrderConfirmActivity activity, SyncOrderInfoCallback callback) {
        super(R.layout.item_order_confirm_inner2);
        this.mCallback = callback;
        this.mActivity = activity;
        this.weakHashMap = new WeakHashMap<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailResponse.BuyStoreVoListBean.BuyGoodsItemVoListBean item) {
        // setGone shows a view when the flag is true and hides it otherwise. So tv_vnum appears
        // only for a positive V amount: vnum "12.5" shows "12.5V" and "0" hides it. vnum must
        // parse as a number or binding throws.
        helper.setGone(R.id.tv_second_label, item.secondHand)
                .setText(R.id.tv_goodsName, item.goodsName)
                .setGone(R.id.tv_vnum, Double.parseDouble(item.vnum) > 0)
                .setText(R.id.tv_vnum, String.format("%sV", item.vnum))
                .setText(R.id.textView25, String.format("x %s", item.buyNum))
                .setText(R.id.textView24, item.goodsFullSpecs);
        TextView tvPrice = helper.getView(R.id.tv_goodsPrice);
        // Types 1 and 6 show the sale price and the original price side by side, for example "¥88"
        // then a tab then a grey, struck-through "¥128".
        if (item.promotionType == 1 || item.promotionType == 6) {
            SpanUtils.with(tvPrice)
                    .append(String.format("¥%s", item.goodsPrice))
                    .setForegroundColor(Color.parseColor("#202020"))
                    .append("\t")
                    .append(String.format("¥%s", item.originalPrice))
                    .setStrikethrough()
                    .setForegroundColor(Color.parseColor("#999999"))
                    .create();
        } else {
            tvPrice.setText(String.format("¥%s", item.goodsPrice));
        }
        GlideUtils.setImageRadius(helper.itemView.getContext(), item.imageSrc, (ImageView) helper.getView(R.id.iv_imageSrc));


        final TextView tvActivity = helper.getView(R.id.tv_activity);
        // A recycled view comes back here bound to another item, so the helper last started on it
        // is cancelled first; otherwise the old countdown would keep writing into this view.
        Object previousHelper = tvActivity.getTag(R.id.tv_activity);
        if (previousHelper instanceof CountDownTimerHelper) {
            ((CountDownTimerHelper) previousHelper).cancelHelper();
            tvActivity.setTag(R.id.tv_activity, null);
        }

        switch (item.promotionType) {
            case 1:
                // A type 1 line with no discount gets no label, because its end time comes from
                // discount.endTime.
                if (item.discount == null) {
                    tvActivity.setVisibility(View.GONE);
                } else {

                    tvActivity.setVisibility(View.VISIBLE);
                    countDownType(tvActivity, item, helper.getAdapterPosition());
                }
                break;

            case 6:
                tvActivity.setVisibility(View.VISIBLE);
                countDownType(tvActivity, item, helper.getAdapterPosition());
                break;

            default:
                tvActivity.setVisibility(View.GONE);
                break;

        }


    }


    /**
     * Works out the countdown length and label prefix for the promotion type, then replaces any
     * helper at this position with a new one tied to this TextView. Only types 1 and 6 reach here,
     * and type 1 relies on convert having checked that discount is not null.
     */
    private void countDownType(TextView textView, OrderDetailResponse.BuyStoreVoListBean.BuyGoodsItemVoListBean item, int position) {
        long countTime = 0;
        String prefix = "";
        if (item.promotionType == 1) {
            countTime = DateTimeUtil.getCountDownTimeLong(item.discount.endTime);
            // The two prefixes differ only in the space before the slash.
            prefix = String.format("%s /距结束 ", item.promotionTypeText);
        } else if (item.promotionType == 6) {
            countTime = DateTimeUtil.getCountDownTimeLong(item.seckillEndTime);
            prefix = String.format("%s/距结束 ", item.promotionTypeText);
        }


        DkLogUtils.e("countTime", countTime);

        // one timer per adapter position
        CountDownTimerHelper oldHelper = weakHashMap.remove(position);
        if (oldHelper != null) {
            oldHelper.cancelHelper();
        }
        // A later bind of a position cancels its previous helper and starts a new one for the
        // current TextView and item.
        CountDownTimerHelper countDownTimerHelper = new CountDownTimerHelper(mActivity,
                textView,
                countTime, position,
                prefix, new SyncOrderInfoCallback() {
            @Override
            public void syncOrderInfo() {

                if (mCallback != null) {
                    mCallback.syncOrderInfo();
                }

            }
        });
        countDownTimerHelper.start();
        // The helper is recorded in the map for closeTimeDown, and on the view tag for the next
        // bind of this view.
        weakHashMap.put(position, countDownTimerHelper);
        textView.setTag(R.id.tv_activity, countDownTimerHelper);
    }

    public void closeTimeDown() {

        DkLogUtils.e("closeTimeDown", weakHashMap.size());

        // The keys are copied first because the loop removes entries, and removing from the live
        // key set while iterating it would throw ConcurrentModificationException.
        for (Integer i : new ArrayList<>(weakHashMap.keySet())) {
            if (weakHashMap.get(i) != null) {
                weakHashMap.get(i).cancelHelper();
                weakHashMap.remove(i);
            } else {
                // A missing helper is only logged; nothing is left to cancel for that key.
                DkLogUtils.e("closeTimeDown", "weakHashMap.get(i)==null");
            }

        }

    }
}
