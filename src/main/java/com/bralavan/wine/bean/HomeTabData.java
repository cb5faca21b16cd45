package com.bralavan.wine.bean;

/**
 * 首页入口: the label and the drawable resource shown for it.
 */
public class HomeTabData {

    public final String str;
    public final int img;

    public HomeTabData(String str, int img) {
        this.str = str;
        this.img = img;
    }
}
