/*
 * Binds one article to a banner page by loading its large title image with rounded corners.
 */
package com.bralavan.wine.ui.main.advisor;

import android.view.View;
import android.widget.ImageView;

import com.bralavan.wine.R;
import com.bralavan.wine.bean.ArticlesListBean;
import com.bralavan.wine.utils.glide.GlideUtils;
import com.zhpan.bannerview.holder.ViewHolder;

public class AdvisorBannerActivityHolder implements ViewHolder<ArticlesListBean.BodyBean.PageBean.ArticlesBean> {

    @Override
    public int getLayoutId() {
        return R.layout.item_advisor_banner_activity;
    }

    @Override
    public void onBind(View itemView, ArticlesListBean.BodyBean.PageBean.ArticlesBean data, int position, int size) {
        ImageView ivBanner = itemView.findViewById(R.id.iv_banner);
        // Only the image is bound; radius 15 and the view's own context are passed to GlideUtils.
        GlideUtils.setImageWithRadius(itemView.getContext(), data.titleLargeImageUrl, ivBanner,15);
    }
}
