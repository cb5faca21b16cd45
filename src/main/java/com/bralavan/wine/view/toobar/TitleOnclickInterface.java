package com.bralavan.wine.view.toobar;

/**
 * 标题栏点击事件接口
 */

public interface TitleOnclickInterface {
    /**
     * 左边点击事件
     */
    void leftClick();

    /**
     * 中间点击事件
     */
    void centerClick();

    /**
     * 右边点击事件
     */
    void rightClick();
}
