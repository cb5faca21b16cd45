/*
 * Binds one favourite-store entry to a row: the logo loaded from its URL, the store name, and
 * storeCollect formatted into "%s人收藏".
 */
package com.bralavan.wine.ui.mine.favorate;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.MyFavoriteStoreResponse;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.List;

public class MyFavoriteStoreListAdapter extends BaseQuickAdapter<MyFavoriteStoreResponse.StoreFavListEntity, BaseViewHolder> {

    public MyFavoriteStoreListAdapter(List<MyFavoriteStoreResponse.StoreFavListEntity> data) {
        super(R.layout.item_myfav_store, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFavoriteStoreResponse.StoreFavListEntity item) {
        GlideUtils.setImageWithUrl(mContext, item.store.storeLogoUrl, (ImageView) helper.getView(R.id.img_store));
        helper.setText(R.id.tv_store_name, item.store.storeName);
        helper.setText(R.id.tv_fav, String.format("%s人收藏", item.storeCollect));
        // Registers the go-to-shop button so that the fragment's item-child click listener
        // receives taps on it.
        helper.addOnClickListener(R.id.tv_goshop);
    }
}
