/*
 * Holds one public OrderSn string, capitalised exactly as declared.
 */
package com.bralavan.wine.bean.body;

public class CoolingPeriodSkipBody {
    public String OrderSn;
}
