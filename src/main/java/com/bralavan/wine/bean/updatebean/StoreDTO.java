package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

/**
 * A store's own data on its info page. The text getters return an empty string in place of null,
 * like AboutDTO's.
 */
public class StoreDTO implements Serializable {

    private int storeId;
    private String storeName;
    private String storeAvatarUrl;
    private String storeSeoDescription;
    private String storeCreateTime;
    private String businessLicenceImage;

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public String getStoreAvatarUrl() {
        return storeAvatarUrl == null ? "" : storeAvatarUrl;
    }

    public String getStoreSeoDescription() {
        return storeSeoDescription == null ? "" : storeSeoDescription;
    }

    public String getStoreCreateTime() {
        return storeCreateTime == null ? "" : storeCreateTime;
    }

    public String getBusinessLicenceImage() {
        return businessLicenceImage == null ? "" : businessLicenceImage;
    }
}
