package com.bralavan.wine.bean.body;

import java.io.Serializable;

public class PostShoppingCartBody implements Serializable {
    /**
     * Defaults: one item, express delivery (2), no loan, empty guarantor name.
     */
    public int BuyNum = 1;
    public int ProductMixId;
    public int SendTypeId = 2;  //3到店自提 2快递发货 后台默认是快递
    public String ProductJson;
   public boolean IsLoan = false; //是否是贷款 true:为是 false:为否
   public String GuarantorUserName = ""; //担保人
 }
