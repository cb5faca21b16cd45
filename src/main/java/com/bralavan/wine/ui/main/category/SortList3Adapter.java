/*
 * Renders a category row with its name and a picture loaded from appImageUrl.
 */
package com.bralavan.wine.ui.main.category;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.CategoryResponseBean;
import com.bralavan.wine.utils.glide.GlideUtils;

public class SortList3Adapter extends BaseQuickAdapter<CategoryResponseBean.CategoryResponse, BaseViewHolder> {

    /**
     * Package-private, so only classes in this package can create it; it always uses the
     * layout_item_sort3 row layout.
     */
    SortList3Adapter() {
        super(R.layout.layout_item_sort3);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CategoryResponseBean.CategoryResponse item) {
        helper.setText(R.id.tv_label, item.categoryName);
        GlideUtils.setImageWithUrl(helper.itemView.getContext(), item.appImageUrl, (ImageView) helper.getView(R.id.iv_pic));
    }
}
