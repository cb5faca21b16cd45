/*
 * A single name string, with a getter and no setter.
 */
package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

//分类信息
public class CategoryBean implements Serializable {

    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }
}
