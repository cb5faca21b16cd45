/*
 * Holds the category ids and name used for a unified home-page call.
 */
package com.bralavan.wine.bean;

/**
 * Describe: 首页统一参数，用于所有的统一调用：
 * 推荐/最新/福利/直播/自营
 */
public class HomeUniBean {

    public int category1;
    public int category2;
    //用于抖悠吧自定义视频分类属性
    public int category3;
    public String name;
}
