/*
 * Holds one page of refund records; pageEntity.hasMore tells whether a further page exists, and
 * each entry carries ids, amounts and display text.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//售后 (退款) 列表 (分页)
public class SaleAfterRefundBean extends BaseErrorBean implements Serializable {

    /**
     * pageEntity is a reference field and may be null, so check it before reading hasMore.
     */
    public PageEntity pageEntity;
    public List<RefundItemVoListEntity> refundItemVoList;

    public static class PageEntity implements Serializable {
        public boolean hasMore;
    }

    public static class RefundItemVoListEntity implements Serializable {
        public int refundId;
        /** 1 while the refund may still be cancelled. */
        public int showCancelRefund;
        public int refundType, goodsNum;
        public double refundAmount;
        public String currentStateText, storeName, goodsName, goodsImage, goodsFullSpecs;
    }
}
