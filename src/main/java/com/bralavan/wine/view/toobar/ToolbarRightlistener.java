/*
 * Callback that ToolbarBuilder runs when the toolbar's right area is clicked.
 */
package com.bralavan.wine.view.toobar;

public interface ToolbarRightlistener {
    public void rightClick();
}
