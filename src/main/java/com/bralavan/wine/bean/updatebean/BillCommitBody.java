/*
 * Serializable pair of strings, a bank card number and a withdrawal order id, with plain getters
 * and setters that store values unchanged.
 */
package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

public class BillCommitBody implements Serializable {
    private String AccountBankCode;//银行卡号
    private String DrawId;//提现单号

    public String getAccountBankCode() {
        return AccountBankCode;
    }

    public void setAccountBankCode(String accountBankCode) {
        AccountBankCode = accountBankCode;
    }

    public String getDrawId() {
        return DrawId;
    }

    public void setDrawId(String drawId) {
        DrawId = drawId;
    }
}
