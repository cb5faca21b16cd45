/*
 * Extends StoreDataBean with the store page's owner, credit ratings and favourite state, all read
 * from the server. Only favorite and favoriteNum have setters, so they are the only fields that
 * can change after reading, which lets a screen keep them in step with a favourite action.
 */
package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

/**
 * A store's page: the store page data of StoreDataBean (storeMobile, itemList) plus the store, its
 * owner, ratings and the member's favourite state.
 */
public class MerchantStoreInfo extends StoreDataBean implements Serializable {

    private StoreDTO store;
    private AboutDTO about;
    private String memberId;
    private String memberName;
    private String levelPic;
    /** the store is the member's own */
    private boolean selfStore;
    private boolean favorite;
    private int favoriteNum;
    /**
     * The four ratings are floats and read 0 when absent.
     */
    private float storeCredit;
    private float descriptionCredit;
    private float serviceCredit;
    private float deliveryCredit;

    public StoreDTO getStore() {
        return store;
    }

    public AboutDTO getAbout() {
        return about;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    /**
     * Returns "" instead of null, so callers can pass the value on without a null check; every
     * other getter returns its field as is.
     */
    public String getLevelPic() {
        return levelPic == null ? "" : levelPic;
    }

    /**
     * These boolean getters use a get prefix, not is.
     */
    public boolean getSelfStore() {
        return selfStore;
    }

    public boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    public void setFavoriteNum(int favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public float getStoreCredit() {
        return storeCredit;
    }

    public float getDescriptionCredit() {
        return descriptionCredit;
    }

    public float getServiceCredit() {
        return serviceCredit;
    }

    public float getDeliveryCredit() {
        return deliveryCredit;
    }
}
