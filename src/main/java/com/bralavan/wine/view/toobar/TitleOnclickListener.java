/*
 * Empty implementation of TitleOnclickInterface, so callers override only the clicks they handle.
 */
package com.bralavan.wine.view.toobar;

/**
 * 标题栏监听的默认实现
 */

public class TitleOnclickListener implements TitleOnclickInterface {
    @Override
    public void leftClick() {

    }

    @Override
    public void centerClick() {

    }

    @Override
    public void rightClick() {

    }
}
