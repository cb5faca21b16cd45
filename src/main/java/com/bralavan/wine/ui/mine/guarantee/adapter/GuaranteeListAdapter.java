/*
 * Renders each DanBaoDataBean.BodyBean as an item_guarantee row that shows only the member name.
 * The agree, refuse and detail cards are not handled here; they are registered as click targets
 * for the screen that owns the adapter.
 */
package com.bralavan.wine.ui.mine.guarantee.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.DanBaoDataBean;

import java.util.List;

/**
 * A guarantee request: the member who asks, with agree (cd_agree), refuse (cd_refuse) and detail (cd_detail).
 */
public class GuaranteeListAdapter extends BaseQuickAdapter<DanBaoDataBean.BodyBean, BaseViewHolder> {

    public GuaranteeListAdapter(List<DanBaoDataBean.BodyBean> data) {
        super(R.layout.item_guarantee, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DanBaoDataBean.BodyBean item) {
        // The three ids become child-click targets, so taps reach the host's item-child click
        // listener along with the row position.
        helper.setText(R.id.tv_member_name, item.memberName)
                .addOnClickListener(R.id.cd_agree, R.id.cd_refuse, R.id.cd_detail);
    }
}
