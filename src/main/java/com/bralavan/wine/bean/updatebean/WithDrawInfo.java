/*
 * Carries a float withdrawal maximum with bank card and bank name text.
 */
package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

public class WithDrawInfo implements Serializable {

    public float withdrawMoneyMax;
    public String bankCard;
    public String bankName;

}
