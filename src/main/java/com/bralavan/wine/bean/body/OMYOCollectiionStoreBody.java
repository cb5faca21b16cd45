/*
 * Pairs an int storeId, 0 by default, with a resource string.
 */
package com.bralavan.wine.bean.body;

public class OMYOCollectiionStoreBody {
   public int storeId;
   public String resource;
}
