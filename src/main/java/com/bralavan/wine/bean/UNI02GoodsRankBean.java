/*
 * Paged ranking response: current page, page size and totals, plus a list of entries with hotNum,
 * price and goodsName.
 */
package com.bralavan.wine.bean;

import java.util.List;

public class UNI02GoodsRankBean {

    /**
     * Every numeric and flag field here is boxed, so any of them can be null, and unboxing a null
     * one throws NullPointerException.
     */
    public Integer code;
    public String msg;
    public Boolean success;
    public BodyBean body;

    public static class BodyBean {

        public Integer currPage;
        public Integer pageSize;
        public Integer totalCount;
        public Integer totalPage;
        public List<ListBean> list;

        public static class ListBean {

            public Integer hotNum;
            public Double price;
            public String goodsName;
        }
    }
}
