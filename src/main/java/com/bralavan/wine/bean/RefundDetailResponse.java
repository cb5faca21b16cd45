package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * Answer of ApiService.getRefundInfo: one refund of a shop order, as RefundDetail2Activity shows it.
 */
public class RefundDetailResponse implements Serializable {
    public int refundId, refundType, showCancelRefund, goodsNum;
    public double refundAmount;
    public String refundSn, reasonInfo, buyerMessage, currentStateText, addTime, storeName, goodsName, goodsImage;
}
