/*
 * Renders each row of a store special as a multi-type list. Each row reports a view-type code, and
 * the constructor maps each code to a layout. convert then dispatches on that code to a handler.
 * Each handler parses the row's itemData JSON with the shared Gson and either binds a few fixed
 * ImageViews or fills a nested RecyclerView with a new StoreModeImgAdapter or ModeGoodsAdapter. Ad
 * taps route through toIntent to IntentActivityUtils. Because holders are recycled, every handler
 * re-sets its adapters, listeners and images on each bind.
 */
package com.bralavan.wine.ui.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.SpecialResponse;
import com.bralavan.wine.bean.updatebean.StoreItemListBean;
import com.bralavan.wine.net.NetConstant;
import com.bralavan.wine.ui.modeAdapter.ModeGoodsAdapter;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.IntentActivityUtils;
import com.bralavan.wine.utils.glide.GlideUtils;
import com.bralavan.wine.view.AutoScrollView;
import com.bralavan.wine.view.SpacesItemDecoration;

import java.util.List;

/**
 * 专题页适配器
 */
public class StoreSpecialAdapter extends BaseMultiItemQuickAdapter<StoreItemListBean,BaseViewHolder> {

    /**
     * One instance is shared by all handlers to parse the JSON text in each row's itemData.
     */
    private final Gson gson;

    /**
     * Several codes share the item_mode_recycler layout; they look different only because each has
     * its own handler, which picks a layout manager, column count and cell layout.
     */
    public StoreSpecialAdapter(List<StoreItemListBean> data) {
        super(data);
        gson = new Gson();
        addItemType(NetConstant.SpecialCode.TEXT, R.layout.item_mode_text);
        addItemType(NetConstant.SpecialCode.HOME1, R.layout.item_mode_recycler);
        addItemType(NetConstant.SpecialCode.HOME2,R.layout.item_mode_home2);
        addItemType(NetConstant.SpecialCode.HOME3,R.layout.item_mode_home3);
        addItemType(NetConstant.SpecialCode.HOME4,R.layout.item_mode_home4);
        addItemType(NetConstant.SpecialCode.HOME5,R.layout.item_mode_recycler);
        addItemType(NetConstant.SpecialCode.HOME6,R.layout.item_mode_recycler);
        addItemType(NetConstant.SpecialCode.HOME7,R.layout.item_mode_recycler);
        addItemType(NetConstant.SpecialCode.HOME8,R.layout.item_mode_recycler);
        addItemType(NetConstant.SpecialCode.HOME9,R.layout.item_mode_home9);
        addItemType(NetConstant.SpecialCode.HOME10,R.layout.item_mode_recycler);
        addItemType(NetConstant.SpecialCode.GOODS,R.layout.item_mode_recycler);
        addItemType(NetConstant.SpecialCode.GOODS1,R.layout.item_mode_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreItemListBean item) {
        // Logs each row's type and type text on every bind.
        DkLogUtils.e("itemTypeText",String.format("%s::%s",item.itemType,item.itemTypeText));
        // The switch is keyed on the holder's view type, not on the itemType string. A code with
        // no case binds nothing, and the holder keeps whatever it last showed.
        switch (helper.getItemViewType()) {
            case NetConstant.SpecialCode.TEXT:
                handlerTEXT(helper,item);
                break;
            case NetConstant.SpecialCode.HOME1:
                handlerHOME1(helper,item);
                break;
            case NetConstant.SpecialCode.HOME2:
                handlerHOME2(helper,item);
                break;
            case NetConstant.SpecialCode.HOME3:
                handlerHOME3(helper,item);
                break;
            case NetConstant.SpecialCode.HOME4:
                handlerHOME4(helper,item);
                break;
            case NetConstant.SpecialCode.HOME5:
                handlerHOME5(helper,item);
                break;
            // HOME6 and HOME10 use the same layout and handler.
            case NetConstant.SpecialCode.HOME6:
            case NetConstant.SpecialCode.HOME10:
                handlerHOME10(helper,item);
                break;
            case NetConstant.SpecialCode.HOME7:
                handlerHOME7(helper,item);
                break;
            case NetConstant.SpecialCode.HOME8:
                handlerHOME8(helper,item);
                break;
            case NetConstant.SpecialCode.HOME9:
                handlerHOME9(helper,item);
                break;
            case NetConstant.SpecialCode.GOODS:
                handlerGOODS(helper,item);
                break;
            case NetConstant.SpecialCode.GOODS1:
                handlerGOODS1(helper,item);
                break;
            case NetConstant.SpecialCode.NAV:
                handlerNAV(helper,item);
                break;
            case NetConstant.SpecialCode.SECKILL:
                handlerSECKILL(helper,item);
                break;
        }
    }

    /**
     * 公告
     * @param helper
     * @param item
     */
    private void handlerTEXT(BaseViewHolder helper, StoreItemListBean item) {
        AutoScrollView recyclerText = helper.getView(R.id.recycler);
        // Notices use the same ad shape as the image modules and are passed on with the row's
        // storeId.
        List<SpecialResponse.ItemTypeAd> typeTextList =
                gson.fromJson(item.itemData,
                        new com.google.gson.reflect.TypeToken<List<SpecialResponse.ItemTypeAd>>() {
                        }.getType());
        StoreModeTextAdapter adapter = new StoreModeTextAdapter(typeTextList, item.storeId);
        LinearLayoutManager lmTitle = new LinearLayoutManager(mContext);
        lmTitle.setOrientation(OrientationHelper.VERTICAL);
        recyclerText.setLayoutManager(lmTitle);
        // The size and the scroll flag are set on every bind, so a recycled holder takes the
        // values of the item it now shows. Scrolling is enabled
        // only when there is more than one notice.
        recyclerText.setDataSize(typeTextList.size());
        recyclerText.setEnableScroll(typeTextList.size() > 1);
        recyclerText.setAdapter(adapter);
    }

    /**
     * 图标
     * @param helper
     * @param item
     */
    private void handlerHOME1(BaseViewHolder helper, StoreItemListBean item) {
        // A single-column list of item_mode_home1 cells. Setting a new layout manager and adapter
        // on each bind replaces whatever a recycled holder showed before.
        RecyclerView recycler = helper.getView(R.id.recycler);
        List<SpecialResponse.ItemTypeAd> itemData = gson.fromJson(item.itemData, new com.google.gson.reflect.TypeToken<List<SpecialResponse.ItemTypeAd>>() {
        }.getType());
        StoreModeImgAdapter adapter = new StoreModeImgAdapter(R.layout.item_mode_home1, itemData, item.storeId);
        LinearLayoutManager lmTitle = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(lmTitle);
        recycler.setAdapter(adapter);
    }

    /**
     * 展示模块4（3张图片）
     * @param helper
     * @param item
     */
    private void handlerHOME2(BaseViewHolder helper, StoreItemListBean item) {
        // This module has three fixed slots, so it assumes at least three entries. get throws
        // IndexOutOfBoundsException on fewer, and any entries past the third are ignored.
        List<SpecialResponse.ItemTypeAd> itemData = gson.fromJson(item.itemData, new com.google.gson.reflect.TypeToken<List<SpecialResponse.ItemTypeAd>>() {
        }.getType());
        GlideUtils.setImageWithRadius(mContext, itemData.get(0).getImageUrl(), (ImageView) helper.getView(R.id.ivImage0), 5);
        GlideUtils.setImageWithRadius(mContext, itemData.get(1).getImageUrl(), (ImageView) helper.getView(R.id.ivImage1), 5);
        GlideUtils.setImageWithRadius(mContext, itemData.get(2).getImageUrl(), (ImageView) helper.getView(R.id.ivImage2), 5);
        // Click listeners are reassigned on each bind so a recycled view opens the current row's
        // ads, not a previous row's.
        helper.getView(R.id.ivImage0).setOnClickListener(view -> toIntent(itemData.get(0),item.storeId));
        helper.getView(R.id.ivImage1).setOnClickListener(view -> toIntent(itemData.get(1),item.storeId));
        helper.getView(R.id.ivImage2).setOnClickListener(view -> toIntent(itemData.get(2),item.storeId));
    }

    /**
     * 展示模块3（双列Adapter、缺省图片）
     * @param helper
     * @param item
     */
    private void handlerHOME3(BaseViewHolder helper, StoreItemListBean item) {
        RecyclerView recycler = helper.getView(R.id.recycler);
        ImageView ivImage = helper.getView(R.id.ivImage);
        List<SpecialResponse.ItemTypeAd> itemData = gson.fromJson(item.itemData, new com.google.gson.reflect.TypeToken<List<SpecialResponse.ItemTypeAd>>() {
        }.getType());
        // The image count decides the layout. With exactly one entry, only the single image is
        // shown. With an even count, every entry goes into a two-column grid and the single image
        // is hidden. With an odd count of three or more, the last entry moves to the single image
        // and the rest fill the grid. For example, five entries give a 2x2 grid plus one image.
        if (itemData.size() == 1){
            ivImage.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            GlideUtils.setImageWithRadius(mContext,itemData.get(0).getImageUrl(),ivImage,5);
            ivImage.setOnClickListener(view -> toIntent(itemData.get(0),item.storeId));
        }else {
            recycler.setVisibility(View.VISIBLE);
            StoreModeImgAdapter adapter ;
            if (itemData.size() % 2 == 0) {
                adapter = new StoreModeImgAdapter(R.layout.item_mode_home3_item, itemData, item.storeId);
                ivImage.setVisibility(View.GONE);
            }else {
                ivImage.setVisibility(View.VISIBLE);
                // Taken before removal. The list is freshly parsed on this bind, so removing from
                // it leaves item.itemData unchanged.
                SpecialResponse.ItemTypeAd last = itemData.get(itemData.size()-1);
                itemData.remove(itemData.size()-1);
                adapter = new StoreModeImgAdapter(R.layout.item_mode_home3_item, itemData, item.storeId);
                GlideUtils.setImageWithRadius(mContext,last.getImageUrl(),ivImage,5);
                ivImage.setOnClickListener(view -> toIntent(last,item.storeId));
            }
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            recycler.setLayoutManager(layoutManager);
            // A recycled holder keeps its decorations, so spacing is added only on the first bind
            // and does not stack on later binds.
            if (recycler.getItemDecorationCount() == 0) {
                recycler.addItemDecoration(new SpacesItemDecoration(12, 2, true));
            }
            recycler.setAdapter(adapter);
        }
    }

    /**
     * 看中的小件(一带两)
     * @param helper
     * @param item
     */
    private void handlerHOME4(BaseViewHolder helper, StoreItemListBean item) {
        // Same three-slot binding as HOME2 but in the item_mode_home4 layout. It needs at least
        // three entries, and extra entries are ignored.
        List<SpecialResponse.ItemTypeAd> itemData = gson.fromJson(item.itemData, new com.google.gson.reflect.TypeToken<List<SpecialResponse.ItemTypeAd>>() {
        }.getType());
        GlideUtils.setImageWithRadius(mContext, itemData.get(0).getImageUrl(), (ImageView) helper.getView(R.id.ivImage0), 5);
        GlideUtils.setImageWithRadius(mContext, itemData.get(1).getImageUrl(), (ImageView) helper.getView(R.id.ivImage1), 5);
        GlideUtils.setImageWithRadius(mContext, itemData.get(2).getImageUrl(), (ImageView) helper.getView(R.id.ivImage2), 5);
        helper.getView(R.id.ivImage0).setOnClickListener(view -> toIntent(itemData.get(0),item.storeId));
        helper.getView(R.id.ivImage1).setOnClickListener(view -> toIntent(itemData.get(1),item.storeId));
        helper.getView(R.id.ivImage2).setOnClickListener(view -> toIntent(itemData.get(2),item.storeId));
    }

    /**
     * 3设计入口
     * @param helper
     * @param item
     */
    private void handlerHOME5(BaseViewHolder helper, StoreItemListBean item) {
        RecyclerView recycler = helper.getView(R.id.recycler);
        List<SpecialResponse.ItemTypeAd> itemData = gson.fromJson(item.itemData, new com.google.gson.reflect.TypeToken<List<SpecialResponse.ItemTypeAd>>() {
        }.getType());
        // Each ad fills one cell of a three-column grid.
        StoreModeImgAdapter adapter = new StoreModeImgAdapter(R.layout.item_mode_home5, itemData, item.storeId);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recycler.setLayoutManager(layoutManager);
        if (recycler.getItemDecorationCount() == 0) {
            recycler.addItemDecoration(new SpacesItemDecoration(20, 3, true));
        }
        recycler.setAdapter(adapter);
    }

    private void handlerHOME6(BaseViewHolder helper, StoreItemListBean item) {

    }

    /**
     * 展示模块2（首页广告Adapter，一列）
     * @param helper
     * @param item
     */
    private void handlerHOME7(BaseViewHolder helper, StoreItemListBean item) {
        // One ad per row in a vertical list using item_mode_home7.
        RecyclerView recycler = helper.getView(R.id.recycler);
        List<SpecialResponse.ItemTypeAd> itemData = gson.fromJson(item.itemData, new com.google.gson.reflect.TypeToken<List<SpecialResponse.ItemTypeAd>>() {
        }.getType());
        StoreModeImgAdapter adapter = new StoreModeImgAdapter(R.layout.item_mode_home7, itemData, item.storeId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
    }

    /**
     * 分类
     * @param helper
     * @param item
     */
    private void handlerHOME8(BaseViewHolder helper, StoreItemListBean item) {
        RecyclerView recycler = helper.getView(R.id.recycler);
        List<SpecialResponse.ItemTypeAd> itemData = gson.fromJson(item.itemData, new com.google.gson.reflect.TypeToken<List<SpecialResponse.ItemTypeAd>>() {
        }.getType());
        // A five-column grid of item_mode_home8 cells with small spacing.
        StoreModeImgAdapter adapter = new StoreModeImgAdapter(R.layout.item_mode_home8, itemData, item.storeId);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        recycler.setLayoutManager(layoutManager);
        if (recycler.getItemDecorationCount() == 0) {
            recycler.addItemDecoration(new SpacesItemDecoration(5, 5, true));
        }
        recycler.setAdapter(adapter);
    }

    /**
     * 展示模块5
     * @param helper
     * @param item
     */
    private void handlerHOME9(BaseViewHolder helper, StoreItemListBean item) {
        // Three fixed slots again in the item_mode_home9 layout, with the same need for at least
        // three entries.
        List<SpecialResponse.ItemTypeAd> itemData = gson.fromJson(item.itemData, new com.google.gson.reflect.TypeToken<List<SpecialResponse.ItemTypeAd>>() {
        }.getType());
        GlideUtils.setImageWithRadius(mContext, itemData.get(0).getImageUrl(), (ImageView) helper.getView(R.id.ivImage0), 5);
        GlideUtils.setImageWithRadius(mContext, itemData.get(1).getImageUrl(), (ImageView) helper.getView(R.id.ivImage1), 5);
        GlideUtils.setImageWithRadius(mContext, itemData.get(2).getImageUrl(), (ImageView) helper.getView(R.id.ivImage2), 5);
        helper.getView(R.id.ivImage0).setOnClickListener(view -> toIntent(itemData.get(0),item.storeId));
        helper.getView(R.id.ivImage1).setOnClickListener(view -> toIntent(itemData.get(1),item.storeId));
        helper.getView(R.id.ivImage2).setOnClickListener(view -> toIntent(itemData.get(2),item.storeId));
    }

    /**
     * 品牌馆
     * @param helper
     * @param item
     */
    private void handlerHOME10(BaseViewHolder helper, StoreItemListBean item) {
        // Also serves HOME6. Entries fill a four-column grid whose decoration is created with zero
        // spacing.
        RecyclerView recycler = helper.getView(R.id.recycler);
        List<SpecialResponse.ItemTypeAd> itemData = gson.fromJson(item.itemData, new com.google.gson.reflect.TypeToken<List<SpecialResponse.ItemTypeAd>>() {
        }.getType());
        StoreModeImgAdapter adapter = new StoreModeImgAdapter(R.layout.item_mode_home10, itemData, item.storeId);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recycler.setLayoutManager(layoutManager);
        if (recycler.getItemDecorationCount() == 0) {
            recycler.addItemDecoration(new SpacesItemDecoration(0, 4, true));
        }
        recycler.setAdapter(adapter);
    }

    /**
     * 热销单品
     * @param helper
     * @param item
     */
    private void handlerGOODS(BaseViewHolder helper, StoreItemListBean item) {
        RecyclerView recycler = helper.getView(R.id.recycler);
        // Unlike the ad modules, itemData here holds goods, which go into a two-column grid of
        // item_mode_goods1 cells.
        List<SpecialResponse.ItemTypeGoods> itemData = gson.fromJson(item.itemData, new com.google.gson.reflect.TypeToken<List<SpecialResponse.ItemTypeGoods>>() {
        }.getType());
        ModeGoodsAdapter adapter = new ModeGoodsAdapter(R.layout.item_mode_goods1, itemData);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        recycler.setLayoutManager(layoutManager);
        if (recycler.getItemDecorationCount() == 0) {
            recycler.addItemDecoration(new SpacesItemDecoration(20, 2, true));
        }
        recycler.setAdapter(adapter);
    }

    /**
     * 带icon、分类标题
     * @param helper
     * @param item
     */
    private void handlerGOODS1(BaseViewHolder helper, StoreItemListBean item) {
        RecyclerView recycler = helper.getView(R.id.recycler);
        TextView tvCategory = helper.getView(R.id.tvCategory);
        // itemData is a single object, not a list. Its category fills the title and its goods list
        // fills the vertical list below, matching the activity's "guess" footer layout.
        SpecialResponse.ItemTypeGoods1 itemData = gson.fromJson(item.itemData,
                new com.google.gson.reflect.TypeToken<SpecialResponse.ItemTypeGoods1>() {
                }.getType());
        tvCategory.setText(itemData.getCategory());
        ModeGoodsAdapter adapter = new ModeGoodsAdapter(R.layout.item_mode_goods0, itemData.getGoodsList());
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        if (recycler.getItemDecorationCount() == 0) {
            recycler.addItemDecoration(new SpacesItemDecoration(20));
        }
        recycler.setAdapter(adapter);
    }

    private void handlerNAV(BaseViewHolder helper, StoreItemListBean item) {

    }

    private void handlerSECKILL(BaseViewHolder helper, StoreItemListBean item) {

    }

    /**
     * 广告位类型
     * @param itemData
     */
    public void toIntent(SpecialResponse.ItemTypeAd itemData, Integer storeId) {
        // Only the ad's type and data decide the destination, so each module's clicks lead
        // wherever IntentActivityUtils maps that pair.
        IntentActivityUtils.BannerOrModuleIntentManage(mContext,itemData.type,itemData.data);
    }
}
