package com.bralavan.wine.bean;

/**
 * Describe: 首页路由分类参数
 */
public class HomeRouterBean {

    //雪品
    public static final int XUE_PIN = 1;

    //二手
    public static final int ER_SHOU = 2;

    //抖悠吧
    public static final int DOU_YOU_BAE = 3;

    //求意
    public static final int OMYO = 4;
}
