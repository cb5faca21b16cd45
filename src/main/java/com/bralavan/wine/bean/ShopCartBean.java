package com.bralavan.wine.bean;

import java.io.Serializable;

//已选购物车商品: 单价, 数量, 币种
public class ShopCartBean implements Serializable {

    public double price;
    public int quantity;
    /** 2: US dollars, otherwise yuan */
    public int currencyType;
}
