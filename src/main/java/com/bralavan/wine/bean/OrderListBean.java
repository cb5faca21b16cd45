package com.bralavan.wine.bean;

/**
 * Order rows as a refund application reads them: each goods item with its amount and price.
 */
public class OrderListBean {
    public static class ListBean {
        public static class ItemListBean {
            public int goodsAmount;
            public double goodsPrice;
        }
    }
}
