/*
 * Binds share records. Each row shows the total, usable and obtained counts, the status and type
 * names, and the creation time cut to its first ten characters.
 */
package com.bralavan.wine.ui.dataflow.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.MyRecordBean;

import java.util.List;

public class MyRecordAdapter extends BaseQuickAdapter<MyRecordBean.BodyBean.DataBean, BaseViewHolder> {
    public MyRecordAdapter(List<MyRecordBean.BodyBean.DataBean> list) {
        super(R.layout.item_myrecord_adapter, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRecordBean.BodyBean.DataBean bean) {

        // Only the usable and obtained counts get the 份 unit suffix. The total count is shown
        // bare.
        helper.setText(R.id.tv_fene,bean.ShareNum+"");
        helper.setText(R.id.tv_keyongfene,bean.UsableNum+"份");
        helper.setText(R.id.tv_yihuodefene,bean.GetNum+"份");
        helper.setText(R.id.tv_status,bean.ShareStatusTypeName);
        helper.setText(R.id.tv_type,bean.ShareUserTypeName);
        // CreatedOn must have at least ten characters, or substring throws. Only the leading
        // ten-character part is kept.
        helper.setText(R.id.tv_time,bean.CreatedOn.substring(0,10));
    }
}
