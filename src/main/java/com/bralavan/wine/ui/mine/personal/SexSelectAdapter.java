/*
 * Draws each SexSelectBean as a row with its name and a check mark shown only while isSelect is
 * true. The caller chooses the row layout.
 */
package com.bralavan.wine.ui.mine.personal;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.SexSelectBean;

import java.util.List;

/**
 * The sex choices of UpdateInfoEditActivity: the name, and a mark on the selected row.
 */
public class SexSelectAdapter extends BaseQuickAdapter<SexSelectBean, BaseViewHolder> {

    public SexSelectAdapter(int layoutResId, List<SexSelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SexSelectBean item) {
        // setVisible in this adapter library hides with INVISIBLE rather than GONE, so unselected
        // rows keep the mark's space.
        helper.setText(R.id.tv_sex, item.sexName)
                .setVisible(R.id.iv_selected, item.isSelect);
    }
}
