/*
 * Carries one order for its detail view: ordersVo holds order-level state codes, amounts, receiver
 * and shipping data, timestamps as text, and the order's goods lines. Each goods line keeps review
 * input (comment, score and image list) next to the server's data, so one object serves both
 * showing the line and collecting its review.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//订单详情
public class OrderDetailOuterBean extends BaseErrorBean implements Serializable {

    public OrderDetailBean ordersVo;

    public static class OrderDetailBean implements Serializable {

        /**
         * ordersId is also repeated in every goods line, so a line taken out of the list still
         * identifies its order.
         */
        public int ordersId;
        public String ordersSn;
        public String payId;
        public int storeId;
        public String storeName;
        public int ordersState;
        public int evaluationState;
        public int refundState;
        public int delayReceiveState;
        /**
         * Money values here are double, so sums can carry binary rounding error; round or format
         * them before display.
         */
        public double itemAmount;
        public double ordersAmount;
        public double freightAmount;
        public double voucherPrice;
        public double vnum;
        public String paymentClientType;
        public String receiverName;
        public String receiverPhone;
        public String receiverAreaInfo;
        public String receiverAddress;
        public String receiverMessage;
        public String shipSn;
        public String shipCode;
        public String createTime;
        public String paymentTime;
        public String sendTime;
        public String cancelTime;
        /** yyyy-MM-dd HH:mm:ss */
        public String autoReceiveTime;
        public String autoCancelTimeTips;
        public int countDownTime;
        public List<OrdersGoodsVoListEntity> ordersGoodsVoList;

        public static class OrdersGoodsVoListEntity implements Serializable {

            public int ordersId;
            public int ordersGoodsId;
            public int commonId;
            public String goodsName;
            public String goodsFullSpecs;
            public String imageSrc;
            public double goodsPrice;
            public double vnum;
            public int buyNum;
            public boolean secondHand;
            public int refundState;
            public int refundId;
            public int refundGoodsType;
            /** filled in by the review screen */
            public String goodsComment;
            public int goodsScore;
            /**
             * Declared as ArrayList rather than List so it can be filled in place, and as a
             * reference field it is null until something assigns it.
             */
            public ArrayList<String> imagUploadListShow;
        }
    }
}
