/*
 * Renders the left-hand top-category rows, styling each row by its isChecked flag.
 */
package com.bralavan.wine.ui.main.category;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.CategoryResponseBean;

public class SortList1Adapter extends BaseQuickAdapter<CategoryResponseBean.CategoryResponse, BaseViewHolder> {

    public SortList1Adapter() {
        super(R.layout.layout_item_sort1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CategoryResponseBean.CategoryResponse item) {
        helper.setText(R.id.tv_label, item.categoryName);
        // A checked row gets a white background and a 15sp label; other rows get a light gray
        // background and a 13sp label. Both change together when SortFragment redraws the list.
        helper.getView(R.id.rootView).setBackgroundColor(Color.parseColor(item.isChecked ? "#FFFFFFFF" : "#FFF2F2F2"));
        TextView tv_label = helper.getView(R.id.tv_label);
        tv_label.setTextSize(item.isChecked ? 15 : 13);
    }
}
