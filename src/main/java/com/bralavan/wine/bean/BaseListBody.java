/*
 * Paging request body holding a page index and a page size.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class BaseListBody implements Serializable {

    public int PageIndex;
    public int PageSize;

    /**
     * Copies both arguments without checks, e.g. getInstance(2, 20) gives PageIndex 2 and PageSize
     * 20.
     */
    public static BaseListBody getInstance(int page, int count) {
        BaseListBody listBody = new BaseListBody();
        listBody.PageIndex = page;
        listBody.PageSize = count;
        return listBody;
    }
}
