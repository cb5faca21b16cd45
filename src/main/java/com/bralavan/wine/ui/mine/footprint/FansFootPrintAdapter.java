/*
 * Binds one fan's footprint card: name, follower count and real-name state. It also binds a follow
 * button whose text, colours, background and plus icon all depend on fans.follow, and a nested
 * list of the goods the fan browsed. Taps on the check-more and follow views are registered as
 * child clicks for the fragment to handle. After a follow call, the fragment uses changeFollow to
 * flip the flag and redraw the row.
 */
package com.bralavan.wine.ui.mine.footprint;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.FansFootPrintResponse.ContentBean;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.List;

public class FansFootPrintAdapter extends BaseQuickAdapter<ContentBean,BaseViewHolder> {

    FansFootPrintAdapter(List<ContentBean> data) {
        super(R.layout.item_fans_footprint,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentBean item) {
        ContentBean.FansBean fans = item.fans;
        List<ContentBean.GoodsListBean> goodsList = item.goodsList;
        // A verified fan shows trueName; any other fan shows "尚未实名" in the same colour the follow
        // button uses when not followed.
        helper.addOnClickListener(R.id.ll_check_more).addOnClickListener(R.id.ll_guanzhu)
                .setText(R.id.tv_nick_name, fans.memberName)
                .setText(R.id.tv_follow_num,String.format("粉丝数：%s",fans.followNum))
                .setText(R.id.tv_real,fans.real?fans.trueName:"尚未实名")
                .setTextColor(R.id.tv_real, Color.parseColor(fans.real?"#FF999999":"#FFC60005"))
                .setGone(R.id.iv_plus,!fans.follow)
                .setText(R.id.tv_guanzhu,fans.follow?"取消关注":"关注")
                .setTextColor(R.id.tv_guanzhu,Color.parseColor(fans.follow?"#FF999999":"#FFC60005"))
                .setBackgroundRes(R.id.ll_guanzhu,fans.follow?R.drawable.shape_rect_stroke_ffcc:R.drawable.shape_rect_stroke_ffc6);


        ImageView ivPlus = helper.getView(R.id.iv_plus);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        ivPlus.setColorFilter(Color.parseColor("#FFC60005"));
        ivArrow.setColorFilter(Color.parseColor("#FFC60005"));

        // A new LinearLayoutManager and GoodsBrowserAdapter are made on every bind, so a recycled
        // row never keeps the previous card's goods.
        Context context = helper.itemView.getContext();
        GlideUtils.setImageWithUrl(context,fans.avatar,helper.getView(R.id.iv_avatar));
        RecyclerView innerRecycler = helper.getView(R.id.inner_recycler);
        innerRecycler.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
        GoodsBrowserAdapter goodsBrowserAdapter = new GoodsBrowserAdapter();
        innerRecycler.setAdapter(goodsBrowserAdapter);
        goodsBrowserAdapter.setNewData(goodsList);


    }
    /**
     * Updates the model in place and calls notifyItemChanged, so convert runs again for that row
     * only. position must be a valid index into getData().
     */
    public void changeFollow(boolean isFollow,int position){
        ContentBean contentBean = getData().get(position);
        contentBean.fans.follow = isFollow;
        notifyItemChanged(position);
    }

}
