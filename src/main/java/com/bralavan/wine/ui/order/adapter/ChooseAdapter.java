/*
 * Binds each ChooseBean to a row showing its text and a SwitchView whose state is set from isCheck
 * on every bind, so a recycled row takes the current item's state rather than keeping the previous
 * one.
 */
package com.bralavan.wine.ui.order.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.ChooseBean;
import com.bralavan.wine.view.SwitchView;

import java.util.List;

public class ChooseAdapter extends BaseQuickAdapter<ChooseBean, BaseViewHolder> {

    public ChooseAdapter(int layoutResId, @Nullable List<ChooseBean> data) {
        super(R.layout.item_choose, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseBean item) {
        helper.setText(R.id.addContentTv, item.value);

        SwitchView sv = helper.getView(R.id.sv);
        sv.initState(item.isCheck);
    }

}
