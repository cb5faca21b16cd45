package com.bralavan.wine.bean;

public class UNI02SettlementReportTotal
{


    /**
     * code : 1
     * msg : 查询成功
     * body : {"pricesTotal":35999292}
     * success : true
     */

    public Integer code;
    public String msg;
    public BodyBean body;
    public Boolean success;


    /**
     * pricesTotal is a boxed Double and can be null, so check it before unboxing.
     */
    public static class BodyBean
    {
        /**
         * pricesTotal : 35999292
         */

        public Double pricesTotal;
    }
}
