package com.bralavan.wine.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Describe: 汇付注册个人相关信息
 */
public class HFRegisterMemberBody implements Serializable {

    /**
     * 证件号码，用户输入
     */
    @SerializedName("certId")
    public String certId = "";

    /**
     * 姓名，用户输入
     */
    @SerializedName("realName")
    public String realName = "";

    /**
     * 手机号码，用户输入
     */
    @SerializedName("telNo")
    public String telNo = "";

    /**
     * 银行卡号，用户输入
     */
    @SerializedName("cartId")
    public String cartId = "";

    /**
     * 持卡人姓名，要与实名名字一致
     */
    @SerializedName("cardName")
    public String cardName = "";

    /**
     * 银行编码，请访问获取银行列表获取
     */
    @SerializedName("bankCode")
    public String bankCode = "";
}
