/*
 * Search filter for orders: a search type and a keyword, both strings.
 */
package com.bralavan.wine.bean;

public class UNI02OrderRequestBody {

    public String searchType;
    public String keyword;
}
