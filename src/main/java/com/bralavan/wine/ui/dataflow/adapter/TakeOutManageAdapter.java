/*
 * Binds shop entries. Each row shows the entry's name as text and its picSrc as a background
 * resource on the image view.
 */
package com.bralavan.wine.ui.dataflow.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.ShopInnerBean;

import java.util.List;

public class TakeOutManageAdapter extends BaseQuickAdapter<ShopInnerBean, BaseViewHolder> {
    public TakeOutManageAdapter(List<ShopInnerBean> list) {
        super(R.layout.item_take_out_manage, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopInnerBean item) {
        // picSrc is passed as a drawable resource id, so it must hold a valid resource.
        helper.setText(R.id.tvText,item.name)
                .setBackgroundRes(R.id.ivImage,item.picSrc);
    }
}
