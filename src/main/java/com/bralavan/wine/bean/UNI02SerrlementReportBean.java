/*
 * Models a paged settlement report response. A code/msg/success envelope wraps a body holding an
 * overall prices figure and one page of order rows. Each row has a price, an ordersSn string and a
 * date string. Every number and flag is boxed, so a null or missing value stays null instead of
 * becoming zero or false.
 */
package com.bralavan.wine.bean;

import java.util.List;

public class UNI02SerrlementReportBean
{

    /**
     * code : 1
     * msg : 查询成功
     * body : {"prices":1297936.5,"page":{"currPage":1,"pageSize":10,"totalCount":1,"totalPage":1,"list":[{"price":1297936.5,"ordersSn":"01汽止333333","date":"2022-11-05"}]}}
     * success : true
     */

    public Integer code;
    public String msg;
    public BodyBean body;
    public Boolean success;


    public static class BodyBean
    {
        /**
         * prices : 1297936.5
         * page : {"currPage":1,"pageSize":10,"totalCount":1,"totalPage":1,"list":[{"price":1297936.5,"ordersSn":"01汽止333333","date":"2022-11-05"}]}
         */

        public Double prices;
        /**
         * Paging counters sit beside the rows. In the sample, totalCount 1 at pageSize 10 gives
         * totalPage 1 and currPage 1, and the single row's price equals prices.
         */
        public PageBean page;

        public static class PageBean
        {
            /**
             * currPage : 1
             * pageSize : 10
             * totalCount : 1
             * totalPage : 1
             * list : [{"price":1297936.5,"ordersSn":"01汽止333333","date":"2022-11-05"}]
             */

            public Integer currPage;
            public Integer pageSize;
            public Integer totalCount;
            public Integer totalPage;
            public List<ListBean> list;

            public static class ListBean
            {
                /**
                 * price : 1297936.5
                 * ordersSn : 01汽止333333
                 * date : 2022-11-05
                 */

                public Double price;
                public String ordersSn;
                public String date;
            }
        }
    }
}
