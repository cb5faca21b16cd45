/*
 * Five plain string fields of a public account, mapped by name, with no checks.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

//分账对公账户信息
public class BillInfoBean implements Serializable {

    public String accountname;
    public String businesslicense;
    public String account;
    public String accountbank;
    public String accountbankcode;
}
