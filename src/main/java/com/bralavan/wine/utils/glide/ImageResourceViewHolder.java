/*
 * Banner item holder that loads each ad item's imageUrl field into banner_image, center-cropped
 * and then rounded by setCircleConnerImage.
 */
package com.bralavan.wine.utils.glide;

import android.view.View;
import android.widget.ImageView;

import com.bralavan.wine.R;
import com.bralavan.wine.bean.SpecialResponse;
import com.zhpan.bannerview.holder.ViewHolder;

public class ImageResourceViewHolder implements ViewHolder<SpecialResponse.ItemTypeAd> {
    private int roundCorner;

    public ImageResourceViewHolder(int roundCorner) {
        this.roundCorner = roundCorner;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gallery_banner;
    }

    @Override
    public void onBind(View itemView, SpecialResponse.ItemTypeAd data, int position, int size) {
        ImageView imageView = itemView.findViewById(R.id.banner_image);
        // The field is read directly and handed over without an empty check or host prefix, since
        // setCircleConnerImage does neither.
        GlideUtils.setCircleConnerImage(itemView.getContext(),data.imageUrl,imageView);
    }
}
