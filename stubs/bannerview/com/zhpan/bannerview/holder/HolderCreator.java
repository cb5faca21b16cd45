// Stand-in for BannerViewPager 2.x holder.HolderCreator: makes the ViewHolder for the banner's pages.
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
