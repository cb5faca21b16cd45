/*
 * Paged response envelope whose body carries paging flags and counters plus a list of per-row
 * records.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class BusinessGroupDataFlowBean implements Serializable {

    public BodyBean body;
    public Integer code;
    public String msg;
    public Boolean success;

    public static class BodyBean implements Serializable {

        public Boolean hasNextPage;
        public Boolean hasPreviousPage;
        public Integer pageIndex;
        public Integer pageSize;
        public Integer totalCount;
        public Integer totalPages;
        /**
         * Null when absent, so callers must check it before iterating even when totalCount is
         * known.
         */
        public List<DataBean> data;

        public static class DataBean implements Serializable {
            public String Add_Mon;
            /**
             * BigDecimal keeps these values exact, but its equals also compares scale, so use
             * compareTo when checking values for equality.
             */
            public BigDecimal Jf;
            public BigDecimal New_Jf;
            public BigDecimal Old_Jf;
        }
    }
}
