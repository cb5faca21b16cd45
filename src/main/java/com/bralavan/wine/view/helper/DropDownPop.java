/*
 * A PopWindowHelper subclass that adds nothing, so it keeps the parent's bottom-popup defaults.
 */
package com.bralavan.wine.view.helper;

import android.view.View;

public class DropDownPop extends PopWindowHelper {

    public DropDownPop(View contentView, int width, int height) {
        super(contentView, width, height);
    }

}
