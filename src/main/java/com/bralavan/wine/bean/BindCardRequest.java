/*
 * Request body for binding a bank card, built by setting its public string fields directly.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class BindCardRequest implements Serializable {

    public String Bank;
    public String BankAccount;
    public String BankName;
    public String City;
    public String PayPwd;//支付密码加密
    public String Province;


    public String CompanyName;//企业名字


    /**
     * Prints all seven fields, each in single quotes, so an unset field appears as 'null'.
     */
    @Override
    public String toString() {
        return "BindCardRequest{" +
                "Bank='" + Bank + '\'' +
                ", BankAccount='" + BankAccount + '\'' +
                ", BankName='" + BankName + '\'' +
                ", City='" + City + '\'' +
                ", PayPwd='" + PayPwd + '\'' +
                ", Province='" + Province + '\'' +
                ", CompanyName='" + CompanyName + '\'' +
                '}';
    }

}
