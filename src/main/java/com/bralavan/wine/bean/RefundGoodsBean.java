package com.bralavan.wine.bean;

/**
 * Answer of refundAdd: the same refund page as OrderGoodsRefundBean (refundGoods), whose nested
 * types it shares.
 */
public class RefundGoodsBean extends OrderGoodsRefundBean {
}
