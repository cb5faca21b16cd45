// Stand-in for BannerViewPager 2.x constants.IndicatorSlideMode: NORMAL moves the mark page by page.
package com.zhpan.bannerview.constants;

public interface IndicatorSlideMode {
    int NORMAL = 0;
}
