/*
 * Lists a store's bound categories, one row per binding, with the names of the three category
 * levels in tv_yiji, tv_erji and tv_sanji.
 */
package com.bralavan.wine.ui.mine.store.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.UNI02StoreSettingBean;

import java.util.List;

public class UNI02CategoryTableAdapter extends BaseQuickAdapter<UNI02StoreSettingBean.BodyBean.StoreBindCategoryListBean, BaseViewHolder> {
    public UNI02CategoryTableAdapter(@Nullable List<UNI02StoreSettingBean.BodyBean.StoreBindCategoryListBean> data) {
        super(R.layout.item_uni02_table_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02StoreSettingBean.BodyBean.StoreBindCategoryListBean item) {
        TextView tv_yiji = helper.getView(R.id.tv_yiji);
        TextView tv_erji = helper.getView(R.id.tv_erji);
        TextView tv_sanji = helper.getView(R.id.tv_sanji);
        tv_yiji.setText(item.categoryName1);
        tv_erji.setText(item.categoryName2);
        tv_sanji.setText(item.categoryName3);

        // Taps on tv_shanchu reach the adapter's item-child click listener with the row position.
        // The row itself is not removed here, so any removal is left to that listener.
        helper.addOnClickListener(R.id.tv_shanchu);
    }
}
