/*
 * Binds one evaluated goods row: image, name, specs, score and text. The "查看详情" view
 * tv_look_evaluate is registered as a child click for the host.
 */
package com.bralavan.wine.ui.order.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.AddAgainPageBean;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.List;

/**
 * 查看评价: one evaluated goods item per row, its score and text; "查看详情" opens the whole review.
 */
public class ViewCommandOrderAdapter extends BaseQuickAdapter<AddAgainPageBean.EvaluateGoodsOrderVoListBean, BaseViewHolder> {

    public ViewCommandOrderAdapter(int layoutResId, List<AddAgainPageBean.EvaluateGoodsOrderVoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddAgainPageBean.EvaluateGoodsOrderVoListBean item) {
        // The image is loaded before the texts are set; both come from the same item.
        GlideUtils.setImageWithUrl(mContext, item.imageSrc, (ImageView) helper.getView(R.id.imageView1));
        // The score is put into a fixed label as is, so a score of 4 shows "评分：4" and a null score
        // shows "评分：null".
        helper.setText(R.id.tv_title, item.goodsName)
                .setText(R.id.tv_spec, item.goodsFullSpecs)
                .setText(R.id.tv_score, String.format("评分：%s", item.scores))
                .setText(R.id.tv_content, item.evaluateContent)
                .addOnClickListener(R.id.tv_look_evaluate);
    }
}
