package com.bralavan.wine.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Describe: 汇付注册企业相关信息
 */
public class HFRegisterCompanyBody implements Serializable {

    /**
     * 公司名，用户输入
     */
    @SerializedName("name")
    public String name = "";

    /**
     * 营业执照，省份编号，用户输入
     */
    @SerializedName("provCode")
    public String provCode = "";

    /**
     * 营业执照，城市编号，用户输入
     */
    @SerializedName("areaCode")
    public String areaCode = "";

    /**
     * 营业执照编号，用户输入
     */
    @SerializedName("socialCreditCode")
    public String socialCreditCode = "";

    /**
     * 营业执照过期日期，长期请传[长期]，格式：YYYY-MM-DD，用户输入
     */
    @SerializedName("socialCreditCodeExpires")
    public String socialCreditCodeExpires = "";

    /**
     * 经营范围，用户输入
     */
    @SerializedName("businessScope")
    public String businessScope = "";

    /**
     * 法人姓名，用户输入
     */
    @SerializedName("legalPerson")
    public String legalPerson = "";

    /**
     * 法人证件号码，用户输入
     */
    @SerializedName("legalCertId")
    public String legalCertId = "";

    /**
     * 证件过期日期，长期请传[长期]，格式：YYYY-MM-DD，用户输入
     */
    @SerializedName("legalCertIdExpires")
    public String legalCertIdExpires = "";

    /**
     * 手机号码，用户输入
     */
    @SerializedName("legalMp")
    public String legalMp = "";

    /**
     * 公司注册地址，格式：XX省XX市XX县XX室，用户输入
     */
    @SerializedName("address")
    public String address = "";

    /**
     * 营业执照（经营者）扫描件，格式：JPEG/JPG/PNG.BMP
     */
    @SerializedName("img1")
    public String img1 = "";

    /**
     * 身份证正面扫描件，格式：JPEG/JPG/PNG.BMP
     */
    @SerializedName("img2")
    public String img2 = "";

    /**
     * 身份证反面扫描件，格式：JPEG/JPG/PNG.BMP
     */
    @SerializedName("img3")
    public String img3 = "";

    /**
     * 银行卡正面扫描件，格式：JPEG/JPG/PNG.BMP
     */
    @SerializedName("img4")
    public String img4 = "";

    /**
     * 银行编码，请访问获取银行列表获取
     */
    @SerializedName("bankCode")
    public String bankCode = "";

    /**
     * 1：公司账户，2：对公私户
     */
    @SerializedName("bankAcctType")
    public String bankAcctType = "";

    /**
     * 银行卡号，用户输入
     */
    @SerializedName("cardNo")
    public String cardNo = "";

    /**
     * 持卡人姓名，要与法人一致
     */
    @SerializedName("cardName")
    public String cardName = "";
}
