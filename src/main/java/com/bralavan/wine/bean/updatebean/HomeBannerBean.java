package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

/**
 * A home banner: the image that HomeBannerViewHolder shows.
 */
public class HomeBannerBean implements Serializable {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
