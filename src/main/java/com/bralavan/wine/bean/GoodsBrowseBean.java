/*
 * Holds one page of browsed goods along with paging counters and sort data. Each entry carries its
 * price, V amount, sale count, shelf and store flags, image and times.
 */
package com.bralavan.wine.bean;

import java.util.List;

public class GoodsBrowseBean {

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

        public String goodsName;
        public int storeId;
        public int commonId;
        /**
         * Both vnum and goodsPrice are doubles, so they read 0.0 when unset instead of null.
         */
        public double vnum;
        /**
         * time and createTime are both kept as raw Strings; nothing here parses them.
         */
        public String time;
        public double goodsPrice;
        /**
         * unshelve, inStore and secondHand are primitive flags and default to false.
         */
        public boolean unshelve;
        public boolean inStore;
        public String label;
        public boolean secondHand;
        public String createTime;
        public String imageSrc;
        public int goodsSaleNum;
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
