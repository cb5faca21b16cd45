/*
 * Carries the fields sent for a login request; LoginType starts as "UNI9".
 */
package com.bralavan.wine.bean;

public class LoginV2Body {

    public String LoginType = "UNI9";
    /**
     * A boxed Integer, so it stays null until it is set.
     */
    public Integer LoginMode;
    public String PassWord;
    public String UserName;
    public String SmsId;
    public String unionid;
    public String headimgurl;
    public String nickname;

}
