/*
 * Renders store vouchers at checkout and tracks which one is applied. convert greys out any
 * voucher that checkCoupon rejects against the totals passed to setTotal, and only enabled rows
 * get a clickable tv_use. resetVouch moves useEnable between 1 (use-now label) and 2 (cancel
 * label) so that at most one row is applied at a time. setTotal should run before rows bind,
 * because it does not refresh rows itself and both totals start at 0.
 */
package com.bralavan.wine.ui.ordercommit.coupons;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.OrderDetailResponse;

public class StoreCouponsAdapter extends BaseQuickAdapter<OrderDetailResponse.VoucherBean, BaseViewHolder> {
    public StoreCouponsAdapter() {
        super(R.layout.item_coupons_store);
    }
    /**
     * Defaults of 0 mean that, before setTotal, every voucher with a price of zero or more counts
     * as unusable.
     */
    private double totalSupplyAmount = 0;
    private double buyItemAmount = 0;

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailResponse.VoucherBean item) {
        helper.setText(R.id.tv_templatePrice, item.price + "")
                .setText(R.id.tv_limitAmount, item.limitText)
                .setText(R.id.tv_time, String.format("使用期：%s-%s", item.startTime, item.endTime));
        // Disabled rows never register the tv_use click, so tapping them reaches no listener.
        if(checkCoupon(item)){
            helper.setText(R.id.tv_use, "不可使用")
                    .setTextColor(R.id.tv_use, Color.parseColor("#FFA6A4A7"))
                    .setTextColor(R.id.tv_templatePrice, Color.parseColor("#FFFFFFFF"))
                    .setTextColor(R.id.textView12, Color.parseColor("#FFFFFFFF"))
                    .setTextColor(R.id.textView19, Color.parseColor("#FFFFFFFF"))
                    .setTextColor(R.id.tv_limitAmount, Color.parseColor("#FFFFFFFF"))
                    .setTextColor(R.id.tv_time, Color.parseColor("#FFFFFFFF"))
                    .setBackgroundRes(R.id.tv_use, R.drawable.shape_rect_25_gradient_white)
                    .setBackgroundRes(R.id.clRoot, R.mipmap.coupon_bg_disable);
        }else{
            // Only usable rows become clickable; useEnable 1 shows use-now and any other value
            // shows cancel.
            helper.addOnClickListener(R.id.tv_use)
                    .setText(R.id.tv_use, item.useEnable == 1 ? "立即使用" : "取消使用")
                    .setTextColor(R.id.tv_use, Color.parseColor("#FFFFFFFF"))
                    .setTextColor(R.id.tv_templatePrice, Color.parseColor("#FFC60005"))
                    .setTextColor(R.id.textView12, Color.parseColor("#FFC60005"))
                    .setTextColor(R.id.textView19, Color.parseColor("#FFC60005"))
                    .setTextColor(R.id.tv_limitAmount, Color.parseColor("#FFC60005"))
                    .setTextColor(R.id.tv_time, Color.parseColor("#FFC60005"))
                    .setBackgroundRes(R.id.tv_use, R.drawable.shape_rect_25_gradient_red_ffec1555)
                    .setBackgroundRes(R.id.clRoot, R.mipmap.coupon_bg);
        }
    }

    /**
     * Rejects a voucher worth at least the total or needing more spend than was bought, e.g. price
     * 20 with total 20 fails, and limitAmount 100 with buyItemAmount 99 fails.
     */
    private boolean checkCoupon(OrderDetailResponse.VoucherBean item) {
        //返回ture 表示不可使用
        return item.price >= totalSupplyAmount || item.limitAmount > buyItemAmount;
    }

    public void setTotal(double totalSupplyAmount,double buyItemAmount){
        this.totalSupplyAmount = totalSupplyAmount;
        this.buyItemAmount = buyItemAmount;
    }

    /**
     * Index of the applied voucher in getData(), or -1 when none is applied.
     */
    private int mSelectPosition = -1;
    /**
     * Tapping the applied row clears it; tapping another row reverts the old one to 1 and applies
     * the new one. Example: with 2 applied, tapping 5 sets row 2 to 1 and row 5 to 2, and stores
     * 5. The position must be a valid data index.
     */
    public void resetVouch(int position) {
        if (mSelectPosition == position) {
            (getData().get(mSelectPosition)).useEnable = 1;
            notifyItemChanged(position);
            mSelectPosition = -1;
        } else if (mSelectPosition != position && mSelectPosition != -1) {
            (getData().get(mSelectPosition)).useEnable = 1;
            notifyItemChanged(mSelectPosition);
            mSelectPosition = position;
            (getData().get(position)).useEnable = 2;
            notifyItemChanged(position);
        } else if (mSelectPosition == -1) {
            mSelectPosition = position;
            (getData().get(position)).useEnable = 2;
            notifyItemChanged(position);
        }
    }
}
