/*
 * Shows a list of picked images, each row's string loaded into its image view through GlideEngine.
 * Taps on the row's delete and add views go to the adapter's child-click listener, set by the
 * screen that owns the list.
 */
package com.bralavan.wine.ui.dataflow.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.view.helper.GlideEngine;

import java.util.List;

public class ApplacationEPSImgAdpter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ApplacationEPSImgAdpter(List<String> list) {
        super(R.layout.item_espspport_chooseimg, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.iv_add);
        ImageView iv_add = (ImageView) helper.getView(R.id.iv_add);
        GlideEngine.createGlideEngine().loadImage(mContext,bean, iv_add);
    }
}
