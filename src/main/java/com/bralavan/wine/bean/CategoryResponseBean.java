package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//商品分类: three levels, each CategoryResponse holding its children in categoryList
public class CategoryResponseBean implements Serializable {

    public List<CategoryResponse> categoryList;

    public static class CategoryResponse implements Serializable {
        public int categoryId;
        public String categoryName;
        public String appImageUrl;
        public List<CategoryResponse> categoryList;
        /** the screen's own selection, not sent by the server */
        public boolean isChecked;
    }
}
