/*
 * Carries order price figures (freight, platform and store discounts, pay price and item total) as
 * strings, so 66.96 keeps its text form.
 */
package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

public class UpLoadPriceData implements Serializable {

    /**
     * freightAmount : 0.0
     * platTotalDiscountAmount : 0.0
     * storeTotalDiscountAmount : 0.0
     * payPrice : 66.96
     * buyGoodsItemAmount : 66.96
     */

    public String freightAmount;
    public String platTotalDiscountAmount;
    public String storeTotalDiscountAmount;
    public String payPrice;
    public String buyGoodsItemAmount;
}
