package com.bralavan.wine.bean;

import java.io.Serializable;

//宫格入口: 图标, 名称, 角标数
public class ShopInnerBean implements Serializable {

    /** a drawable resource id */
    public int picSrc;
    public String name;
    /** the badge count; hidden when 0 */
    public int point;

    public ShopInnerBean(int picSrc, String name) {
        this.picSrc = picSrc;
        this.name = name;
    }
}
