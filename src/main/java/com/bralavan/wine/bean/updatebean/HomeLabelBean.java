/*
 * Gives each label an id and a display name.
 */
package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

/**
 * 首页精选的分类标签.
 */
public class HomeLabelBean implements Serializable {
    public int categoryId;
    public String categoryName;
}
