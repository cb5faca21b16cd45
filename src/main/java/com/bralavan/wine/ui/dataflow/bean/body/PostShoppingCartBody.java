/*
 * Describes one add-to-cart request: product mix id, quantity 1 by default, send type 2, no loan,
 * empty guarantor name and a product JSON string.
 */
package com.bralavan.wine.ui.dataflow.bean.body;

import java.io.Serializable;

public class PostShoppingCartBody implements Serializable {

    public int ProductMixId;
    public int BuyNum = 1;
    public int SendTypeId = 2;
    public boolean IsLoan = false;
    /**
     * 担保人会员账号
     */
    public String GuarantorUserName = "";
    /**
     * 不是直接传id，而是传一组json,传实体集转换的json
     */
    public String ProductJson;
}
