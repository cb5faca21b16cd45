/*
 * Binds each seckill goods row: name, a count with a V suffix, a price formatted by
 * NumberUtils.getTwoNumStr, the sales count and the image. It then sets the state badge, percent
 * label and progress bar from scheduleState. States 0, 1 and 2 each choose a badge background and
 * which of the three views are visible, and any other value hides all three.
 */
package com.bralavan.wine.ui.main.sec_kill;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.SeckillGoodsBean;
import com.bralavan.wine.utils.NumberUtils;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.List;

public class SecKillGoodsListAdapter extends BaseQuickAdapter<SeckillGoodsBean.ContentBean, BaseViewHolder> {

    // scheduleState：0 未开始，1 进行中，2 已抢光
    public SecKillGoodsListAdapter(List<SeckillGoodsBean.ContentBean> data) {
        super(R.layout.item_seckill_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeckillGoodsBean.ContentBean item) {
        helper.setText(R.id.tv_goodsName, item.goodsName)
                .setText(R.id.tv_vnum, String.format("%sV", item.vnum))
                .setText(R.id.tv_goodsPrice, String.format("¥%s", NumberUtils.getTwoNumStr(item.seckillGoodsPrice)))
                .setText(R.id.tv_goodsSaleNum, String.format("销量:%s", item.goodsSaleNum));
        GlideUtils.setImageWithUrl(helper.itemView.getContext(), item.imageUrl, (ImageView) helper.getView(R.id.iv_imageSrc));

        // Registers the row root for item-child long clicks, which the adapter reports to its
        // OnItemChildLongClickListener.
        helper.addOnLongClickListener(R.id.rootView);
        ProgressBar progressbar = helper.getView(R.id.progressbar);
        // Each branch sets all three visibilities explicitly because a recycled row keeps whatever
        // the previous item set.
        if (item.scheduleState == 0) {
            helper.getView(R.id.tv_state).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_percent).setVisibility(View.INVISIBLE);
            helper.getView(R.id.progressbar).setVisibility(View.INVISIBLE);
            helper.setBackgroundRes(R.id.tv_state, R.mipmap.bg_sec_kill_before);
        } else if (item.scheduleState == 1) {
            helper.getView(R.id.tv_state).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_percent).setVisibility(View.VISIBLE);
            helper.getView(R.id.progressbar).setVisibility(View.VISIBLE);
            progressbar.setProgress(item.salesPercentage);
            // At exactly 100 the row shows the sold-out badge and text even though scheduleState
            // is still 1. A salesPercentage of 37 instead shows the in-progress badge and a label
            // ending in 37%, since %% prints a literal percent sign.
            if (item.salesPercentage == 100) {
                helper.setBackgroundRes(R.id.tv_state, R.mipmap.bg_sec_kill_finsh);
                helper.setText(R.id.tv_percent, String.format("%s件已抢光", item.goodsSaleNum));
            } else {
                helper.setBackgroundRes(R.id.tv_state, R.mipmap.bg_sec_kill_ing);
                helper.setText(R.id.tv_percent, String.format("已售%s%%", item.salesPercentage));
            }
        } else if (item.scheduleState == 2) {
            helper.getView(R.id.tv_state).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_percent).setVisibility(View.VISIBLE);
            helper.getView(R.id.progressbar).setVisibility(View.VISIBLE);
            // Fills the bar to its maximum whatever that maximum is, since salesPercentage is not
            // used in this state.
            progressbar.setProgress(progressbar.getMax());
            helper.setBackgroundRes(R.id.tv_state, R.mipmap.bg_sec_kill_finsh);
            helper.setText(R.id.tv_percent, String.format("%s件已抢光", item.goodsSaleNum));
        } else {
            helper.getView(R.id.tv_state).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_percent).setVisibility(View.INVISIBLE);
            helper.getView(R.id.progressbar).setVisibility(View.INVISIBLE);
        }
    }
}
