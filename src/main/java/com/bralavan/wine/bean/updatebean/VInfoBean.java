/*
 * Holds double amounts that default to 0.0 until assigned; vGold and vgold are distinct,
 * case-sensitive fields.
 */
package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

public class VInfoBean implements Serializable {
    public double balance;
    public double checkV;
    public double otherV;
    public double shopV;
    public double sumV;
    public double vGold;
    public double vgold;
    public double voucher;
}
