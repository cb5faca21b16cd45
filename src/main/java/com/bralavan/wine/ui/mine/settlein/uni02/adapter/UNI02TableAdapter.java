/*
 * Shows one row per chosen category path, with the first-, second- and third-level names in three
 * columns, and reports taps on each row's tv_shanchu view to the adapter's item-child click
 * listener.
 */
package com.bralavan.wine.ui.mine.settlein.uni02.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.UNI02TypeCallBackBean;

import java.util.List;

public class UNI02TableAdapter extends BaseQuickAdapter<UNI02TypeCallBackBean,
        BaseViewHolder> {
    private Context mContext;

    public UNI02TableAdapter(List<UNI02TypeCallBackBean> data, Context context) {
        super(R.layout.item_uni02_table_adapter, data);

        this.mContext = context;
    }



    @Override
    protected void convert(BaseViewHolder helper, UNI02TypeCallBackBean item) {
        TextView tvYiJi = helper.getView(R.id.tv_yiji);
        TextView tvErJi = helper.getView(R.id.tv_erji);
        TextView tvSanJi = helper.getView(R.id.tv_sanji);

        tvYiJi.setText(item.categoryName1);
        tvErJi.setText(item.categoryName2);
        tvSanJi.setText(item.categoryName3);

        // Registering tv_shanchu as a child click makes taps on it reach whatever listener is set
        // with setOnItemChildClickListener, along with the row position; this adapter does no
        // removal itself.
        helper.addOnClickListener(R.id.tv_shanchu);

    }
}
