/*
 * A list answer: code and msg give the outcome, and body has one entry per after-sale case with
 * its buyer, time, state text, amount and the goods involved.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//云仓店铺的售后订单
public class UNI02AfterSaleBean implements Serializable {

    public int code;
    public String msg;
    public List<BodyBean> body;

    public static class BodyBean implements Serializable {

        public int refundId;
        public int memberId;
        public String memberName;
        public String addTime;
        public String currentStateText;
        /**
         * A primitive double, so a missing amount reads 0.0.
         */
        public double refundAmount;
        /** 1 refund only */
        public int refundType;
        /** 1 waiting for the seller */
        public int sellerState;
        /** 2 goods sent back */
        public int goodsState;
        /**
         * ordersGoodsVoList stays null when the key is absent. Each element gives one goods name,
         * its image and the count bought.
         */
        public List<OrdersGoodsVoListBean> ordersGoodsVoList;

        public static class OrdersGoodsVoListBean implements Serializable {

            public String goodsName;
            public String imageSrc;
            public int buyNum;
        }
    }
}
