/*
 * Describes one store and a short product list as Gson parses them, with @SerializedName on every
 * field. Most getters return fields unchanged, but the two flag getters turn null into false. It
 * has the same fields as Home3WarehouseBean plus myStoreFlag, yet handles nulls the other way
 * round: here favorite gets a default and storeDesc does not.
 */
package com.bralavan.wine.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DigitalStoreBean implements Serializable {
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
    @SerializedName("myStoreFlag")
    private Boolean myStoreFlag;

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
        return storeDesc;
    }

    public void setStoreDesc(String storeDesc) {
        this.storeDesc = storeDesc;
    }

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
     * favorite != null && favorite short-circuits, so a null is never unboxed; a missing key gives
     * false, and a JSON true gives true.
     */
    public Boolean getFavorite() {
        return favorite != null && favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * Returns the list as stored; it is null, not empty, when productList is absent.
     */
    public List<ProductListDTO> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListDTO> productList) {
        this.productList = productList;
    }

    /**
     * Same null-to-false rule as getFavorite.
     */
    public Boolean getMyStoreFlag() {
        return myStoreFlag != null && myStoreFlag;
    }

    public void setMyStoreFlag(Boolean myStoreFlag) {
        this.myStoreFlag = myStoreFlag;
    }
}
