/*
 * Carries the fields sent for an H5 login: the phone number, the code, an optional SMS id, an
 * inviter id and optional third-party login data. Values are set through setters, and toString
 * prints all of them, with only mobile and code quoted.
 */
package com.bralavan.wine.bean;

public class H5LoginBody {

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 验证码
     */
    private String code;

    /**
     * 接口GiveSMSCode获取的ID,有此参数则走验证码登录
     */
    private String smsId;

    /**
     * 邀请人ID
     */
    private Integer inviteId = 146;

    /**
     * 有此参数，mobile及code要传入参数，且需绑定手机号
     */
    private ThirdPardLogin wx;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSmsId() {
        return smsId;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }

    /**
     * Returns 146 unless setInviteId was called; calling setInviteId(null) makes it return null.
     */
    public Integer getInviteId() {
        return inviteId;
    }

    public void setInviteId(Integer inviteId) {
        this.inviteId = inviteId;
    }

    public ThirdPardLogin getWx() {
        return wx;
    }

    public void setWx(ThirdPardLogin wx) {
        this.wx = wx;
    }

    @Override
    public String toString() {
        return "H5LoginResponse{" +
                "mobile='" + mobile + '\'' +
                ", code='" + code + '\'' +
                ", smsId=" + smsId +
                ", inviteId=" + inviteId +
                ", wx=" + wx +
                '}';
    }
}
