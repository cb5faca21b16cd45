/*
 * Binds one article to a banner page: its large title image, title, creation time, like count and
 * comment count.
 */
package com.bralavan.wine.ui.main.advisor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralavan.wine.R;
import com.bralavan.wine.bean.ArticlesListBean;
import com.bralavan.wine.utils.glide.GlideUtils;
import com.zhpan.bannerview.holder.ViewHolder;

public class AdvisorBannerViewHolder implements ViewHolder<ArticlesListBean.BodyBean.PageBean.ArticlesBean> {
    @Override
    public int getLayoutId() {
        return R.layout.item_advisor_banner;
    }

    @Override
    public void onBind(View itemView, ArticlesListBean.BodyBean.PageBean.ArticlesBean data, int position, int size) {
        final ImageView ivBanner = itemView.findViewById(R.id.iv_banner);
        final TextView tvArticleTitle = itemView.findViewById(R.id.tvArticleTitle);
        final TextView tvArticleTime = itemView.findViewById(R.id.tvArticleTime);
        final TextView tvArticleLike = itemView.findViewById(R.id.tvArticleLike);
        final TextView tvArticleComment = itemView.findViewById(R.id.tvArticleComment);

        // The ic_default mipmap is passed to GlideUtils along with the URL.
        GlideUtils.setImageWithUrl(itemView.getContext(), data.titleLargeImageUrl, ivBanner, R.mipmap.ic_default);
        tvArticleTitle.setText(data.title);
        tvArticleTime.setText(data.createTime);
        // The counts go through String.valueOf because TextView.setText(int) treats a number as a
        // string resource id. For example, 7 likes would otherwise look up resource 7.
        tvArticleLike.setText(String.valueOf(data.likesNumber));
        tvArticleComment.setText(String.valueOf(data.commentsNumber));
    }
}
