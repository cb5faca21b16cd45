/*
 * Models one page of records. The envelope wraps paging data (pageIndex, pageSize, totalCount,
 * totalPages, previous/next flags and two extra BigDecimal values) and a list of records. Each
 * record has decimal amounts, a source name and picture, content, an add time, an order id, a user
 * id and a VType.
 */
package com.bralavan.wine.bean;

import java.math.BigDecimal;
import java.util.List;

public class VStoreDataFlowBean
{

    /**
     * code : 1
     * msg : 操作成功
     * body : {"data":[{"JiFen":0.000,"Content":"1","SourcePicURL":null,"SourceName":"会员","AddTime":"2025-02-12 20:43:43","OrderId":"","Source":0.000,"UserId":49.000,"VType":0}],"pageIndex":1,"pageSize":20,"totalCount":563,"totalPages":29,"hasPreviousPage":false,"hasNextPage":true,"extendData1":null,"extendData2":null}
     * success : true
     */

    public Integer code;
    public String msg;
    public BodyBean body;
    public Boolean success;


    public static class BodyBean
    {
        /**
         * data : [{"JiFen":0.000,"Content":"1","SourcePicURL":null,"SourceName":"会员","AddTime":"2025-02-12 20:43:43","OrderId":"","Source":0.000,"UserId":49.000,"VType":0}]
         * pageIndex : 1
         * pageSize : 20
         * totalCount : 563
         * totalPages : 29
         * hasPreviousPage : false
         * hasNextPage : true
         * extendData1 : null
         * extendData2 : null
         */

        public BigDecimal extendData1;
        public BigDecimal extendData2;
        public Integer pageIndex;
        public Integer totalCount;
        /**
         * In the sample, 563 records at pageSize 20 give 29 totalPages (563 / 20 = 28.15, rounded
         * up). On pageIndex 1, hasPreviousPage is false and hasNextPage is true.
         */
        public Boolean hasPreviousPage;
        public Boolean hasNextPage;
        public List<DataBean> data;
        public Integer pageSize;
        public Integer totalPages;

        public static class DataBean
        {
            /**
             * JiFen : 0.000
             * Content : 1
             * SourcePicURL : null
             * SourceName : 会员
             * AddTime : 2025-02-12 20:43:43
             * OrderId :
             * Source : 0.000
             * UserId : 49.000
             * VType : 0
             */

            public BigDecimal JiFen;
            public String Content;
            public String SourcePicURL;
            public String SourceName;
            /**
             * AddTime is an unparsed date-time string. OrderId is an empty string in the sample
             * rather than null.
             */
            public String AddTime;
            public String OrderId;
            public BigDecimal Source;
            public BigDecimal UserId;
            public Integer VType;


        }
    }
}
