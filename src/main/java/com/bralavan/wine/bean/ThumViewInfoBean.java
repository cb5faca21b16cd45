package com.bralavan.wine.bean;

import android.graphics.Rect;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One image handed to the picture preview: its url and the thumbnail's on-screen bounds.
 */
public class ThumViewInfoBean implements IThumbViewInfo {
    private String url;
    private Rect mBounds;

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setmBounds(Rect bounds) {
        mBounds = bounds;
    }
}
