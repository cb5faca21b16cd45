/*
 * Renders a page of modules, where each ItemListBean carries a type code and a JSON string, and
 * the constructor pairs each registered code with a row layout. On bind, convert switches on the
 * holder's view type and calls one handler, which parses itemData with the shared Gson into ad
 * entries, goods entries or a category object. A handler either fills fixed image slots directly
 * and routes their taps through toIntent, or sets up a nested RecyclerView with a fresh layout
 * manager and a ModeImgAdapter, ModeTextAdapter or ModeGoodsAdapter. Nothing parsed is kept
 * between binds; every bind parses the JSON again and replaces the nested adapter.
 */
package com.bralavan.wine.ui.modeAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.SpecialResponse;
import com.bralavan.wine.net.NetConstant;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.IntentActivityUtils;
import com.bralavan.wine.utils.glide.GlideUtils;
import com.bralavan.wine.view.AutoScrollView;
import com.bralavan.wine.view.SpacesItemDecoration;

import java.util.List;

public class SpecialModuleAdapter extends BaseMultiItemQuickAdapter<SpecialResponse.ItemListBean, BaseViewHolder> {

    /**
     * Keeps the caller's module list; addItemType pairs each type code with the layout inflated
     * for rows of that code.
     */
    public SpecialModuleAdapter(List<SpecialResponse.ItemListBean> data) {
        super(data);
        // Several types share one layout, such as item_mode_recycler. Type AD has a layout but no
        // case below, so its row is inflated and left unbound.
        addItemType(NetConstant.SpecialCode.AD, R.layout.item_mode_ad);
        addItemType(NetConstant.SpecialCode.TEXT, R.layout.item_mode_text);
        // HOME1, HOME5 to HOME8, HOME10 and GOODS all use item_mode_recycler, so each of their
        // handlers looks up R.id.recycler and installs its own layout manager and adapter on every
        // bind.
        addItemType(NetConstant.SpecialCode.HOME1, R.layout.item_mode_recycler);
        addItemType(NetConstant.SpecialCode.HOME2, R.layout.item_mode_home2);
        addItemType(NetConstant.SpecialCode.HOME3, R.layout.item_mode_home3);
        addItemType(NetConstant.SpecialCode.HOME4, R.layout.item_mode_home4);
        addItemType(NetConstant.SpecialCode.HOME5, R.layout.item_mode_recycler);
        addItemType(NetConstant.SpecialCode.HOME6, R.layout.item_mode_recycler);
        addItemType(NetConstant.SpecialCode.HOME7, R.layout.item_mode_recycler);
        addItemType(NetConstant.SpecialCode.HOME8, R.layout.item_mode_recycler);
        addItemType(NetConstant.SpecialCode.HOME9, R.layout.item_mode_home9);
        addItemType(NetConstant.SpecialCode.HOME10, R.layout.item_mode_recycler);
        addItemType(NetConstant.SpecialCode.GOODS, R.layout.item_mode_recycler);
        addItemType(NetConstant.SpecialCode.GOODS1, R.layout.item_mode_category);
        addItemType(NetConstant.SpecialCode.NAV, R.layout.item_mode_ad);
        addItemType(NetConstant.SpecialCode.SECKILL, R.layout.item_mode_ad);
    }

    /**
     * One Gson instance serves every handler's parse; nothing parsed is stored in it.
     */
    private final Gson gson = new Gson();

    @Override
    protected void convert(BaseViewHolder holder, SpecialResponse.ItemListBean item) {
        // Runs before dispatch, so every bound row is logged as "code::label", including types
        // with no case below.
        DkLogUtils.e("itemTypeText", String.format("%s::%s", item.itemType, item.itemTypeText));
        // Dispatches on the holder's view type, which is the type code the holder was created for,
        // rather than reading the item's field again.
        switch (holder.getItemViewType()) {
            case NetConstant.SpecialCode.TEXT:
                handlerTEXT(holder, item);
                break;
            case NetConstant.SpecialCode.HOME1:
                handlerHOME1(holder, item);
                break;
            case NetConstant.SpecialCode.HOME2:
                handlerHOME2(holder, item);
                break;
            case NetConstant.SpecialCode.HOME3:
                handlerHOME3(holder, item);
                break;
            case NetConstant.SpecialCode.HOME4:
                handlerHOME4(holder, item);
                break;
            case NetConstant.SpecialCode.HOME5:
                handlerHOME5(holder, item);
                break;
            // type HOME6 is rendered with the HOME10 layout
            case NetConstant.SpecialCode.HOME6:
            case NetConstant.SpecialCode.HOME10:
                handlerHOME10(holder, item);
                break;
            case NetConstant.SpecialCode.HOME7:
                handlerHOME7(holder, item);
                break;
            case NetConstant.SpecialCode.HOME8:
                handlerHOME8(holder, item);
                break;
            case NetConstant.SpecialCode.HOME9:
                handlerHOME9(holder, item);
                break;
            case NetConstant.SpecialCode.GOODS:
                handlerGOODS(holder, item);
                break;
            case NetConstant.SpecialCode.GOODS1:
                handlerGOODS1(holder, item);
                break;
            case NetConstant.SpecialCode.NAV:
                handlerNAV(holder, item);
                break;
            case NetConstant.SpecialCode.SECKILL:
                handlerSECKILL(holder, item);
                break;
            // Types without a case, including AD, keep whatever the layout shows by default.
            default:
                break;
        }
    }

    //    公告,通栏,文字显示(TEXT)
    private void handlerTEXT(BaseViewHolder holder, SpecialResponse.ItemListBean item) {
        AutoScrollView recyclerText = holder.getView(R.id.recycler);
        // The anonymous TypeToken subclass keeps the List<ItemTypeAd> element type, which erasure
        // would otherwise drop, so Gson builds ItemTypeAd objects rather than generic maps.
        List<SpecialResponse.ItemTypeAd> typeTextList = gson.fromJson(item.itemData,
                new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
                }.getType());

        // A new adapter is built on each bind, so setAdapter replaces the lines of whatever module
        // this recycled row showed before.
        ModeTextAdapter homeAdapter1 = new ModeTextAdapter(typeTextList);
        LinearLayoutManager lmTitle = new LinearLayoutManager(mContext);
        lmTitle.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerText.setLayoutManager(lmTitle);
        // Size and auto-scroll are set on every bind, so a recycled view takes the values of the
        // item it now shows. Scrolling is on only for two or more lines.
        recyclerText.setDataSize(typeTextList.size());
        recyclerText.setEnableScroll(typeTextList.size() > 1);
        recyclerText.setAdapter(homeAdapter1);
    }

    //首页上下轮播主题(HOME1) / 二级分类主题(HOME1)
    private void handlerHOME1(BaseViewHolder holder, SpecialResponse.ItemListBean item) {
        RecyclerView recycler = holder.getView(R.id.recycler);
        List<SpecialResponse.ItemTypeAd> itemData = gson.fromJson(item.itemData,
                new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
                }.getType());
        ModeImgAdapter homeAdapter1 = new ModeImgAdapter(R.layout.item_mode_home1, itemData);

        // LinearLayoutManager defaults to vertical orientation, so the entries stack one per row
        // using the item_mode_home1 row layout.
        LinearLayoutManager lmTitle = new LinearLayoutManager(mContext);

        recycler.setLayoutManager(lmTitle);
        recycler.setAdapter(homeAdapter1);
    }

    //首页三栏图片(HOME2) ----- 直接拿前三处理布局
    private void handlerHOME2(BaseViewHolder holder, SpecialResponse.ItemListBean item) {
        // Reads entries 0, 1 and 2 by index, so the list must hold at least three; any entries
        // after the third are not shown.
        List<SpecialResponse.ItemTypeAd> itemData = gson.fromJson(item.itemData,
                new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
                }.getType());

        GlideUtils.setImageWithRadius(mContext, itemData.get(0).getImageUrl(), (ImageView) holder.getView(R.id.ivImage0), 5);
        GlideUtils.setImageWithRadius(mContext, itemData.get(1).getImageUrl(), (ImageView) holder.getView(R.id.ivImage1), 5);
        GlideUtils.setImageWithRadius(mContext, itemData.get(2).getImageUrl(), (ImageView) holder.getView(R.id.ivImage2), 5);

        // Each listener captures one index into the list parsed on this bind, and
        // setOnClickListener replaces the listener a recycled view had before.
        holder.getView(R.id.ivImage0).setOnClickListener(v -> toIntent(itemData.get(0)));
        holder.getView(R.id.ivImage1).setOnClickListener(v -> toIntent(itemData.get(1)));
        holder.getView(R.id.ivImage2).setOnClickListener(v -> toIntent(itemData.get(2)));
    }

    //首页大图+四宫格(HOME3)
    private void handlerHOME3(BaseViewHolder holder, SpecialResponse.ItemListBean item) {
        RecyclerView recycler = holder.getView(R.id.recycler);
        ImageView ivImage = holder.getView(R.id.ivImage);
        List<SpecialResponse.ItemTypeAd> itemData = gson.fromJson(item.itemData,
                new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
                }.getType());

        // With exactly one entry, only the large image shows and the grid is hidden.
        if (itemData.size() == 1) {
            ivImage.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);

            GlideUtils.setImageWithRadius(mContext, itemData.get(0).getImageUrl(), ivImage, 5);
            ivImage.setOnClickListener(v -> toIntent(itemData.get(0)));
        } else {
            recycler.setVisibility(View.VISIBLE);
            ModeImgAdapter homeAdapter1;
            // With an even count, every entry goes into the two-column grid and the large image is
            // hidden; for example, 4 entries make 2 rows of 2, and an empty list is even too, so
            // it lands here with an empty grid.
            if (itemData.size() % 2 == 0) {
                homeAdapter1 = new ModeImgAdapter(R.layout.item_mode_home3_item, itemData);
                ivImage.setVisibility(View.GONE);
            } else {
                // With an odd count above one, the last entry moves to the large image; for
                // example, 5 entries give a 2 by 2 grid plus one image, and 3 entries give one
                // grid row plus the image.
                ivImage.setVisibility(View.VISIBLE);
                SpecialResponse.ItemTypeAd last = itemData.get(itemData.size() - 1);
                // Dropping the entry from the list built on this bind leaves item.itemData
                // unchanged, and doing it before the adapter is created means the grid never
                // counts that entry.
                itemData.remove(itemData.size() - 1);
                homeAdapter1 = new ModeImgAdapter(R.layout.item_mode_home3_item, itemData);
                GlideUtils.setImageWithRadius(mContext, last.getImageUrl(), ivImage, 5);
                ivImage.setOnClickListener(v -> toIntent(last));
            }

            // Two columns; the decoration's second argument, 2, matches this span count, as it
            // does in each grid below.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            recycler.setLayoutManager(layoutManager);
            // Decorations stay on a RecyclerView across binds, so one is added only when none
            // exists, since adding one per bind would stack the spacing. Holders are pooled by
            // view type, so this recycler only ever carries this type's decoration.
            if (recycler.getItemDecorationCount() == 0) {
                recycler.addItemDecoration(new SpacesItemDecoration(12, 2, true));
            }
            recycler.setAdapter(homeAdapter1);
        }
    }

    //首页三栏图片(HOME4)
    private void handlerHOME4(BaseViewHolder holder, SpecialResponse.ItemListBean item) {
        // Same three fixed slots as HOME2, bound in the HOME4 layout; the list needs at least
        // three entries, and entries past index 2 are not shown.
        List<SpecialResponse.ItemTypeAd> itemData = gson.fromJson(item.itemData,
                new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
                }.getType());

        GlideUtils.setImageWithRadius(mContext, itemData.get(0).getImageUrl(), (ImageView) holder.getView(R.id.ivImage0), 5);
        GlideUtils.setImageWithRadius(mContext, itemData.get(1).getImageUrl(), (ImageView) holder.getView(R.id.ivImage1), 5);
        GlideUtils.setImageWithRadius(mContext, itemData.get(2).getImageUrl(), (ImageView) holder.getView(R.id.ivImage2), 5);

        holder.getView(R.id.ivImage0).setOnClickListener(v -> toIntent(itemData.get(0)));
        holder.getView(R.id.ivImage1).setOnClickListener(v -> toIntent(itemData.get(1)));
        holder.getView(R.id.ivImage2).setOnClickListener(v -> toIntent(itemData.get(2)));
    }

    //首页三栏图片(HOME5) / 发现好酒(HOME5)
    private void handlerHOME5(BaseViewHolder holder, SpecialResponse.ItemListBean item) {
        RecyclerView recycler = holder.getView(R.id.recycler);
        List<SpecialResponse.ItemTypeAd> itemData = gson.fromJson(item.itemData,
                new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
                }.getType());

        ModeImgAdapter homeAdapter1 = new ModeImgAdapter(R.layout.item_mode_home5, itemData);
        // Three columns; for example, 7 entries give rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);

        recycler.setLayoutManager(layoutManager);

        // Decoration is added once, with the same guard as in HOME3.
        if (recycler.getItemDecorationCount() == 0) {
            recycler.addItemDecoration(new SpacesItemDecoration(20, 3, true));
        }

        recycler.setAdapter(homeAdapter1);
    }

    private void handlerHOME6(BaseViewHolder holder, SpecialResponse.ItemListBean item) {

    }

    //品牌街 (HOME7)
    private void handlerHOME7(BaseViewHolder holder, SpecialResponse.ItemListBean item) {
        RecyclerView recycler = holder.getView(R.id.recycler);
        List<SpecialResponse.ItemTypeAd> itemData = gson.fromJson(item.itemData,
                new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
                }.getType());

        ModeImgAdapter homeAdapter1 = new ModeImgAdapter(R.layout.item_mode_home7, itemData);
        // A plain vertical list with one item_mode_home7 row per entry and no decoration.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(homeAdapter1);
    }

    //分类图标(HOME8)
    private void handlerHOME8(BaseViewHolder holder, SpecialResponse.ItemListBean item) {
        RecyclerView recycler = holder.getView(R.id.recycler);
        List<SpecialResponse.ItemTypeAd> itemData = gson.fromJson(item.itemData,
                new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
                }.getType());

        ModeImgAdapter homeAdapter1 = new ModeImgAdapter(R.layout.item_mode_home8, itemData);
        // Five columns, so 10 icons fill two full rows and 7 fill one row and part of a second.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);

        recycler.setLayoutManager(layoutManager);


        if (recycler.getItemDecorationCount() == 0) {
            recycler.addItemDecoration(new SpacesItemDecoration(5, 5, true));
        }
        recycler.setAdapter(homeAdapter1);
    }

    //节日主题文本(HOME9)
    private void handlerHOME9(BaseViewHolder holder, SpecialResponse.ItemListBean item) {
        // Three fixed slots again, indexed 0 to 2, so fewer than three entries cannot be bound.
        List<SpecialResponse.ItemTypeAd> itemData = gson.fromJson(item.itemData,
                new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
                }.getType());

        GlideUtils.setImageWithRadius(mContext, itemData.get(0).getImageUrl(), (ImageView) holder.getView(R.id.ivImage0), 5);
        GlideUtils.setImageWithRadius(mContext, itemData.get(1).getImageUrl(), (ImageView) holder.getView(R.id.ivImage1), 5);
        GlideUtils.setImageWithRadius(mContext, itemData.get(2).getImageUrl(), (ImageView) holder.getView(R.id.ivImage2), 5);

        holder.getView(R.id.ivImage0).setOnClickListener(v -> toIntent(itemData.get(0)));
        holder.getView(R.id.ivImage1).setOnClickListener(v -> toIntent(itemData.get(1)));
        holder.getView(R.id.ivImage2).setOnClickListener(v -> toIntent(itemData.get(2)));
    }

    //热门标签(HOME10)
    private void handlerHOME10(BaseViewHolder holder, SpecialResponse.ItemListBean item) {
        // Handles both HOME6 and HOME10 rows; both codes are registered to item_mode_recycler, so
        // R.id.recycler resolves for either.
        RecyclerView recycler = holder.getView(R.id.recycler);
        List<SpecialResponse.ItemTypeAd> itemData = gson.fromJson(item.itemData,
                new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
                }.getType());

        ModeImgAdapter homeAdapter1 = new ModeImgAdapter(R.layout.item_mode_home10, itemData);
        // Four columns; the decoration below passes 0 as its first argument and 4 to match the
        // span count.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);

        recycler.setLayoutManager(layoutManager);
        if (recycler.getItemDecorationCount() == 0) {
            recycler.addItemDecoration(new SpacesItemDecoration(0, 4, true));
        }

        recycler.setAdapter(homeAdapter1);
    }

    //今日焦点商品(GOODS)
    private void handlerGOODS(BaseViewHolder holder, SpecialResponse.ItemListBean item) {
        RecyclerView recycler = holder.getView(R.id.recycler);
        // Parses goods entries rather than ads; taps on these rows open WebActivity from inside
        // ModeGoodsAdapter instead of going through toIntent.
        List<SpecialResponse.ItemTypeGoods> itemData = gson.fromJson(item.itemData,
                new TypeToken<List<SpecialResponse.ItemTypeGoods>>() {
                }.getType());

        ModeGoodsAdapter homeAdapter1 = new ModeGoodsAdapter(R.layout.item_mode_goods1, itemData);
        // Two-column grid of item_mode_goods1 rows, with the decoration added once as in HOME3.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);

        recycler.setLayoutManager(layoutManager);

        if (recycler.getItemDecorationCount() == 0) {
            recycler.addItemDecoration(new SpacesItemDecoration(20, 2, true));
        }

        recycler.setAdapter(homeAdapter1);
    }

    //商品分类(GOODS1)
    private void handlerGOODS1(BaseViewHolder holder, SpecialResponse.ItemListBean item) {
        RecyclerView recycler = holder.getView(R.id.recycler);
        TextView tvCategory = holder.getView(R.id.tvCategory);
        // Here itemData is a single JSON object, not an array, holding a category title and its
        // goods list.
        SpecialResponse.ItemTypeGoods1 itemData = gson.fromJson(item.itemData,
                new TypeToken<SpecialResponse.ItemTypeGoods1>() {
                }.getType());

        tvCategory.setText(itemData.getCategory());

        // The same goods adapter shows the category's list with the item_mode_goods0 row layout,
        // stacked vertically.
        ModeGoodsAdapter homeAdapter1 = new ModeGoodsAdapter(R.layout.item_mode_goods0, itemData.getGoodsList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        recycler.setLayoutManager(layoutManager);

        if (recycler.getItemDecorationCount() == 0) {
            // Uses the one-argument decoration, with no span count, to match the linear list.
            recycler.addItemDecoration(new SpacesItemDecoration(20));
        }


        recycler.setAdapter(homeAdapter1);
    }

    //自定义导航(NAV)
    private void handlerNAV(BaseViewHolder holder, SpecialResponse.ItemListBean item) {
    }

    //秒杀(SECKILL)
    private void handlerSECKILL(BaseViewHolder holder, SpecialResponse.ItemListBean item) {
    }

    //具体数据处理
    public void toIntent(SpecialResponse.ItemTypeAd item) {
        // Routes taps on the slots this adapter binds directly (HOME2, HOME3, HOME4, HOME9) the
        // same way the nested adapters route theirs, passing the entry's type and data with the
        // adapter's context.
        IntentActivityUtils.BannerOrModuleIntentManage(mContext, item.type, item.data);
    }
}
