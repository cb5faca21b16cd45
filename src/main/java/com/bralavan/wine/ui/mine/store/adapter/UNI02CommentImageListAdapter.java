/*
 * Shows each image URL of a comment as a thumbnail loaded through GlideEngine. Tapping a thumbnail
 * hands its URL and ImageView to PhotoUtil.CheckBigPhoto.
 */
package com.bralavan.wine.ui.mine.store.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.utils.PhotoUtil;
import com.bralavan.wine.view.helper.GlideEngine;

import java.util.List;

public class UNI02CommentImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public UNI02CommentImageListAdapter(@Nullable List<String> data) {
        super(R.layout.item_image_pingjia, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.image);
        GlideEngine.createGlideEngine().loadImage(mContext, item, image);
        // mContext is cast to Activity when the image is tapped, so the RecyclerView hosting this
        // adapter must have an Activity context, or the click throws ClassCastException.
        image.setOnClickListener(v -> {
            PhotoUtil.CheckBigPhoto((Activity) mContext, item, image);
        });
    }
}
