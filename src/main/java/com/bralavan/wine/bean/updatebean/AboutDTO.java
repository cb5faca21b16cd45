/*
 * Holds four contact and location strings that Gson reads from JSON through @SerializedName. Each
 * getter returns an empty string in place of null, so a missing key reads as "" while the field
 * itself stays null.
 */
package com.bralavan.wine.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AboutDTO implements Serializable {
    @SerializedName("manager")
    private String manager;//负责人
    @SerializedName("companyArea")
    private String companyArea;//企业所属地区
    @SerializedName("companyCity")
    private String companyCity;//企业所属城市
    @SerializedName("storePhone")
    private String storePhone;//联系电话

    /**
     * Setting null is allowed; the getter still yields "", so a null and an empty value read the
     * same.
     */
    public String getManager() {
        return manager == null ? "" : manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getCompanyArea() {
        return companyArea == null ? "" : companyArea;
    }

    public void setCompanyArea(String companyArea) {
        this.companyArea = companyArea;
    }

    public String getCompanyCity() {
        return companyCity == null ? "" : companyCity;
    }

    public void setCompanyCity(String companyCity) {
        this.companyCity = companyCity;
    }

    public String getStorePhone() {
        return storePhone == null ? "" : storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }
}
