/*
 * Public fields that hold a goods item's id, name, price and image url.
 */
package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

/**
 * 首页精选商品.
 */
public class HomeSelectionInfo implements Serializable {
    public int commonId;
    public String goodsName;
    public double goodsPrice;
    public String imageUrl;
}
