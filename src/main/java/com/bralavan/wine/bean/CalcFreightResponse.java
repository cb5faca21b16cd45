/*
 * The freight and order totals returned for a checkout.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//运费和订单金额计算
public class CalcFreightResponse extends BaseDataBean implements Serializable {

    public double freightAmount;
    /**
     * Amounts use two types: freight and the total discount are doubles, while this amount and the
     * store and platform discounts stay strings.
     */
    public String buyGoodsItemAmount;
    public String storeTotalDiscountAmount;
    public String platTotalDiscountAmount;
    /** store and platform coupons together */
    public double totalDiscountAmount;
    public List<StoreListBean> storeList;

    /**
     * Each store holds its goods items, and each item keeps only its bought quantity.
     */
    public static class StoreListBean implements Serializable {
        public List<BuyGoodsItemVoListBean> buyGoodsItemVoList;
    }

    public static class BuyGoodsItemVoListBean implements Serializable {
        public int buyNum;
    }
}
