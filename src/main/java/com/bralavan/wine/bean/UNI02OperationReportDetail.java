/*
 * Response listing report rows of price, date string and goodsName; the boxed price may be null.
 */
package com.bralavan.wine.bean;

import java.util.List;

public class UNI02OperationReportDetail {

    public Integer code;
    public String msg;
    public Boolean success;
    public List<BodyBean> body;

    public static class BodyBean {

        public Double price;
        public String date;
        public String goodsName;
    }
}
