/*
 * Renders cart items in the separate item_shop_cart_goods_invalide layout with only a rounded
 * image and the goods name. It has none of the selection, quantity, swipe or click handling of
 * ShopCartInnerAdapter. The layout is fixed whatever layoutResId is passed. If the image load or a
 * view lookup throws, the exception is printed and the row stays partly bound.
 */
package com.bralavan.wine.ui.cart;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.ShopCartListResponse;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.List;

public class ShopCartInnerSoldOutAdapter extends BaseQuickAdapter<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity, BaseViewHolder> {
    ShopCartListResponse.DatasEntity.CartStoreVoListEntity parentData;

    public ShopCartInnerSoldOutAdapter(int layoutResId, List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> data) {
        super(R.layout.item_shop_cart_goods_invalide, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity item) {
        try {
            ImageView goodsImage = helper.getView(R.id.iv_goods_image);
            GlideUtils.setImageRadius(mContext, item.imageSrc, goodsImage);
            //商品名称
            helper.setText(R.id.tv_good_name, item.goodsName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
