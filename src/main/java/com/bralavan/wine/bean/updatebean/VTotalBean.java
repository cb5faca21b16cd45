package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

/**
 * data_map
 ShopV	购物v
 amount	可提现金额
 cashCoupon	返利v
 consumeProfit	省钱v
 CheckV	可签到v
 GroupV	团队v
 OtherV	其他v
 user_id
 */
public class VTotalBean implements Serializable {
    /**
     * Field names are the JSON keys, capitals included, so ShopV cannot become shopV. Missing
     * doubles read 0.0.
     */
    public double ShopV;
    public double amount;
    public double cashCoupon;
    public double consumeProfit;
    public double SumV;
    public double OtherV;
    public double GroupV;
    /**
     * CheckV and the String totals below stay null when absent, unlike the doubles above.
     */
    public String CheckV;
    public int UserId;

    //返利总额
    public String Income_Total;
    public String Grop_Fanli;
    public String Shop_Fanli;

    //总返利额度
    public String Loandamt;
    public String Productamt;
    public String Returnloandamt;
    public String Returnamt;

    //未返利额度
    public String Notreturnamt;
    public String Notreturnloandamt;

    //担保
    public String DanBaoAmt;
    public String DanBaoAmt_In;
    public String DanBaoAmt_Not;
}
