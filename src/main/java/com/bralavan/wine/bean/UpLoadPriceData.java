/*
 * Carries five order amounts as strings, so callers must parse them before any arithmetic. The
 * class is Serializable.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class UpLoadPriceData implements Serializable
{

    //平台优惠金额
    public String platTotalDiscountAmount;
    //店铺优惠金额
    public String storeTotalDiscountAmount;
    //运费
    public String freightAmount;
    //商品总金额
    public String buyGoodsItemAmount;
    //需支付
    public String payPrice;


}
