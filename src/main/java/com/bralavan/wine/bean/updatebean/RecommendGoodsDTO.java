/*
 * Maps one recommended-goods entry from JSON through Gson, binding each field to its key with
 * @SerializedName. Every field is a boxed or reference type, so a key absent from the response
 * leaves its field null. The getters hand values back unchanged, and Serializable lets a whole
 * entry be passed between components.
 */
package com.bralavan.wine.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecommendGoodsDTO implements Serializable {

    /**
     * commonId : 3080
     * goodsName : 【云南昆明】四川泸州老窖 1573 浓香型 50度 500ml白酒 单支
     * goodsSaleNum : 1
     * storeId : 1880
     * label : null
     * inStore : null
     * unshelve : false
     * createTime : 1536074184154
     * secondHand : false
     * vnum : 40.0
     * goodsPrice : 1002.0
     */

    @SerializedName("commonId")
    private Integer commonId;
    @SerializedName("goodsName")
    private String goodsName;
    @SerializedName("goodsSaleNum")
    private Integer goodsSaleNum;
    @SerializedName("storeId")
    private Integer storeId;
    /**
     * Named imageSrc here but imageUrl in ProductListDTO; each class matches its own JSON key, so
     * the two cannot be swapped.
     */
    @SerializedName("imageSrc")
    private String imageSrc;
    /**
     * Typed Object because the sample value is null; Gson fills it with a map, list, Double,
     * String, Boolean or null, depending on the JSON it meets.
     */
    @SerializedName("label")
    private Object label;
    /**
     * Null in the sample, so getInStore may return null; compare with Boolean.TRUE rather than
     * unboxing.
     */
    @SerializedName("inStore")
    private Boolean inStore;
    @SerializedName("unshelve")
    private Boolean unshelve;
    /**
     * Gson reads a numeric createTime such as 1536074184154 into this String as its digit text;
     * use Long.parseLong before doing arithmetic on it.
     */
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("secondHand")
    private Boolean secondHand;
    /**
     * Decoded as Double, so a whole number such as 40 in the JSON arrives as 40.0.
     */
    @SerializedName("vnum")
    private Double vnum;
    @SerializedName("goodsPrice")
    private Double goodsPrice;

    /**
     * Unlike ProductListDTO.getCommonId, this returns null rather than -1 when the key is missing.
     */
    public Integer getCommonId() {
        return commonId;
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

    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public Object getLabel() {
        return label;
    }

    public void setLabel(Object label) {
        this.label = label;
    }

    public Boolean getInStore() {
        return inStore;
    }

    public void setInStore(Boolean inStore) {
        this.inStore = inStore;
    }

    public Boolean getUnshelve() {
        return unshelve;
    }

    public void setUnshelve(Boolean unshelve) {
        this.unshelve = unshelve;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Boolean getSecondHand() {
        return secondHand;
    }

    public void setSecondHand(Boolean secondHand) {
        this.secondHand = secondHand;
    }

    public Double getVnum() {
        return vnum;
    }

    public void setVnum(Double vnum) {
        this.vnum = vnum;
    }
}
