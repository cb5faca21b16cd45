/*
 * Describes one store with its level, favorite flag and product list as Gson parses them.
 * Accessors return fields unchanged except getStoreDesc, which swaps in a fixed placeholder text
 * when the description is null or empty. Unlike DigitalStoreBean, getFavorite here returns the raw
 * Boolean, so it can be null.
 */
package com.bralavan.wine.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Home3WarehouseBean implements Serializable {

    /**
     * storeId : 3
     * storeName : 名门铺子
     * storeAvatarUrl : /data/images/logo/a7aeea4f-4c33-4d5a-9d13-349ac9cf24ab.jpg
     * storeDesc : 暂无店铺简介
     * storeLevel : 1
     * levelPic : /data/images/ico/legend_1.png
     * favorite : false
     * productList : [{"productPic":"/data/images/goods/9510e821-02a9-49db-a32f-77ef978ead7b.jpg","prodectId":100015207,"netPrice":1680}]
     */

    @SerializedName("storeId")
    private Integer storeId;
    @SerializedName("storeName")
    private String storeName;
    @SerializedName("storeAvatarUrl")
    private String storeAvatarUrl;
    @SerializedName("storeDesc")
    private String storeDesc;
    @SerializedName("storeLevel")
    private Integer storeLevel;
    @SerializedName("levelPic")
    private String levelPic;
    @SerializedName("favorite")
    private Boolean favorite;
    @SerializedName("productList")
    private List<ProductListDTO> productList;

    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAvatarUrl() {
        return storeAvatarUrl;
    }

    public void setStoreAvatarUrl(String storeAvatarUrl) {
        this.storeAvatarUrl = storeAvatarUrl;
    }

    public String getStoreDesc() {
        // Null is checked before isEmpty, so a missing key does not throw; null or "" yields the
        // placeholder, while " " is not empty and is returned as is.
        return (storeDesc == null || storeDesc.isEmpty()) ? "暂无简介" : storeDesc;
    }

    public void setStoreDesc(String storeDesc) {
        this.storeDesc = storeDesc;
    }

    /**
     * Boxed Integer that is null when storeLevel is absent.
     */
    public Integer getStoreLevel() {
        return storeLevel;
    }

    public void setStoreLevel(Integer storeLevel) {
        this.storeLevel = storeLevel;
    }

    public String getLevelPic() {
        return levelPic;
    }

    public void setLevelPic(String levelPic) {
        this.levelPic = levelPic;
    }

    /**
     * Returns the raw Boolean; a response without favorite gives null, and unboxing that throws
     * NullPointerException.
     */
    public Boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * Null, not empty, when productList is missing.
     */
    public List<ProductListDTO> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListDTO> productList) {
        this.productList = productList;
    }
}
