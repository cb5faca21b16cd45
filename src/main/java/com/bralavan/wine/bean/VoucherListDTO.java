package com.bralavan.wine.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A coupon of the member's coupon list (CouponFragment, MyCouponAdapter): its price, the amount it
 * needs, its dates ("yyyy-MM-dd"), its state (0 unused, 1 used, 2 void) and the store's member id.
 */
public class VoucherListDTO implements Serializable {
    private BigDecimal price;
    private String limitAmount, startTime, endTime;
    private Integer voucherState;
    private int memberId;

    public BigDecimal getPrice() {
        return price;
    }

    public String getLimitAmount() {
        return limitAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getVoucherState() {
        return voucherState;
    }

    public int getMemberId() {
        return memberId;
    }
}
