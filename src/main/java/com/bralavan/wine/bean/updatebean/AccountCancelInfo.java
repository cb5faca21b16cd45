/*
 * Maps a JSON object with capitalized keys such as CanApply and RealName onto camelCase private
 * fields through @SerializedName. Each field has a plain getter and setter, and none of them
 * supplies a default.
 */
package com.bralavan.wine.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountCancelInfo implements Serializable {

    @SerializedName("CanApply")
    private Boolean canApply;
    @SerializedName("StateName")
    private String stateName;
    @SerializedName("StateContent")
    private String stateContent;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("IdCard")
    private String idCard;
    @SerializedName("RealName")
    private String realName;

    /**
     * Returns the boxed Boolean as stored, so it is null when CanApply is absent; unboxing it to
     * boolean in that case throws NullPointerException.
     */
    public Boolean getCanApply() {
        return canApply;
    }

    public void setCanApply(Boolean canApply) {
        this.canApply = canApply;
    }

    /**
     * Like the other getters here, this returns null for a missing key.
     */
    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getStateContent() {
        return stateContent;
    }

    public void setStateContent(String stateContent) {
        this.stateContent = stateContent;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
