/*
 * Serializable holder of eight double amounts. vgold and vGold are separate fields because Java
 * names are case-sensitive; the sample gives them 100.0 and 200.0.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class VInfoBean implements Serializable
{


    /**
     * voucher : 30.0
     * vgold : 100.0
     * vGold : 200.0
     * checkV : 300.0
     * balance : 400.0
     * otherV : 123.0
     * sumV : 500.0
     * shopV : 600.0
     */

    public double voucher;
    public double vgold;
    public double vGold;
    public double checkV;
    public double balance;
    public double otherV;
    public double sumV;
    public double shopV;


}
