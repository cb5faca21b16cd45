/*
 * Holds one page of fans together with the goods each of them viewed. Besides the content list, it
 * carries the paging counters, a sort summary and a pageable block that has its own sort summary.
 * The two sort summaries are separate classes with the same three flags, so neither can be
 * assigned to the other's field. Every counter and flag is a primitive, so anything left unset
 * reads 0 or false.
 */
package com.bralavan.wine.bean;

import java.util.List;

public class FansFootPrintResponse {

    public int totalPages;
    public int totalElements;
    public boolean last;
    public SortBeanX sort;
    public int size;
    public List<ContentBean> content;
    public boolean first;
    public int number;
    public int numberOfElements;
    public PageableBean pageable;
    public boolean empty;

    public static class ContentBean {

        /**
         * Pairs one fan profile with the list of goods recorded for that fan.
         */
        public FansBean fans;
        public List<GoodsListBean> goodsList;

        public static class FansBean {

            public String mobile;
            public String levelPic;
            public String memberName;
            public int memberId;
            public boolean real;
            /**
             * An int here, while FansResponse stores followNum as a long.
             */
            public int followNum;
            public boolean follow;
            public String avatar;
            public String trueName;
        }

        public static class GoodsListBean {

            public int commonId;
            /**
             * Kept as a String; the nested AddTimeBean below splits a time into separate int parts
             * instead.
             */
            public String addTime;
            public String goodsName;
            public double price;

            public static class AddTimeBean {

                public int date;
                public int seconds;
                public int month;
                public int year;
                public int timezoneOffset;
                public int nanos;
                public int hours;
                public int time;
                public int minutes;
                public int day;
            }
        }
    }

    public static class SortBeanX {

        public boolean sorted;
        public boolean unsorted;
        public boolean empty;
    }

    public static class PageableBean {

        public SortBean sort;
        public int pageSize;
        public int pageNumber;
        public int offset;
        public boolean unpaged;
        public boolean paged;

        public static class SortBean {

            public boolean sorted;
            public boolean unsorted;
            public boolean empty;
        }
    }
}
