/*
 * Search filter for complaint lists: search type, keyword and complaint state, all as strings.
 */
package com.bralavan.wine.bean;

public class UNI02GetComplaintReqeustBody {

    public String searchType;
    public String keyword;
    public String complainState;
}
