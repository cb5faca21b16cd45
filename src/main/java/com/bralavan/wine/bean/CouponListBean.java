package com.bralavan.wine.bean;

import java.io.Serializable;

//店铺优惠券
public class CouponListBean implements Serializable {

    public int templateId;
    public String templatePrice;
    public String limitAmount;
    public String useStartTime;
    public String useEndTime;
    /** true while the coupon can still be claimed */
    public boolean receive;
}
