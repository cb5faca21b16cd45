/*
 * Callback that ToolbarBuilder runs when the toolbar's left area is clicked.
 */
package com.bralavan.wine.view.toobar;

public interface ToolbarLeftlistener {
    public void leftClick();
}
