/*
 * Binds complaint rows. Each row shows the accused party's name, the complaint state text, the
 * goods image, name and quantity, and the complaint id, content and time. One action button is
 * chosen by complainState. The chat icon is hidden on every row.
 */
package com.bralavan.wine.ui.mine.store.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.UNI02ComplaintBean;
import com.bralavan.wine.view.helper.GlideEngine;

import java.util.List;

public class UNI02Complaint0rderListAdapter extends BaseQuickAdapter<UNI02ComplaintBean.BodyBean, BaseViewHolder> {
    public UNI02Complaint0rderListAdapter(@Nullable List<UNI02ComplaintBean.BodyBean> data) {
        super(R.layout.item_uni02_complaint_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02ComplaintBean.BodyBean item) {
        helper.setText(R.id.tv_buyername, item.accusedName);
        helper.getView(R.id.iv_talk).setVisibility(View.GONE);
        helper.setText(R.id.tv_dingdanshuaxian, item.complainStateName);

        GlideEngine.createGlideEngine().loadImage(mContext, item.imageSrc, (ImageView) helper.getView(R.id.iv_goodsicon));
        helper.setText(R.id.tv_goods_name, item.goodsName);
        helper.setText(R.id.tv_goods_num, String.format("x%d", item.buyNum));
        helper.getView(R.id.tv_goods_sku).setVisibility(View.GONE);

        // commonId is printed with %d, so it must be an integer type; for example, 1024 shows as
        // "1024".
        helper.setText(R.id.tv_tousubianhao, String.format("%d", item.commonId));
        helper.setText(R.id.tv_tousuzhuti, item.accuserContent);
        helper.setText(R.id.tv_tousushijian, item.accuserTime);
        
        // State 20 shows the appeal label, 30 and 40 show the start-conversation label, and any
        // other state hides cd_left. Setting it in every branch keeps recycled rows from showing a
        // stale button.
        if (item.complainState == 20) {
            helper.getView(R.id.cd_left).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_left, "申诉");
        } else if(item.complainState == 30||item.complainState == 40){
            helper.getView(R.id.cd_left).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_left, "发起对话");
        }else {
            helper.getView(R.id.cd_left).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.cd_left);
        // cd_right is registered here, but its visibility is never set in this adapter, so it
        // appears only as the item layout defines it.
        helper.addOnClickListener(R.id.cd_right);
    }
}
