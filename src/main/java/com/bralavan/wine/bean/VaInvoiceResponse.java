package com.bralavan.wine.bean;

public class VaInvoiceResponse
{

    /**
     * id : 39163
     * authId : 39159
     * title :
     * code :
     * bankName : 中国建设银行
     * bankAccount :
     * phone :
     * address :
     * email :
     * memberId : 257419
     * auditStatus : 审核成功
     * auditMsg :
     */

    public int id;
    public String title;
    public String code;//发票税号
    public String bankName;//银行名称
    public String bankAccount;//银行账号
    public String phone;//公司电话
    public String address;//地址
    public String email;
    public int memberId;
    /**
     * auditStatus holds text rather than a numeric code, so compare it as a string.
     */
    public String auditStatus;//审核是否成功
    public String auditMsg;


}
