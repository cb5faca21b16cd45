/*
 * Maps one product-list entry from JSON through Gson, with each field bound to its key by
 * @SerializedName, so a field can be renamed without changing the wire name. Boxed types let
 * absent keys stay null. Only getCommonId replaces a null, and it uses -1.
 */
package com.bralavan.wine.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductListDTO implements Serializable {

    /**
     * commonId : 2924837
     * goodsName : 【折扣酒特卖】洋河蓝梦明天52度浓香型白酒500ml 清香浓香口感顺滑
     * goodsSaleNum : 2041
     * goodsPrice : 139.0
     * greenValue : 20.0
     * vstoreUp : false
     */

    @SerializedName("commonId")
    private Integer commonId;
    @SerializedName("goodsName")
    private String goodsName;
    @SerializedName("goodsSaleNum")
    private Integer goodsSaleNum;
    @SerializedName("goodsPrice")
    private Double goodsPrice;
    @SerializedName("greenValue")
    private Double greenValue;
    /**
     * imageUrl is not in the sample above; if a response lacks it, the field and getImageUrl stay
     * null.
     */
    @SerializedName("imageUrl")
    private String imageUrl;
    /**
     * Boxed Boolean: getVstoreUp returns null when the key is missing, so unboxing it directly in
     * a condition would throw.
     */
    @SerializedName("vstoreUp")
    private Boolean vstoreUp;

    public Integer getCommonId() {
        // Substitutes -1 for a missing commonId, so callers always get a non-null Integer and can
        // test for -1. JSON without commonId yields -1, while a present 2924837 comes back
        // unchanged.
        return commonId==null?-1:commonId;
    }

    public void setCommonId(Integer commonId) {
        this.commonId = commonId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getGoodsSaleNum() {
        return goodsSaleNum;
    }

    public void setGoodsSaleNum(Integer goodsSaleNum) {
        this.goodsSaleNum = goodsSaleNum;
    }

    public Double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Double getGreenValue() {
        return greenValue;
    }

    public void setGreenValue(Double greenValue) {
        this.greenValue = greenValue;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Boolean getVstoreUp() {
        return vstoreUp;
    }

    public void setVstoreUp(Boolean vstoreUp) {
        this.vstoreUp = vstoreUp;
    }
}
