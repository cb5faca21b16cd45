/*
 * Shows each string as a rounded photo in img_photo of item_evaluate_photo, loaded through
 * GlideUtils.setImageRadius, one image per row and with no click handling.
 */
package com.bralavan.wine.ui.order.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.List;

public class EvaluateDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public EvaluateDetailsAdapter(@Nullable List<String> data) {
        super(R.layout.item_evaluate_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img_photo = helper.getView(R.id.img_photo);
        GlideUtils.setImageRadius(mContext,item,img_photo);
    }
}
