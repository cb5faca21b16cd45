/*
 * Order list response. Each entry gives order and member ids, amount, item count, state, shipping
 * code and number, store name, and a list of ordered goods with quantity, specs, price, image,
 * weight, redNum and shareUserid.
 */
package com.bralavan.wine.bean;

import java.util.List;

public class UNI02OrderBean {

    public int code;
    public String msg;
    public boolean success;
    public List<BodyBean> body;

    public static class BodyBean {

        public int ordersId;
        public int memberId;
        public String memberName;
        public String pzUrl;
        public double ordersAmount;
        public int buyNumSum;
        public int ordersState;
        public String ordersStateName;
        public String shipCode;
        public String shipSn;
        public String storeName;
        /**
         * May be null or empty; buyNumSum above is a separate field and is not summed from this
         * list here.
         */
        public List<OrdersGoodsVoListBean> ordersGoodsVoList;

        public static class OrdersGoodsVoListBean {

            public int buyNum;
            public String goodsFullSpecs;
            public String goodsName;
            public double goodsPrice;
            public String imageSrc;
            /**
             * double here, while the detail beans type freightWeight as Object.
             */
            public double freightWeight;
            public double redNum;
            public String shareUserid;
        }
    }
}
