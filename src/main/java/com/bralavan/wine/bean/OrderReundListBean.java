/*
 * Lists refund records; each entry carries a trade id, an amount, and the store, goods and state
 * text to display.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//退款/售后订单列表
public class OrderReundListBean implements Serializable {

    public List<ContentBean> content;

    public static class ContentBean implements Serializable {
        public int tradeId;
        public double refundAmount;
        public String storeName, goodsName, goodsImage, stateText;
    }
}
