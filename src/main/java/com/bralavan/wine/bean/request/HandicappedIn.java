package com.bralavan.wine.bean.request;

public class HandicappedIn {
    /**
     * The five image fields start as empty strings rather than null, while Verifycode stays null.
     */
    public String Userimg1="";//身份证正面
    public String Userimg2="";//身份证反面
    public String Userimg3="";//持证拍照
    public String Userimg4="";//残疾人证正面
    public String Userimg5="";//残疾人证反面
    public String Verifycode;//分销商或服务提供商用户名
}
