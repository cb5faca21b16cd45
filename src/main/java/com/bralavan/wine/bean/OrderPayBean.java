/*
 * Carries payment parameters: one set of fields for an app payment request, plus separate payment
 * strings for other channels.
 */
package com.bralavan.wine.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//支付参数: 微信 (appid...sign)、支付宝、杉德和汇付的支付串
public class OrderPayBean implements Serializable {

    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * Because package is a Java keyword, Gson maps the JSON key package onto packageX.
     */
    @SerializedName("package")
    public String packageX;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String alipay;
    public String sdWeiXinAppPay;
    public String sdAliPay;
    public String adaAliPay;
    public String adaWeiXinPay;
}
