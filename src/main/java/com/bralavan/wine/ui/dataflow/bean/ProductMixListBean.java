/*
 * Holds one product's display data (id, name, picture address, price, PV value, free-shipping
 * flag, store class type and an all-price flag) as a Serializable object with plain getters and
 * setters.
 */
package com.bralavan.wine.ui.dataflow.bean;

import java.io.Serializable;

/**
 * 商品信息
 */
public class ProductMixListBean implements Serializable {

    /**
     * Every field is a boxed type, so each starts as null until set and any getter may return
     * null; unboxing such a value, for example using getFreeShipping() directly in an if, throws
     * NullPointerException.
     */
    private Integer Id;
    private String Name;
    private String PicURL;
    private Double ProductPrice;
    private Double ProductPV;
    private Boolean FreeShipping;
    private String StoreClassTypeName;
    private Integer StoreClassTypeId;
    private Boolean IsAllPrice;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPicURL() {
        return PicURL;
    }

    public void setPicURL(String picURL) {
        PicURL = picURL;
    }

    public Double getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(Double productPrice) {
        ProductPrice = productPrice;
    }

    public Double getProductPV() {
        return ProductPV;
    }

    public void setProductPV(Double productPV) {
        ProductPV = productPV;
    }

    public Boolean getFreeShipping() {
        return FreeShipping;
    }

    public void setFreeShipping(Boolean freeShipping) {
        FreeShipping = freeShipping;
    }

    public String getStoreClassTypeName() {
        return StoreClassTypeName;
    }

    public void setStoreClassTypeName(String storeClassTypeName) {
        StoreClassTypeName = storeClassTypeName;
    }

    public Integer getStoreClassTypeId() {
        return StoreClassTypeId;
    }

    public void setStoreClassTypeId(Integer storeClassTypeId) {
        StoreClassTypeId = storeClassTypeId;
    }

    /**
     * The accessor pair for IsAllPrice drops the Is prefix, so callers use getAllPrice and
     * setAllPrice.
     */
    public Boolean getAllPrice() {
        return IsAllPrice;
    }

    public void setAllPrice(Boolean allPrice) {
        IsAllPrice = allPrice;
    }
}
