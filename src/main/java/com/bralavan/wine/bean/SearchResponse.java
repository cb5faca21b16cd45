package com.bralavan.wine.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

//商品/店铺搜索结果 (分页)
public class SearchResponse implements Serializable {

    public List<ContentBean> content;

    /**
     * A goods or a store. mItemType is the list's layout, set by the screen and not sent by the
     * server.
     */
    public static class ContentBean implements MultiItemEntity, Serializable {

        /** a string on this bean, unlike the int commonId of other goods beans */
        public String commonId;
        public String goodsName;
        public double goodsPrice;
        public double vnum;
        public int goodsSaleNum;
        public String imageSrc;
        public boolean secondHand;
        /** already on the member's own V-shop */
        public boolean inStore;
        public int storeId;
        public String storeName;
        public int storeCollect;
        public String storeAvatarUrl;
        public String storeBannerUrl;
        public String storeSeoDescription;
        public int mItemType;

        @Override
        public int getItemType() {
            return mItemType;
        }
    }
}
