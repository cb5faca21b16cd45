/*
 * Fills each coupon row with the coupon's face value, minimum-spend text and validity period. It
 * also registers the receive button as a child click that the hosting list handles.
 */
package com.bralavan.wine.ui.coupons;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.CouponListBean;

public class CouponsAdapter extends BaseQuickAdapter<CouponListBean, BaseViewHolder> {


    public CouponsAdapter() {
        super(R.layout.item_coupons);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean item) {
        helper.addOnClickListener(R.id.tv_receive)
                .setText(R.id.tv_templatePrice,item.templatePrice+"")//优惠券面值
                .setText(R.id.tv_receive,(item.receive )  ? "立即领取":"已领取")//是否已领取
                .setText(R.id.tv_limitAmount,String.format("满%s使用",item.limitAmount))
                .setText(R.id.tv_time,String.format("使用期：%s-%s",item.useStartTime,item.useEndTime));
        helper.getView(R.id.tv_receive).setEnabled(item.receive );
    }
}
