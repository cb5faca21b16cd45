/*
 * Binds search-result goods into a multi-type list in which grid and vertical rows share one set
 * of bindings and differ only by layout. Each row shows name, price, V number, sales, a
 * second-hand label and a shelve button, whose look depends on the static
 * SearchFragment.isFromCategory flag and the item's inStore field.
 */
package com.bralavan.wine.ui.search.secondcategory;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.SearchResponse;
import com.bralavan.wine.ui.search.SearchFragment;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.List;

/**
 * 二级分类adapter
 */
public class SecondCategoryAdapter extends BaseMultiItemQuickAdapter<SearchResponse.ContentBean, BaseViewHolder> {

    public static final int ITEM_GOODS_GRID = 1;
    public static final int ITEM_GOODS_VERTICAL = 2;
    public static final int ITEM_STORE = 3;

    private int mViewType = ITEM_GOODS_GRID;

    SecondCategoryAdapter(List<SearchResponse.ContentBean> data) {
        super(data);
        // Each item's reported type picks one of these layouts.
        addItemType(ITEM_GOODS_GRID, R.layout.item_goods_grid);
        addItemType(ITEM_GOODS_VERTICAL, R.layout.item_goods_vertical);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResponse.ContentBean item) {

        // Both goods types fall through to the same case, and any other type leaves the row
        // unbound.
        switch (helper.getItemViewType()) {
            case ITEM_GOODS_GRID:
            case ITEM_GOODS_VERTICAL:
                // tv_shelves taps go to the adapter's child click listener. tv_vnum shows only
                // when vnum is 0 or more, so 5 gives "5V" and -1 hides it. When isFromCategory and
                // inStore are both true, the button reads 已上架 on the d3 background; otherwise it
                // reads 上架 on the red gradient.
                helper.addOnClickListener(R.id.tv_shelves)
                        .setText(R.id.tv_goodsName, item.goodsName)
                        .setText(R.id.tv_goodsPrice, String.format("¥%s", item.goodsPrice))
                        .setText(R.id.tv_vnum,  String.format("%sV", item.vnum))
                        .setGone(R.id.tv_vnum, item.vnum >= 0)
                        .setText(R.id.tv_goodsSaleNum, String.format("销量%s", item.goodsSaleNum))
                        .setGone(R.id.tv_second_label,item.secondHand)
                        .setBackgroundRes(R.id.tv_shelves,SearchFragment.isFromCategory && item.inStore?R.drawable.shape_rect_25_gradient_d3:R.drawable.shape_rect_25_gradient_red_ffec1555)
                        .setText(R.id.tv_shelves,SearchFragment.isFromCategory && item.inStore?"已上架":"上架")
                ;
                GlideUtils.setImageWithUrl(helper.itemView.getContext(), item.imageSrc, (ImageView) helper.getView(R.id.iv_imageSrc));
                break;
        }
    }


}
