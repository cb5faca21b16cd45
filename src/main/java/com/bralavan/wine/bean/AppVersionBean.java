package com.bralavan.wine.bean;

public class AppVersionBean {
    public String content;
    public String packageLink;
    public String version;
    /**
     * Primitive ints read 0 when the key is absent, which cannot be told apart from a real 0.
     */
    public int updateType;
    //1:安卓端 2,:ios端
    public int appType;
    public int auditStatus;//审核版本 1审核版本 0非审核版本
}
