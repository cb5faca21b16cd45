/*
 * Holds cart item ids and counts, plus four flags that all start false until the sender sets them.
 */
package com.bralavan.wine.bean.ebbean;

public class EventShopCartItemClickBean {

    public int commonId;
    public int buyNum;
    public int cartId;
    public boolean dataChange = false;
    public boolean isStoreChange = false;
    public boolean toCollect = false;
    public boolean toDelete = false;
}
