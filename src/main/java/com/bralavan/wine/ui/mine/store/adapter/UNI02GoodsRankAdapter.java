/*
 * Ranks goods by list position. Rows 0 to 2 show a medal image and every later row shows its
 * one-based number, alongside the goods name and price.
 */
package com.bralavan.wine.ui.mine.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.UNI02GoodsRankBean;

import java.util.List;

public class UNI02GoodsRankAdapter extends BaseQuickAdapter<UNI02GoodsRankBean.BodyBean.ListBean, BaseViewHolder> {
    public UNI02GoodsRankAdapter(@Nullable List<UNI02GoodsRankBean.BodyBean.ListBean> data) {
        super(R.layout.item_goods_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02GoodsRankBean.BodyBean.ListBean item) {
        helper.setText(R.id.tv_name, item.goodsName);
        helper.setText(R.id.tv_num, String.format("%s", item.price));
        ImageView iv_rank = helper.getView(R.id.iv_rank);
        TextView tv_rank = helper.getView(R.id.tv_rank);
        // getAdapterPosition() is the holder's position in the adapter, so the first three rows
        // always get the three images, whatever the data order.
        if (helper.getAdapterPosition() == 0) {
            iv_rank.setImageResource(R.mipmap.paiming_img_diyi);
            iv_rank.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
        }  else if (helper.getAdapterPosition() == 1) {
            iv_rank.setImageResource(R.mipmap.paiming_img_dier);
            iv_rank.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
        } else if (helper.getAdapterPosition() == 2) {
            iv_rank.setImageResource(R.mipmap.paiming_img_disan);
            iv_rank.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);

        }else {
            // The rank is one-based, so position 3 shows "4". Each branch sets the visibility of
            // both views, so a recycled medal row does not keep its image.
            tv_rank.setText(String.format("%d", helper.getAdapterPosition()+ 1));
            iv_rank.setVisibility(View.GONE);
            tv_rank.setVisibility(View.VISIBLE);
        }


    }
}
