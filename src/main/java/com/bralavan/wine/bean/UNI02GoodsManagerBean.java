/*
 * Response listing goods as plain records with price, supply price, weight, spec text, image,
 * state and isCommend, plus an isCheck flag on each record.
 */
package com.bralavan.wine.bean;

import java.util.List;

public class UNI02GoodsManagerBean {

    public int code;
    public String msg;
    public boolean success;
    public List<BodyBean> body;

    public static class BodyBean {

        public int commonId;
        public String goodsName;
        public double goodsPrice;
        public double freightWeight;
        public String specJson;
        public double v;
        public String imgSrc;
        public int goodsState;
        public int isCommend;
        /**
         * Boxed Boolean that starts as false rather than null, so unboxing it does not throw
         * unless null is assigned later.
         */
        public Boolean isCheck = false;
        public double supplyPrice;
    }
}
