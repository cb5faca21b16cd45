package com.bralavan.wine.bean;

import java.io.Serializable;

//支付方式
public class PayTypeBean implements Serializable {

    /** e.g. "872" Alipay app */
    public String BankId;
    public String Name;
    public String IconUrl;
    /** 1 is the default choice */
    public int Sort;
    /** the screen's choice, not sent by the server */
    public boolean isSelected;
}
