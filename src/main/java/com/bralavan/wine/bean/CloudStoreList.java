package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the cloud warehouse lists (stores or goods); hasNext tells whether another page
 * follows.
 */
public class CloudStoreList<T> implements Serializable {

    private boolean hasNext;
    private List<T> list;

    public boolean getHasNext() {
        return hasNext;
    }

    public List<T> getList() {
        return list;
    }
}
