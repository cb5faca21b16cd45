package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * Answer of ApiService.orderReundDetail: one refund as OrderRefundDetailActivity shows it.
 */
public class RefundDetailBean implements Serializable {
    public int tradeId;
    public double refundAmount;
    public String stateText, storeName, goodsName, reason, createTime;
}
