package com.bralavan.wine.bean.enumbean;

/**
 * Listed codes are ordinal plus one: NORMAL_SEARCH 0 is 1, COUPON 3 is 4.
 */
public enum SearchType {
    //1商品搜索 2商品排序 3团购 4优惠券
    NORMAL_SEARCH,SORT,WHOLE_SALE,COUPON
}
