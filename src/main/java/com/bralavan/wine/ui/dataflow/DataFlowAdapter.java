/*
 * Binds one product row: the price, the PV value with a "V" suffix, and the picture loaded from
 * its URL with a default image. The reserve button is registered as a child click target that the
 * hosting activity handles.
 */
package com.bralavan.wine.ui.dataflow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.ui.dataflow.bean.ProductMixListBean;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.List;

public class DataFlowAdapter extends BaseQuickAdapter<ProductMixListBean, BaseViewHolder> {

    public DataFlowAdapter(List<ProductMixListBean> data) {
        super(R.layout.item_data_flow, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductMixListBean item) {
        helper.setText(R.id.tv_productPrice_value, String.valueOf(item.getProductPrice()));
        // The PV value gets a literal "V" appended, e.g. 120 is shown as "120V".
        helper.setText(R.id.tv_productPV_value, item.getProductPV() + "V");
        GlideUtils.setImageWithUrl(mContext, item.getPicURL(), helper.getView(R.id.iv_content), R.mipmap.ic_default_img);
        helper.addOnClickListener(R.id.tv_reserve);
    }
}
