/*
 * Pairs a store's special record with a list of StoreItemListBean items, the same element type
 * StoreDataBean uses. Gson fills both from the "special" and "itemList" keys, and either stays
 * null when its key is absent.
 */
package com.bralavan.wine.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StoreSpecialBean implements Serializable {
    /**
     * special : {"specialId":1,"storeId":3046,"specialDesc":1}
     */

    @SerializedName("special")
    private SpecialDTO special;
    @SerializedName("itemList")
    private List<StoreItemListBean> itemList;

    public SpecialDTO getSpecial() {
        return special;
    }

    public void setSpecial(SpecialDTO special) {
        this.special = special;
    }

    public List<StoreItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<StoreItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * Non-static inner class, like StoreDataBean.StoreMobileDTO, holding the special object's
     * three fields.
     */
    public class SpecialDTO implements Serializable {
        /**
         * specialId : 1
         * storeId : 3046
         * specialDesc : 1
         */

        @SerializedName("specialId")
        private Integer specialId;
        @SerializedName("storeId")
        private Integer storeId;
        /**
         * Declared String though the sample shows the number 1; Gson reads that number into the
         * field as the text "1".
         */
        @SerializedName("specialDesc")
        private String specialDesc;

        public Integer getSpecialId() {
            return specialId;
        }

        public void setSpecialId(Integer specialId) {
            this.specialId = specialId;
        }

        public Integer getStoreId() {
            return storeId;
        }

        public void setStoreId(Integer storeId) {
            this.storeId = storeId;
        }

        public String getSpecialDesc() {
            return specialDesc;
        }

        public void setSpecialDesc(String specialDesc) {
            this.specialDesc = specialDesc;
        }
    }
}
