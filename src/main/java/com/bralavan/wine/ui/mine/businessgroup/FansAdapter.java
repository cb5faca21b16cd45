/*
 * Fills one row: name, mobile and avatar come from the item, and the group type chosen at
 * construction decides whether the phone or the follow button shows. Taps on either are registered
 * as child clicks for the list's listener to handle.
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
 * 我的商群 / 粉丝 / 关注 item: the business group shows the phone to call, fans and follows a
 * follow button (ll_guanzhu) that reads the follow flag.
 */
public class FansAdapter extends BaseQuickAdapter<FansResponse.ContentBean, BaseViewHolder> {

    /**
     * Fixed per adapter, so every row in one list uses the same mode.
     */
    private final GroupType mGroupType;

    FansAdapter(GroupType groupType, List<FansResponse.ContentBean> data) {
        super(R.layout.item_group_fans, data);
        mGroupType = groupType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FansResponse.ContentBean item) {
        boolean group = mGroupType == GroupType.商群;
        // setGone's flag here means visible: in 商群 mode tv_mobile shows and ll_guanzhu is gone,
        // and for any other type the reverse. The label reads 已关注 when follow is true, otherwise
        // 关注.
        helper.setText(R.id.tv_nick_name, item.memberName)
                .setText(R.id.tv_mobile, item.mobile)
                .setGone(R.id.tv_mobile, group)
                .setGone(R.id.ll_guanzhu, !group)
                .setText(R.id.tv_guanzhu, item.follow ? "已关注" : "关注")
                .addOnClickListener(R.id.ll_guanzhu, R.id.tv_mobile);
        GlideUtils.setImageHeader(helper.itemView.getContext(), item.avatar, (ImageView) helper.getView(R.id.iv_avatar));
    }
}
