/*
 * Holds order settings; the money fields use BigDecimal, so decimal amounts are kept exactly
 * rather than rounded as binary doubles.
 */
package com.bralavan.wine.bean.body;

import java.math.BigDecimal;

public class OMYOConfigOrderBody {
    public String remarks;
    //编辑价格
    public BigDecimal amount;
    //用户支付的费用
    public BigDecimal payAmount;
    //使购费
    public BigDecimal boxCost;
    //餐位数量
    public int boxNum;
    public String tableNumName;
    public int tableNumId;
}
