/*
 * Response envelope for one month's revenue detail; unlike the list bean, body holds a single data
 * object, whose totals sit beside DetailItems, a list of named lines.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

//零售收益详情
public class MyRetailRevenueDetailBean implements Serializable {

    public BodyBean body;
    public int code;
    public String msg;

    public static class BodyBean implements Serializable {

        public DataBean data;

        public static class DataBean implements Serializable {

            /** month as yyyyMM */
            public String TJ_MON;
            public BigDecimal Tax;
            public BigDecimal DaiKuan;
            public BigDecimal TotalLixi;
            public BigDecimal AlreadySend;
            public List<DetailItemsBean> DetailItems;

            public static class DetailItemsBean implements Serializable {

                /**
                 * Each line's TotalData, Discount and Rate arrive as text and only Income is a
                 * BigDecimal, so any arithmetic on the others needs parsing first.
                 */
                public String DataName;
                public String TotalData;
                public String Discount;
                public String Rate;
                public BigDecimal Income;
            }
        }
    }
}
