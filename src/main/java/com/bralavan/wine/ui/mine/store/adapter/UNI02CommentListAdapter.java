/*
 * Renders buyer comments. Each row has a reply-button label taken from the comment state, plus the
 * avatar, name, time, star rating, text, goods name and full specs. An optional three-column grid
 * of comment images is built with UNI02CommentImageListAdapter. Taps on tv_huifu go to the
 * adapter's item-child click listener.
 */
package com.bralavan.wine.ui.mine.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.UNI02CommentBean;
import com.bralavan.wine.view.helper.GlideEngine;

import java.util.List;

public class UNI02CommentListAdapter extends BaseQuickAdapter<UNI02CommentBean.BodyBean, BaseViewHolder> {
    public UNI02CommentListAdapter(@Nullable List<UNI02CommentBean.BodyBean> data) {
        super(R.layout.item_uni02_pingjia_fragment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02CommentBean.BodyBean item) {
        // Any state containing "new" shows the reply label, and every other state shows the
        // already-replied label.
        if (item.state.contains("new")) {
            helper.setText(R.id.tv_huifu, "回复");
        } else {
            helper.setText(R.id.tv_huifu, "已回复");
        }
        GlideEngine.createGlideEngine().loadImage(mContext, item.avatarUrl, (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_username, item.memberName);
        helper.setText(R.id.tv_time, item.evaluateTime);
        RatingBar ratingBar = helper.getView(R.id.ratingbar_item);
        ratingBar.setRating(item.scores);
        helper.setText(R.id.tv_pingjia, item.content);
        helper.setText(R.id.tv_goodsname, item.goodsName);
        helper.setText(R.id.tv_goods_sku, item.goodsFullSpecs);
        helper.addOnClickListener(R.id.tv_huifu);

        RecyclerView recyclerView = helper.getView(R.id.rv_img);
        // The grid is rebuilt on every bind and hidden when the list is null or empty, so a
        // recycled row never keeps another comment's images. With 5 URLs it lays out two rows, of
        // 3 and 2.
        if (null != item.imagesUrlList && item.imagesUrlList.size() > 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(new UNI02CommentImageListAdapter(item.imagesUrlList));
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);

        }


    }
}
