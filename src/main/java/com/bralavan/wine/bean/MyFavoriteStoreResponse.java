/*
 * Holds one page of favourite stores. pageEntity.hasMore tells whether another page follows, and
 * each entry wraps a store's id, name and logo address beside an int storeCollect.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//收藏的店铺 (分页)
public class MyFavoriteStoreResponse implements Serializable {

    public PageEntity pageEntity;
    public List<StoreFavListEntity> storeFavList;

    public static class PageEntity implements Serializable {
        public boolean hasMore;
    }

    public static class StoreFavListEntity implements Serializable {

        public int storeCollect;
        /**
         * A null store leaves the entry with only its storeCollect value.
         */
        public StoreEntity store;

        public static class StoreEntity implements Serializable {
            public int storeId;
            public String storeName;
            public String storeLogoUrl;
        }
    }
}
