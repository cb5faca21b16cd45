package com.bralavan.wine.bean;

import com.bralavan.wine.bean.updatebean.HomeBannerBean;

import java.io.Serializable;
import java.util.List;

/**
 * The home tab's banner (getAdvertising): its pages.
 */
public class HomeBanner implements Serializable {

    private List<HomeBannerBean> bannerList;

    public List<HomeBannerBean> getBannerList() {
        return bannerList;
    }
}
