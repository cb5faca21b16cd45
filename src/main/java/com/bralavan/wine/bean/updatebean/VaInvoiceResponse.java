package com.bralavan.wine.bean.updatebean;

/**
 * id and memberId are ints, so a missing key reads 0. auditStatus is text such as "0".
 */
public class VaInvoiceResponse {
    public String address;
    // "address": "江苏"
    // "auditMsg": "",
    public String auditMsg;
    //"auditStatus": "0",
    public String auditStatus;
    // "bankAccount": "222222",
    public String bankAccount;
    //  "bankName": "中国银行",
    public String bankName;
    // "code": "55555",
    public String code;
    public String email;

    //  "id": 7,
    public int id;
    //"memberId": 1433
    public int memberId;
    public String phone;
    //     "title": "深圳了"
    public String title;
}
