package com.bralavan.wine.ui.order.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.List;

/**
 * The uploaded photos of a refund application, each with a delete button; the camera button sits
 * outside the list.
 */
public class RefoundCommandOrderInnerPicAdpter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RefoundCommandOrderInnerPicAdpter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.iv_delete);
        GlideUtils.setImageWithUrl(mContext, item, helper.getView(R.id.iv_add));
    }
}
