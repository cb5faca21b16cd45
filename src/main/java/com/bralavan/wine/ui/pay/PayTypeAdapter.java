/*
 * Binds each PayTypeBean to a payment-method row: its name, an icon loaded from IconUrl through
 * GlideUtils, and a SwitchView set from isSelected.
 */
package com.bralavan.wine.ui.pay;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.PayTypeBean;
import com.bralavan.wine.utils.glide.GlideUtils;
import com.bralavan.wine.view.SwitchView;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {
    public PayTypeAdapter() {
        super(R.layout.layout_item_pay_type);
    }
    @Override
    protected void convert(BaseViewHolder helper, PayTypeBean item) {
        helper.setText(R.id.tv_pay_name,item.Name);
                ImageView ivIcon = helper.getView(R.id.iv_icon);
                final SwitchView svState = helper.getView(R.id.sv_wx);
                // The switch is set from the item on every bind because rows are recycled and
                // would otherwise keep another item's state.
                svState.initState(item.isSelected);
                GlideUtils.setImageWithUrl(helper.itemView.getContext(), item.IconUrl, ivIcon);
    }
}
