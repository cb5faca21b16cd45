/*
 * Search filter for after-sale orders: refund type, search type and keyword, all strings.
 */
package com.bralavan.wine.bean;

public class UNI02SearchAferSaleOrderRequestBody {

    public String refundType;
    public String searchType;
    public String keyword;
}
