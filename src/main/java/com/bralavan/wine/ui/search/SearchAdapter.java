/*
 * Binds search results in a multi-type list where each ContentBean supplies its own view type.
 * Types 1 and 2 are goods cards (grid or vertical layout) sharing one binding, and type 3 is a
 * store card. Goods cards show the name, a ¥ price, the V number, the sales count, a second-hand
 * badge and a shelve button. The button's look depends on SearchFragment.isFromCategory and the
 * item's inStore flag.
 */
package com.bralavan.wine.ui.search;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.SearchResponse;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.List;

public class SearchAdapter extends BaseMultiItemQuickAdapter<SearchResponse.ContentBean, BaseViewHolder> {
    public static final int ITEM_GOODS_GRID = 1;
    public static final int ITEM_GOODS_VERTICAL = 2;
    public static final int ITEM_STORE = 3;

    private final SearchEnum mSearchEnum;
    private int mViewType = ITEM_GOODS_GRID;

    SearchAdapter(List<SearchResponse.ContentBean> data, SearchEnum searchEnum) {
        super(data);
        addItemType(ITEM_GOODS_GRID, R.layout.item_goods_grid);
        addItemType(ITEM_GOODS_VERTICAL, R.layout.item_goods_vertical);
        addItemType(ITEM_STORE, R.layout.item_store);
        this.mSearchEnum = searchEnum;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResponse.ContentBean item) {
        switch (helper.getItemViewType()) {
            case ITEM_GOODS_GRID:
            case ITEM_GOODS_VERTICAL:
                // Clicks on tv_shelves go to the adapter's child click listener. Example: price 99
                // shows "¥99" and vnum 5 shows "5V". The V number appears only when vnum >= 0, and
                // the badge only for second-hand items.
                helper.addOnClickListener(R.id.tv_shelves)
                        .setText(R.id.tv_goodsName, item.goodsName)
                        .setText(R.id.tv_goodsPrice, String.format("¥%s", item.goodsPrice))
                        .setText(R.id.tv_vnum, String.format("%sV", item.vnum))
                        .setGone(R.id.tv_vnum, item.vnum >= 0)
                        .setText(R.id.tv_goodsSaleNum, String.format("销量%s", item.goodsSaleNum))
                        .setGone(R.id.tv_second_label, item.secondHand)
                        .setBackgroundRes(R.id.tv_shelves, SearchFragment.isFromCategory && item.inStore
                                ? R.drawable.shape_rect_25_gradient_d3
                                : R.drawable.shape_rect_25_gradient_red_ffec1555)
                        .setText(R.id.tv_shelves, SearchFragment.isFromCategory && item.inStore ? "已上架" : "上架");
                GlideUtils.setImageWithUrl(helper.itemView.getContext(), item.imageSrc, (ImageView) helper.getView(R.id.iv_imageSrc));
                break;
            case ITEM_STORE:
                helper.setText(R.id.tv_storeName, item.storeName)
						.setText(R.id.tv_collect, String.format("%s人收藏", item.storeCollect));
                GlideUtils.setImageWithUrl(helper.itemView.getContext(), item.storeAvatarUrl, (ImageView) helper.getView(R.id.iv_imageSrc));
                break;
        }
    }

}
