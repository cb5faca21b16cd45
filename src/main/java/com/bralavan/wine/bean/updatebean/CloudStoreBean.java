/*
 * Holds one store's id, type label, name, logo and domain as Gson parses them through
 * @SerializedName, with pass-through accessors and a toString for logging.
 */
package com.bralavan.wine.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CloudStoreBean implements Serializable {
    /**
     * storeId : 100002000
     * storeZy : 自营
     * storeName : 四川省成都直辖市
     * storeLogo :
     * cloudDomain : store7.example
     */

    @SerializedName("storeId")
    private int storeId;
    @SerializedName("storeZy")
    private String storeZy;//自营
    @SerializedName("storeName")
    private String storeName;//四川省成都直辖市
    @SerializedName("storeLogo")
    private String storeLogo;
    @SerializedName("cloudDomain")
    private String cloudDomain;//store7.example

    /**
     * Never null: the field is a primitive int, so a response without storeId reads as 0, while
     * the string fields stay null when absent.
     */
    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreZy() {
        return storeZy;
    }

    public void setStoreZy(String storeZy) {
        this.storeZy = storeZy;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getCloudDomain() {
        return cloudDomain;
    }

    public void setCloudDomain(String cloudDomain) {
        this.cloudDomain = cloudDomain;
    }

    @Override
    public String toString() {
        // Wraps the string fields in single quotes but not storeId, so a null name prints as
        // storeName='null' and an id of 0 prints as storeId=0.
        return "CloudStoreBean{" +
                "storeId=" + storeId +
                ", storeZy='" + storeZy + '\'' +
                ", storeName='" + storeName + '\'' +
                ", storeLogo='" + storeLogo + '\'' +
                ", cloudDomain='" + cloudDomain + '\'' +
                '}';
    }
}
