/*
 * Holds one product id with a send count of 0 and a storage count of 1 by default.
 */
package com.bralavan.wine.ui.dataflow.bean.body;

public class ProductItemBody {
    /**
     * ProductId : 0
     * SendNum : 0
     * StorageNum : 1
     */

    public int ProductId;
    public int SendNum = 0;
    public int StorageNum = 1;
}
