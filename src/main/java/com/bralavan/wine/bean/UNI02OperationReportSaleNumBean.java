/*
 * Response with two lists, dates as strings and prices as Double; nothing here checks that their
 * lengths match.
 */
package com.bralavan.wine.bean;

import java.util.List;

public class UNI02OperationReportSaleNumBean {

    public Integer code;
    public String msg;
    public Boolean success;
    public BodyBean body;

    public static class BodyBean {
        public List<String> dateList;
        public List<Double> priceList;
    }
}
