package com.bralavan.wine.bean;

/**
 * The invoice chosen on the checkout's invoice sheet; OrderConfirmActivity copies it into every
 * store of the buy data.
 */
public class ShopCartInvoiceBean {
    public String invoiceType;
    public String invoiceTitle;
    public String invoiceContent;
    public String invoiceCode;
    public String invoiceAddress;
    public String invoicePhone;
    public String invoiceBank;
    public String invoiceAccount;
    public String invoiceReceiverName;
    public String invoiceReceiverPhone;
    public String invoiceReceiverAddress;
    public String invoiceReceiverAddressId;
}
