package com.bralavan.wine.bean.request;

public class UpLoadReviewBody {
    /**
     * Every field starts as an empty string, so none is null unless set to null.
     */
    public String businessLic="";//营业执照
    public String realName="";//真实姓名
    public String companyName="";//公司名称
    public String memberName="";//用户名
    public String businessLicPic="";//营业执照图片
    public String authPic="";//身份证照片（合体）
}
