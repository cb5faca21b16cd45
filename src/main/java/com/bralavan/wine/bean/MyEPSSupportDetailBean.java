/*
 * Holds one month's breakdown under body.data, beside code and msg. Every amount is a BigDecimal,
 * so a field the answer omits stays null and has to be checked before any arithmetic.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.math.BigDecimal;

//我的创业扶持详情
public class MyEPSSupportDetailBean implements Serializable {

    public BodyBean body;
    public int code;
    public String msg;

    public static class BodyBean implements Serializable {

        public DataBean data;

        public static class DataBean implements Serializable {

            /**
             * The month arrives here as display text, unlike the yyyyMM TJ_MON of the list
             * entries.
             */
            public String TjMonName;
            public BigDecimal Amt;
            public BigDecimal SameFanLi;
            public BigDecimal RtDanBao;
            public BigDecimal RtQianQiFanLi;
            public BigDecimal OtherIncome;
            public BigDecimal SameFanLi_Kou;
            public BigDecimal Tax;
            public BigDecimal KouDanBao;
            public BigDecimal DaiKuanAmt;
            public BigDecimal LiXi;
            public BigDecimal BkQianQiAmt;
            public BigDecimal OtherKouAmt;
            public BigDecimal DeductMoney;
            public BigDecimal LastAmt;
        }
    }
}
