package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

/**
 * A home banner: the image that HomeBannerViewHolder shows, and the link type and data that a tap
 * hands to IntentActivityUtils.BannerOrModuleIntentManage.
 */
public class HomeBannerBean implements Serializable {

    private String imageUrl;
    private String linkType;
    private String linkData;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkData() {
        return linkData;
    }
}
