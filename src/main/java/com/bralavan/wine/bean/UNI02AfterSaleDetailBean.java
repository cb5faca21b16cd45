/*
 * Returns one after-sale case in full. code and msg give the outcome, and body holds the case: the
 * buyer's text, the proof pictures, the seller's answer, the return shipment, and in ordersVo the
 * order it belongs to, with its amounts, times, receiver and goods.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//云仓店铺的售后详情
public class UNI02AfterSaleDetailBean implements Serializable {

    public int code;
    public String msg;
    public BodyBean body;

    public static class BodyBean implements Serializable {

        public int refundId;
        public String refundSn;
        public String currentStateText;
        public String addTime;
        public String memberName;
        /** 1 refund only, 2 return goods */
        public int refundType;
        public String buyerMessage;
        public String buyerExplain;
        public double refundAmount;
        /**
         * picList stays null when the key is absent, so check it before showing any pictures.
         */
        public List<String> picList;
        /** 1 waiting for the seller, 2 agreed, 3 refused */
        public int sellerState;
        public String sellerMessage;
        /** 2 goods sent back, 3 received */
        public int goodsState;
        public String shipName;
        public String shipSn;
        public OrdersVoBean ordersVo;

        public static class OrdersVoBean implements Serializable {

            /**
             * Times in ordersVo stay as strings exactly as the server sent them; nothing here
             * parses them.
             */
            public String ordersSn;
            public double freightAmount;
            public double ordersAmount;
            public String createTime;
            public String paymentTime;
            public String sendTime;
            public String paymentName;
            public String receiverName;
            public String receiverPhone;
            public String receiverAddress;

            /**
             * Each goods row carries its own unit price and count; nothing here sums them against
             * ordersAmount.
             */
            public List<OrdersGoodsVoListBean> ordersGoodsVoList;

            public static class OrdersGoodsVoListBean implements Serializable {

                public String goodsName;
                public String imageSrc;
                public double goodsPrice;
                public int buyNum;
            }
        }
    }
}
