package com.bralavan.wine.constant;

/**
 * 厂商通道易变常量
 */
public class PrivateConstants {

    /**
     * Fcm配置
     */
    public static final long GOOGLE_FCM_PUSH_BUZID = 0L;

    /**
     * XiaoMi配置
     */
    //小米 Push_AppId
    public static final String MI_PUSH_APP_ID = "YOUR_MI_PUSH_APP_ID";
    //小米 Push_AppKey
    public static final String MI_PUSH_APP_KEY = "YOUR_MI_PUSH_APP_KEY";
    //小米push msgID
    public static final long XM_PUSH_BUZID = 18195;

    /**
     * Oppo配置
     */
    public static final String OPPO_PUSH_APPID = "YOUR_OPPO_PUSH_APPID";
    public static final String OPPO_PUSH_APPKEY = "YOUR_OPPO_PUSH_APPKEY";
    public static final String OPPO_PUSH_APPSECRET = "YOUR_OPPO_PUSH_APPSECRET";
    public static final String OPPO_PUSH_MASTERSECRET = "YOUR_OPPO_PUSH_MASTERSECRET";
    public static final long OPPO_PUSH_BUZID = 18205;

    /**
     * 华为配置
     */
    //华为 AppId
    public static final String HW_PUSH_APPID = "YOUR_HW_PUSH_APPID";
    //华为 AppKey
    public static final String HW_PUSH_APPKEY = "YOUR_HW_PUSH_APPKEY";
    public static final long HW_PUSH_BUZID = 10098;

    /**
     * Vivo配置
     */
    //vivo app id
    public static final String VIVO_PUSH_APPID = "YOUR_VIVO_PUSH_APPID";
    //vivo app key
    public static final String VIVO_PUSH_APPKEY = "YOUR_VIVO_PUSH_APPKEY";
    //vivo Push
    public static final long VIVO_PUSH_BUZID = 18208;


    /**
     * 魅族配置
     */
    //魅族 Push_AppId
    public static final String MZ_PUSH_APPID = "";
    //魅族 Push_AppKey
    public static final String MZ_PUSH_APPKEY = "";
    //魅族push msgID
    public static final long MZ_PUSH_BUZID = 0;


    /**
     * Bugly App Id
     */
    public static final String BUGLY_APPID = "";

}
