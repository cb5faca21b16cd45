/*
 * Holds the cart: the outer class serves only as a namespace, and DatasEntity carries valid and
 * invalid store lists of one shared type. Each store groups cart items by SPU, and
 * cartItemVoListUse, isStoreChoose and each item's isGoodChoose keep selection state beside the
 * server data. As a result, a store's choice and its items' choices are separate flags.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//购物车: 有效和失效的店铺, 店铺下按 SPU 分组的商品
public class ShopCartListResponse implements Serializable {

    /**
     * DatasEntity is the class that extends BaseErrorBean; ShopCartListResponse itself declares no
     * fields.
     */
    public static class DatasEntity extends BaseErrorBean implements Serializable {

        public List<CartStoreVoListEntity> cartStoreVoList;
        public List<CartStoreVoListEntity> cartStoreVoListInValid;

        public static class CartStoreVoListEntity implements Serializable {

            public int storeId;
            public String storeName;
            public List<ConformBean> conformList;
            public List<VoucherTemplateVoListEntity> voucherTemplateVoList;
            public List<CartSpuVoListEntity> cartSpuVoList;
            /** set on the screen: all items of cartSpuVoList, and whether all are chosen */
            public ArrayList<CartSpuVoListEntity.CartItemVoListEntity> cartItemVoListUse;
            public boolean isStoreChoose;

            /**
             * VoucherTemplateVoListEntity declares no fields, so its list tells only how many
             * templates a store has.
             */
            public static class VoucherTemplateVoListEntity implements Serializable {
            }

            public static class CartSpuVoListEntity implements Serializable {

                public List<CartItemVoListEntity> cartItemVoList;

                public static class CartItemVoListEntity implements Serializable {

                    public int cartId;
                    public int goodsId;
                    public int commonId;
                    public String goodsName;
                    public String goodsFullSpecs;
                    public String imageSrc;
                    public double appPrice0;
                    public double vnum;
                    /**
                     * buyNum, goodsStorage and batchNum0 are independent ints, and nothing in this
                     * class keeps buyNum within stock or at least at batchNum0.
                     */
                    public int buyNum;
                    /** minimum order quantity */
                    public int batchNum0;
                    public int goodsStorage;
                    /** 1: wholesale goods */
                    public int goodsModal;
                    public boolean secondHand;
                    public int promotionType;
                    public String promotionTypeText;
                    public String shareUserid;
                    /** the screen's choice, not sent by the server */
                    public boolean isGoodChoose;
                }
            }
        }
    }
}
