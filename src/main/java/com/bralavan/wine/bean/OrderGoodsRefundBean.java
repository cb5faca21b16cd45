/*
 * Carries the data of a refund application: the goods line being refunded, its order with freight
 * and every goods line, and the list of refund reasons. The batch refund bean reuses
 * RefundReasonListBean, so any change to it reaches that bean as well.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//申请退款页: 退款商品、订单和退款原因
public class OrderGoodsRefundBean extends BaseErrorBean implements Serializable {

    public OrdersGoodsVoBean ordersGoodsVo;
    public OrdersVoBean ordersVo;
    public List<RefundReasonListBean> refundReasonList;

    public static class OrdersGoodsVoBean implements Serializable {

        public String goodsName;
        public String goodsFullSpecs;
        public String imageSrc;
        public String unitName;
        public double basePrice;
        public double vnum;
        public int buyNum;
    }

    /**
     * This OrdersVoBean is a different class from the batch refund bean's OrdersVoBean, which
     * holds only storeName; the two merely share a simple name.
     */
    public static class OrdersVoBean implements Serializable {

        public String storeName;
        public int ordersState;
        public double freightAmount;
        public List<OrdersGoodsVoListBean> ordersGoodsVoList;

        public static class OrdersGoodsVoListBean implements Serializable {

            public String goodsName;
            public String goodsFullSpecs;
            public String imageSrc;
            public String unitName;
            public double basePrice;
            public int buyNum;
            public double maxRefundPrice;
            public double minRefundPrice;
        }
    }

    public static class RefundReasonListBean implements Serializable {

        /** 0 is the reason "refund without return" the screen treats apart */
        public int reasonId;
        public String reasonInfo;
        public int reasonSort;
        public String updateTime;
    }
}
