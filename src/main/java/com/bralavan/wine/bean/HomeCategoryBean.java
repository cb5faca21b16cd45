/*
 * Holds one home-page category: its numeric id and its title.
 */
package com.bralavan.wine.bean;

/**
 * Describe: 首页动态分类实体类
 */
public class HomeCategoryBean {
    public int id;
    public String title;
}
