/*
 * Both lists share the same StoreBean shape, and each entry has an id, a name, a description text
 * and an avatar url.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//推荐店铺和热门店铺
public class StoreRecommandResponse implements Serializable {

    public List<StoreBean> recommendStore;
    public List<StoreBean> hotStore;

    public static class StoreBean implements Serializable {

        public int storeId;
        public String storeName;
        public String storeSeoDescription;
        public String storeAvatarUrl;
    }
}
