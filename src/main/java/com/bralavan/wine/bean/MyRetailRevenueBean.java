/*
 * Response envelope whose body lists monthly revenue rows, each with an id, a month key and
 * BigDecimal amounts, so sums of them keep exact decimals.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

//零售收益 (按月分页)
public class MyRetailRevenueBean implements Serializable {

    public BodyBean body;
    public int code;
    public String msg;

    public static class BodyBean implements Serializable {

        public List<DataBean> data;

        public static class DataBean implements Serializable {

            public Integer Id;
            /** month as yyyyMM */
            public String TJ_MON;
            /**
             * Add these amounts with BigDecimal.add rather than arithmetic operators, and check
             * each for null first, since each is a reference field.
             */
            public BigDecimal ShopV;
            public BigDecimal Income;
            public BigDecimal Tax;
            public BigDecimal DaiKuan;
            public BigDecimal LiXi;
            public BigDecimal OtherQianKuan;
            public BigDecimal AlreadySend;
        }
    }
}
