/*
 * Pairs a goods id with a buy count, both 0 when unset.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class BuyData implements Serializable {
    public int buyNum;                      //*购买数量
    public int goodsId;                     //商品id
}
