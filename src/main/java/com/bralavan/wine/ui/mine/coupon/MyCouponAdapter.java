/*
 * Binds each VoucherListDTO to a coupon row: the minimum spend, the validity period, a status
 * label and the price. Only unused coupons, with state 0, make their status button report clicks,
 * which CouponFragment receives through its child-click listener.
 */
package com.bralavan.wine.ui.mine.coupon;

import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.VoucherListDTO;

public class MyCouponAdapter extends BaseQuickAdapter<VoucherListDTO, BaseViewHolder> {

    public MyCouponAdapter() {
        super(R.layout.item_coupons_my);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherListDTO item) {
        helper.setText(R.id.tvCouponRule, String.format("满%s元可使用", item.getLimitAmount()))
                .setText(R.id.tvCouponLimit, String.format("有效期%s-%s",
                        getLimitTime(item.getStartTime()), getLimitTime(item.getEndTime()))
                ).setText(R.id.tvReceive, getStatus(item.getVoucherState()));

        // getVoucherState returns an Integer, so a null state would throw while it is unboxed for
        // this comparison.
        if (item.getVoucherState() == 0) {
            // Registers tvReceive so its clicks reach the adapter's OnItemChildClickListener with
            // this row's position.
            helper.addOnClickListener(R.id.tvReceive);
        } else {
            // Rows are recycled, so a listener left from an earlier state-0 item is removed here
            // and the view is made unclickable.
            TextView tvReceive = helper.getView(R.id.tvReceive);
            tvReceive.setOnClickListener(null);
            tvReceive.setClickable(false);
        }

        TextView tvPrice = helper.getView(R.id.tvCouponPrice);
        // Draws the currency sign at 12 sp and the amount at 26 sp in one text view, so the number
        // stands out.
        SpanUtils.with(tvPrice)
                .append("￥").setFontSize(12, true)
                .append(item.getPrice().toString()).setFontSize(26, true)
                .create();
    }


    private String getLimitTime(String startTime) {
        // Replaces every hyphen with a slash; a null time would throw here.
        return startTime.replace("-", "/");
    }

    private String getStatus(Integer voucherState) {
        // The switch unboxes the Integer, so a null state throws, and states other than 0, 1 and 2
        // get an empty label.
        switch (voucherState) {
            case 0:
                return "立即使用";
            case 1:
                return "已使用";
            case 2:
                return "已作废";
            default:
                return "";
        }
    }
}
