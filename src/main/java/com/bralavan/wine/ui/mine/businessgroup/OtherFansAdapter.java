/*
 * Draws one row per member in another member's fan or follow list: the nickname as text and the
 * avatar loaded through GlideUtils. The avatar is registered as a child click target, so taps on
 * it reach the fragment's OnItemChildClickListener.
 */
package com.bralavan.wine.ui.mine.businessgroup;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.FansResponse;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.List;

/**
 * 他人的粉丝列表,他人的关注 item
 */
public class OtherFansAdapter extends BaseQuickAdapter<FansResponse.ContentBean, BaseViewHolder> {


    /**
     * Package-private, so only classes in this package can create the adapter; the list passed in
     * becomes its starting data.
     */
    OtherFansAdapter(List<FansResponse.ContentBean> data) {
        super(R.layout.item_group_fans_other, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FansResponse.ContentBean item) {
        helper.setText(R.id.tv_nick_name, item.memberName)
                .addOnClickListener(R.id.iv_avatar);
        GlideUtils.setImageHeader(helper.itemView.getContext(), item.avatar, (ImageView) helper.getView(R.id.iv_avatar));
    }
}
