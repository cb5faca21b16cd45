/*
 * Nested holders for a goods-edit reply. The outer class keeps code and msg beside a BodyBean,
 * which wraps one FoodsMerchantGoodsBean describing a goods item, and that bean's properties list
 * holds ListBean entries. Each nested reference starts null, so a reader walks outer to inner and
 * checks each level.
 */
package com.bralavan.wine.bean.body;

import java.util.List;

/**
 * 商品编辑
 */

public class OMYOReleaseGoodsBean {

    public BodyBean body;
    public String msg;
    public int code;

    public static class BodyBean {

        public FoodsMerchantGoodsBean foodsMerchantGoods;

        public static class FoodsMerchantGoodsBean {
            public double amount;// 零售价
            public int categoryId;
            public int foodMerchantId;
            /**
             * Typed as Object, like merchantCategory2Id, merchantCategoryId2Name and salesVolume,
             * so these accept any value and need a cast or check before use.
             */
            public Object foodsMerchantEntity;
            public int foodsMerchantGoodsId;
            public String foodsPic;
            public String foodsPics;
            public String goodsName;
            public Object merchantCategory2Id;
            public Object merchantCategoryId2Name;
            public String remarks;
            public Object salesVolume;
            public int sellable;
            public int specId;
            public String specName;
            public int storage;
            /**
             * foodsGoodsId : 0
             * property :
             * propertyId : 0
             * propertyName :
             * propertySelectedList : []
             */

            public List<ListBean> properties;
            /**
             * foodsPicsList is a List while foodsPics and foodsPic are plain strings, and no code
             * here keeps them in step.
             */
            public List<String> foodsPicsList;
            public double supplyAmount;
            public String categoryName;
            public double vnum;

            /**
             * Pairs propertyId and propertyName with a string list in propertySelectedList;
             * foodsGoodsId defaults to 0.
             */
            public static class ListBean {
                public int foodsGoodsId;
                public String property;
                public int propertyId;
                public String propertyName;
                public List<String> propertySelectedList;
            }
        }
    }
}
