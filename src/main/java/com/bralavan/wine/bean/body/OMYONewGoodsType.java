/*
 * Holds id, rank and foodsMerchantId ints and categoryName and createdTime strings.
 */
package com.bralavan.wine.bean.body;

public class OMYONewGoodsType {
    public int id,rank;
    public String categoryName,createdTime;
    public int foodsMerchantId;
}
