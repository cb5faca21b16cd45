/*
 * Serializable holder of a store's int id, its name and an int storeMemberId.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class VStoreInfoBean implements Serializable
{

    /**
     * storeId :
     * storeName :
     * storeMemberId :
     */
    public int storeId;
    public String storeName;
    public int storeMemberId;


}
