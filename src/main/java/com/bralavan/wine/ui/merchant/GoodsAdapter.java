/*
 * Binds search-result entries to list rows in one of three layouts: two goods layouts and one
 * store layout. The constructor maps each view type to its row layout, and convert fills the row
 * for whichever type the holder was created with. Only the grid goods row also shows a
 * shelf-status badge. When the goods are not yet listed, a tap on that badge is reported through
 * the adapter's child-click callback.
 */
package com.bralavan.wine.ui.merchant;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.SearchResponse;
import com.bralavan.wine.ui.search.SearchEnum;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.List;

/**
 * The three int constants are the view types registered with addItemType. An entry whose item type
 * matches none of them gets no binding in convert.
 */
public class GoodsAdapter extends BaseMultiItemQuickAdapter<SearchResponse.ContentBean, BaseViewHolder> {
    public static final int ITEM_GOODS_GRID = 1;
    public static final int ITEM_GOODS_VERTICAL = 2;
    public static final int ITEM_STORE = 3;

    private int mViewType = ITEM_GOODS_GRID;

    private final SearchEnum mSearchEnum;

    /**
     * Registers each view type with its row layout before any binding happens, then keeps the
     * caller's SearchEnum in mSearchEnum.
     */
    public GoodsAdapter(List<SearchResponse.ContentBean> data, SearchEnum searchEnum) {
        super(data);
        addItemType(ITEM_GOODS_GRID, R.layout.item_goods_grid);
        addItemType(ITEM_GOODS_VERTICAL, R.layout.item_goods_vertical);
        addItemType(ITEM_STORE, R.layout.item_store);
        mSearchEnum = searchEnum;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResponse.ContentBean item) {
        switch (helper.getItemViewType()) {
            case ITEM_GOODS_GRID:
                // setGone shows the second-hand tag only when secondHand is true. The V count
                // shows only for vnum 0 or above, so a negative vnum hides it even though its text
                // is still set. For example, vnum 5 reads "5V" and goodsPrice 128 reads "¥128".
                helper.setGone(R.id.tv_second_label, item.secondHand)
                        .setText(R.id.tv_goodsName, item.goodsName)
                        .setText(R.id.tv_goodsPrice, String.format("¥%s", item.goodsPrice))
                        .setGone(R.id.tv_vnum, item.vnum >= 0)
                        .setText(R.id.tv_vnum, String.format("%sV", item.vnum))
                        .setText(R.id.tv_goodsSaleNum, String.format("销量%s", item.goodsSaleNum));
                GlideUtils.setImageWithUrl(helper.itemView.getContext(), item.imageSrc, (ImageView) helper.getView(R.id.iv_imageSrc));
                showGoodStatus(helper, item);
                break;
            // Same bindings as the grid row, but without the shelf-status badge.
            case ITEM_GOODS_VERTICAL:
                helper.setGone(R.id.tv_second_label, item.secondHand)
                        .setText(R.id.tv_goodsName, item.goodsName)
                        .setGone(R.id.tv_vnum, item.vnum >= 0)
                        .setText(R.id.tv_goodsPrice, String.format("¥%s", item.goodsPrice))
                        .setText(R.id.tv_vnum, String.format("%sV", item.vnum))
                        .setText(R.id.tv_goodsSaleNum, String.format("销量%s", item.goodsSaleNum));
                GlideUtils.setImageWithUrl(helper.itemView.getContext(), item.imageSrc, (ImageView) helper.getView(R.id.iv_imageSrc));
                break;
            // Store rows reuse the iv_imageSrc id for the store banner and show the collector
            // count; for example, storeCollect 12 reads "12人收藏".
            case ITEM_STORE:
                helper.setText(R.id.tv_storeName, item.storeName)
                        .setText(R.id.tv_collect, String.format("%s人收藏", item.storeCollect));
                GlideUtils.setImageWithUrl(helper.itemView.getContext(), item.storeBannerUrl, (ImageView) helper.getView(R.id.iv_imageSrc));
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the badge state from inStore. Listed rows get grey text on a light background and no
     * click registration. Other rows get white text on red, and tv_shelves is registered for the
     * adapter's item-child click callback.
     */
    private void showGoodStatus(BaseViewHolder helper, SearchResponse.ContentBean item) {
        if (item.inStore) {
            helper.setText(R.id.tv_shelves, "已上架")
                    .setTextColor(R.id.tv_shelves, mContext.getColor(R.color.tv_black_666666))
                    .setBackgroundRes(R.id.tv_shelves, R.drawable.shape_rect_25_gradient_eb);
        } else {
            helper.addOnClickListener(R.id.tv_shelves).setText(R.id.tv_shelves, "上架")
                    .setTextColor(R.id.tv_shelves, Color.WHITE)
                    .setBackgroundRes(R.id.tv_shelves, R.drawable.shape_rect_25_gradient_red_ffec1555);
        }
    }
}
