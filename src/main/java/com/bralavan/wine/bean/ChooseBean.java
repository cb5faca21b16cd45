package com.bralavan.wine.bean;

/**
 * One choice in a list dialog (a cancel or refund reason, a goods state): its text and whether it
 * is chosen.
 */
public class ChooseBean {
    public boolean isCheck;
    public String value;
}
