package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * Field names keep the keys' capitals and underscores, such as Income_Total. Renaming a field
 * stops it from mapping.
 */
public class VTotalBean implements Serializable
{


    /**
     * SumV : 1.0
     * ShopV : 2.0
     * GroupV : 3.0
     * OtherV : 4.0
     * amount : 5.0
     * CheckV : 6
     * consumeProfit : 7
     * cashCoupon : 8
     * Loandamt : 9
     * Notreturnloandamt : 10
     * Returnloandamt : 11
     * UserId : 12
     * Income_Total : 13
     * Grop_Fanli : 14
     * Shop_Fanli : 15
     * Productamt :
     * Notreturnamt :
     * Returnamt :
     * DanBaoAmt :
     * DanBaoAmt_In :
     * DanBaoAmt_Not :
     */

    public double SumV;
    public double ShopV;
    public double GroupV;
    public double OtherV;


    public double amount;
    /**
     * CheckV and the loan, income and reward totals are Strings, although several sample values
     * are numbers. Parse them before arithmetic.
     */
    public String CheckV; //部门总奖励
    public double consumeProfit;
    public double cashCoupon;
    public String Loandamt;//已还借款总数
    public String Notreturnloandamt;//未还借款总数
    public String Returnloandamt;//归还中借款总数
    public int UserId;//用户id
    public String Income_Total;//V值总数
    public String Grop_Fanli;//组织奖励(V值转换奖励)
    public String Shop_Fanli;//消费奖励(V值转换奖励)
    public String Productamt;
    public String Notreturnamt;
    public String Returnamt;
    public String DanBaoAmt;
    public String DanBaoAmt_In;
    public String DanBaoAmt_Not;
}
