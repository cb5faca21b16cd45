/*
 * Serializable withdrawal details: bank card, bank name and bank picture strings, plus a float
 * withdrawMoneyMax.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class WithDrawInfo implements Serializable
{

    /**
     * bankCard : 1888888888888
     * withdrawMoneyMax : 1.00
     * bankName : 广发银行
     * bankPic :
     */

    public String bankCard;
    public float withdrawMoneyMax;
    public String bankName;
    public String bankPic;


}
