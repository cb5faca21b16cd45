/*
 * Holds a list of monthly entries under body.data, beside code and msg. Money values are
 * BigDecimal, so amounts keep their exact decimal digits.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

//我的创业扶持 (按月分页)
public class MyEPSSupportBean implements Serializable {

    public BodyBean body;
    public int code;
    public String msg;

    public static class BodyBean implements Serializable {

        public List<DataBean> data;

        public static class DataBean implements Serializable {

            /**
             * This is an Integer rather than an int, so it stays null when the answer leaves it
             * out.
             */
            public Integer Id;
            /** month as yyyyMM */
            public String TJ_MON;
            public BigDecimal Amt;
            public BigDecimal OtherIncome;
            public BigDecimal DeductMoney;
            public BigDecimal LastAmt;
            /**
             * This is the numeric state; SupAmtStateName carries its display text.
             */
            public int SupAmtState;
            public String SupAmtStateName;
        }
    }
}
