/*
 * Models an incentive summary response. The envelope wraps a body with Object-typed code, message
 * and extData, a boxed id and success, and a data object. That data object holds Integer counts
 * and BigDecimal amounts; values like 0.000 parsed into BigDecimal keep their three-decimal scale
 * exactly.
 */
package com.bralavan.wine.bean;

import java.math.BigDecimal;

public class VIncentivePlantBean
{

    /**
     * code : 1
     * msg : 操作成功
     * body : {"code":null,"success":null,"id":null,"message":null,"extData":null,"data":{"ShareNumSum":854,"ShareNumAll":0,"ShareXQNumSum":632,"ShareNumPrice":0.000,"ShareNextYearNum":0.000,"ShareUserNumSum":374,"CheckV":0.000}}
     * success : true
     */

    public Integer code;
    public String msg;
    public BodyBean body;
    public Boolean success;


    public static class BodyBean
    {
        /**
         * code : null
         * success : null
         * id : null
         * message : null
         * extData : null
         * data : {"ShareNumSum":854,"ShareNumAll":0,"ShareXQNumSum":632,"ShareNumPrice":0.000,"ShareNextYearNum":0.000,"ShareUserNumSum":374,"CheckV":0.000}
         */


        public Object code;
        public Object message;
        public Object extData;
        /**
         * id and success are boxed types, so the sample's nulls stay null. Unlike the Object
         * fields, a present value still has a fixed type.
         */
        public Integer id;
        public Boolean success;
        public DataBean data;


        public static class DataBean
        {
            /**
             * ShareNumSum : 854
             * ShareNumAll : 0
             * ShareXQNumSum : 632
             * ShareNumPrice : 0.000
             * ShareNextYearNum : 0.000
             * ShareUserNumSum : 374
             * CheckV : 0.000
             */

            public Integer ShareNumSum;
            public Integer ShareNumAll;
            public Integer ShareXQNumSum;
            /**
             * BigDecimal.equals also compares scale, so 0.000 is not equal to 0. Use compareTo to
             * test an amount for zero.
             */
            public BigDecimal ShareNumPrice;
            public BigDecimal ShareNextYearNum;
            public Integer ShareUserNumSum;
            public BigDecimal CheckV;
        }
    }
}
