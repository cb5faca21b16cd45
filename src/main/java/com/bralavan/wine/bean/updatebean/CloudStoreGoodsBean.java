package com.bralavan.wine.bean.updatebean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A cloud warehouse goods item. mItemType is the list's layout (grid or single column), set by the
 * screen and not sent by the server.
 */
public class CloudStoreGoodsBean implements MultiItemEntity, Serializable {

    private int commonId;
    private String goodsName;
    private double goodsPrice;
    private double v;
    private int goodsSaleNum;
    private String goodsImage;
    public int mItemType;

    @Override
    public int getItemType() {
        return mItemType;
    }

    public int getCommonId() {
        return commonId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public double getV() {
        return v;
    }

    public int getGoodsSaleNum() {
        return goodsSaleNum;
    }

    public String getGoodsImage() {
        return goodsImage;
    }
}
