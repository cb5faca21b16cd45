// Stand-in for BannerViewPager 2.x constants.IndicatorStyle: ROUND_RECT draws bars (other values dots).
package com.zhpan.bannerview.constants;

public interface IndicatorStyle {
    int ROUND_RECT = 4;
}
