package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope of the vshop list responses: one page of rows in Data, and whether another page
 * follows.
 */
public class BaseListDataBean<T> implements Serializable {

    private List<T> Data;
    private boolean HasNextPage;

    public List<T> getData() {
        return Data;
    }

    public boolean getHasNextPage() {
        return HasNextPage;
    }
}
