/*
 * Holds a parcel-tracking result, split into shipment tracking steps and the subscription delivery
 * schedule, with isSubscribe as a plain int flag.
 */
package com.bralavan.wine.bean;

import java.util.List;

/**
 *  快递查询实体类
 */
public class ExpressBean {

    /**
     * The outer field and the list inside its type are both named expressVoList, so the tracking
     * steps are reached as expressVoList.expressVoList.
     */
    public ExpressVoListEntity expressVoList;
    public OrdersSubscribeEntity ordersSubscribe;
    public int isSubscribe;

    public static class ExpressVoListEntity {

        public String shipName;
        public String shipSn;
        public List<ExpressVoListEntity1> expressVoList;

        public static class ExpressVoListEntity1 {

            public String context;
            public String time;
        }
    }

    public static class OrdersSubscribeEntity {

        public String sendImage;
        public String unsendImage;
        public List<OrdersSubscribeItemVoListEntity> ordersSubscribeItemVoList;

        public static class OrdersSubscribeItemVoListEntity {

            public String statusText;
            public String periods;
            public String dueDate;
            public String deliveryTime;
            /**
             * Each schedule item carries both a numeric status and a separate statusText, along
             * with its own ship code and number.
             */
            public int status;
            public String shipCode;
            public String shipSn;
        }
    }
}
