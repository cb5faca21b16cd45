package com.bralavan.wine.view.adapay;

/**
 * 汇付 (Adapay) 开户银行: 名称与银行编码, 供 BankSelectPicker 选择。
 */
public class AdaPayBank {
    private String bankName;
    private String bankCode;

    public String getBankCode() {
        return bankCode;
    }

    public String getPickerViewText() {
        return bankName;
    }
}
