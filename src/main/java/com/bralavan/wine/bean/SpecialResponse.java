/*
 * Answers a special page request with its description in special and its modules in itemList, each
 * module shaped like a store's StoreItemListBean. A module's content becomes one of three nested
 * shapes: ItemTypeAd for an image or text entry, ItemTypeGoods for a single product, or
 * ItemTypeGoods1 for a category title that wraps a list of ItemTypeGoods. The fields BaseErrorBean
 * declares come along through inheritance.
 */
package com.bralavan.wine.bean;

import com.bralavan.wine.bean.updatebean.StoreItemListBean;

import java.io.Serializable;
import java.util.List;

//专题页: 专题信息和模块列表; 模块内容 itemData 解析为下面的类型
public class SpecialResponse extends BaseErrorBean implements Serializable {

    /**
     * Public fields that are read directly; special stays null when the answer leaves it out.
     */
    public SpecialBean special;
    public List<ItemListBean> itemList;

    public static class SpecialBean implements Serializable {
        public String specialDesc;
    }

    /** a module of the platform's special page, like a store's */
    public static class ItemListBean extends StoreItemListBean {
    }

    /** an image or text entry; type and data say where a tap leads */
    public static class ItemTypeAd implements Serializable {

        /**
         * type and data are kept as raw strings. Only type, imageUrl, text and enableEveryTime
         * have getters, so data is read straight from the field.
         */
        public String type;
        public String data;
        public String imageUrl;
        public String text;
        /** 1: the popup shows every time */
        public int enableEveryTime;

        public String getType() {
            return type;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getText() {
            return text;
        }

        /**
         * A primitive int, so an absent key reads 0, which is not the value 1.
         */
        public int getEnableEveryTime() {
            return enableEveryTime;
        }
    }

    public static class ItemTypeGoods implements Serializable {

        /**
         * Primitive fields: when a key is missing, commonId reads 0 and the two prices read 0.0
         * instead of null.
         */
        private int commonId;
        private String goodsName;
        private String imageUrl;
        private double goodsPrice;
        private double vnum;

        public int getCommonId() {
            return commonId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public double getVnum() {
            return vnum;
        }
    }

    /** a category title with its goods */
    public static class ItemTypeGoods1 implements Serializable {

        /**
         * goodsList stays null if the key is absent, so a caller must check it before iterating.
         */
        private String category;
        private List<ItemTypeGoods> goodsList;

        public String getCategory() {
            return category;
        }

        public List<ItemTypeGoods> getGoodsList() {
            return goodsList;
        }
    }
}
