/*
 * Response whose body holds total sales as a Double and ordersNum as an Integer, both of which can
 * be null.
 */
package com.bralavan.wine.bean;

public class UNI02OperationReportTotalBean {

    public Integer code;
    public String msg;
    public Boolean success;
    public BodyBean body;

    public static class BodyBean {
        public Double sales;
        public Integer ordersNum;
    }
}
