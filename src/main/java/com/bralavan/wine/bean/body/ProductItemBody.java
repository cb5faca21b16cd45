/*
 * Defaults SendNum to 0 and StorageNum to 1; ProductId starts at 0.
 */
package com.bralavan.wine.bean.body;

public class ProductItemBody {
    public int ProductId;
    public int SendNum = 0;
    public int StorageNum = 1;
   // { "ProductId": 6, "SendNum":0, "StorageNum":1}
}
