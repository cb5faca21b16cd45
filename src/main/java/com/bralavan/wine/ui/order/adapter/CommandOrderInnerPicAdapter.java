/*
 * Binds the image slots of an upload grid. The string 0 marks the add-picture slot, which shows a
 * camera icon with its delete icon hidden; any other string is loaded as the picture, with delete
 * shown. Taps on iv_add and iv_delete go to the adapter's child click listener.
 */
package com.bralavan.wine.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.List;

public class CommandOrderInnerPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommandOrderInnerPicAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(R.layout.order_item_pic_inner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // A failure while binding, such as a null item failing the equals check, is printed, and
        // the row keeps whatever it showed before.
        try {
            helper.addOnClickListener(R.id.iv_add);

            helper.addOnClickListener(R.id.iv_delete);

            ImageView iv_delete = helper.getView(R.id.iv_delete);
            ImageView iv_add = helper.getView(R.id.iv_add);

            if (item.equals("0")) { //添加图片
                iv_delete.setVisibility(View.GONE);
                GlideUtils.setImageWithUrl(mContext,R.mipmap.ic_camara,iv_add);
                helper.addOnClickListener(R.id.iv_add);
            } else {
                iv_delete.setVisibility(View.VISIBLE);
                GlideUtils.setImageWithUrl(mContext,item,iv_add);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
