/*
 * Holds one page of fan profiles along with the paging counters, a sort summary and a pageable
 * block with its own sort summary. Its sort and pageable classes match those in the other paged
 * responses but are separate types.
 */
package com.bralavan.wine.bean;

import java.util.List;

public class FansResponse {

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

        public String mobile;
        public String levelPic;
        public String memberName;
        public int memberId;
        public boolean real;
        /**
         * A long here, so counts above Integer.MAX_VALUE still fit, while the fan entry in the
         * footprint response uses an int.
         */
        public long followNum;
        public boolean follow;
        public String avatar;
        public String trueName;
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
