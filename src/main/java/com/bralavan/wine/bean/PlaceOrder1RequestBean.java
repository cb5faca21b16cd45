/*
 * One line of an order request, made of a quantity and a goods id as text; neither constructor
 * sets shareUserid.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

//下单第一步的一行: 购买数量和商品(购物车下单时为购物车 id)
public class PlaceOrder1RequestBean implements Serializable {

    public int buyNum;
    public String goodsId;
    public String shareUserid;

    public PlaceOrder1RequestBean() {
    }

    public PlaceOrder1RequestBean(int buyNum, String goodsId) {
        this.buyNum = buyNum;
        this.goodsId = goodsId;
    }
}
