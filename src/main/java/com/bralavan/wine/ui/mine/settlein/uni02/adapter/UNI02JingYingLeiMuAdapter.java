/*
 * Fills each row of the item_uni02_jingyingleimu_adapter layout with the name of one category from
 * the list given to the constructor, which becomes the adapter's data.
 */
package com.bralavan.wine.ui.mine.settlein.uni02.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.UNI02JingYingLeiMuBean;

import java.util.List;

public class UNI02JingYingLeiMuAdapter extends BaseQuickAdapter<UNI02JingYingLeiMuBean.BodyBean,
        BaseViewHolder> {
    private Context mContext;
    public UNI02JingYingLeiMuAdapter(List<UNI02JingYingLeiMuBean.BodyBean> data, Context context) {
        super(R.layout.item_uni02_jingyingleimu_adapter, data);

        this.mContext = context;

    }

    @Override
    public void setNewData(@Nullable List<UNI02JingYingLeiMuBean.BodyBean> data) {
        super.setNewData(data);
    }



    @Override
    protected void convert(BaseViewHolder helper, UNI02JingYingLeiMuBean.BodyBean item) {
        TextView tvJingyingleimu = helper.getView(R.id.tv_jingyingleimu);

        // The row shows only getCategoryName(); the category id stays on the item, where click
        // listeners read it by position.
        tvJingyingleimu.setText(item.getCategoryName());
    }
}
