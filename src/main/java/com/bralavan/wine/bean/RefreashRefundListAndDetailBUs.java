package com.bralavan.wine.bean;

/**
 * Posted when a refund changes; the after-sale lists reload on it.
 */
public class RefreashRefundListAndDetailBUs {
}
