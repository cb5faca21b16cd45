/*
 * Maps a store page response from Gson: the storeMobile object becomes a StoreMobileDTO, and
 * itemList becomes a list of StoreItemListBean. Both are reached through accessors, and either is
 * null when its key is absent.
 */
package com.bralavan.wine.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StoreDataBean implements Serializable {
    /**
     * storeMobile : {"storeId":3030,"storeBanner":"store-banner/2019/09/05/store3030_20190905_113932337.jpg","decorationState":1,"decorationOnly":1}
     */

    @SerializedName("storeMobile")
    private StoreMobileDTO storeMobile;
    /**
     * Public as well as exposed through getItemList/setItemList, so code can replace it without
     * going through the setter.
     */
    @SerializedName("itemList")
    public List<StoreItemListBean> itemList;

    public StoreMobileDTO getStoreMobile() {
        return storeMobile;
    }

    public void setStoreMobile(StoreMobileDTO storeMobile) {
        this.storeMobile = storeMobile;
    }

    public List<StoreItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<StoreItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * Non-static inner class, so constructing it with new needs an enclosing StoreDataBean
     * instance. It carries the fields of the storeMobile object.
     */
    public class StoreMobileDTO implements Serializable {
        /**
         * storeId : 3030
         * storeBanner : store-banner/2019/09/05/store3030_20190905_113932337.jpg
         * decorationState : 1
         * decorationOnly : 1
         */

        @SerializedName("storeId")
        private Integer storeId;
        /**
         * The sample holds a relative path, not a full address. storeBannerUrl is a separate key
         * that the sample does not include, which leaves it null.
         */
        @SerializedName("storeBanner")
        private String storeBanner;
        /**
         * Boxed Integer: both decoration fields are 1 in the sample and read null when missing.
         */
        @SerializedName("decorationState")
        private Integer decorationState;
        @SerializedName("decorationOnly")
        private Integer decorationOnly;
        @SerializedName("storeBannerUrl")
        private String storeBannerUrl;

        public Integer getStoreId() {
            return storeId;
        }

        public void setStoreId(Integer storeId) {
            this.storeId = storeId;
        }

        public String getStoreBanner() {
            return storeBanner;
        }

        public void setStoreBanner(String storeBanner) {
            this.storeBanner = storeBanner;
        }

        public Integer getDecorationState() {
            return decorationState;
        }

        public void setDecorationState(Integer decorationState) {
            this.decorationState = decorationState;
        }

        public Integer getDecorationOnly() {
            return decorationOnly;
        }

        public void setDecorationOnly(Integer decorationOnly) {
            this.decorationOnly = decorationOnly;
        }

        public String getStoreBannerUrl() {
            return storeBannerUrl;
        }

        public void setStoreBannerUrl(String storeBannerUrl) {
            this.storeBannerUrl = storeBannerUrl;
        }
    }
}
