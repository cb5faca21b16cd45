/*
 * Renders one cart item per row with its image, name, price, spec summary, quantity, promotion
 * tag, selection switch and swipe actions. Each control changes the item, or the parent store
 * entity, in place. It then posts an EventShopCartItemClickBean whose flags (toCollect, toDelete,
 * dataChange) tell the subscriber what to do. The handlers do not redraw the text, so a new
 * quantity or choice appears only after the host rebinds. parentData is the store whose
 * cartItemVoListUse is this adapter's data, as ShopCartAdapter builds it, so toggling an item can
 * recompute the store's all-chosen flag.
 */
package com.bralavan.wine.ui.cart;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.ShopCartListResponse;
import com.bralavan.wine.bean.ebbean.EventShopCartItemClickBean;
import com.bralavan.wine.utils.DataConvertUtils;
import com.bralavan.wine.utils.glide.GlideUtils;
import com.bralavan.wine.view.SwitchView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopCartInnerAdapter extends BaseQuickAdapter<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity, BaseViewHolder> {
    /**
     * Store entity that owns these items. The selection handler reads and writes it.
     */
    ShopCartListResponse.DatasEntity.CartStoreVoListEntity parentData;
    public ShopCartInnerAdapter(int layoutResId, ArrayList<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> data, ShopCartListResponse.DatasEntity.CartStoreVoListEntity item) {
        // The layout is fixed to item_shop_cart_goods, and layoutResId is not used.
        super(R.layout.item_shop_cart_goods, data);
        parentData=item;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity item) {
        SwipeRevealLayout swipeLayout = helper.getView(R.id.swipe_layout);
        try {
            ImageView goodsImage = helper.getView(R.id.iv_goods_image);
            GlideUtils.setImageRadius(mContext, item.imageSrc, goodsImage);
            helper.addOnClickListener(R.id.iv_goods_image);
            // The second-hand label is shown only when item.secondHand is true.
            helper.addOnClickListener(R.id.ll_right_top).setGone(R.id.tv_second_label, item.secondHand);
            helper.getView(R.id.ll_add_collect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The revealed swipe actions are closed with animation before the event is
                    // sent, so the row does not stay open.
                    SwipeRevealLayout swipeLayout = helper.getView(R.id.swipe_layout);
                    swipeLayout.close(true);
                    EventShopCartItemClickBean eventShopCartItemClickBean = new EventShopCartItemClickBean();
                    // The collect action sets both toCollect and toDelete and sends cartId and
                    // commonId. The plain delete below also sends buyNum.
                    eventShopCartItemClickBean.toCollect = true;
                    eventShopCartItemClickBean.toDelete = true;
                    eventShopCartItemClickBean.cartId = item.cartId;
                    eventShopCartItemClickBean.commonId = item.commonId;
                    EventBus.getDefault().post(eventShopCartItemClickBean);
                }
            });
            helper.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventShopCartItemClickBean eventShopCartItemClickBean = new EventShopCartItemClickBean();
                    eventShopCartItemClickBean.toDelete = true;
                    eventShopCartItemClickBean.cartId = item.cartId;
                    eventShopCartItemClickBean.commonId = item.commonId;
                    eventShopCartItemClickBean.buyNum = item.buyNum;
                    EventBus.getDefault().post(eventShopCartItemClickBean);
                }
            });

            //中右部顶部的短文本描述
            if (item.promotionType != 0) {
                helper.getView(R.id.tv_discount).setVisibility(View.VISIBLE);
                //promotionTypeText 购物车商品活动文字提示
                helper.setText(R.id.tv_discount, String.format("%s", item.promotionTypeText));
            } else {
                helper.getView(R.id.tv_discount).setVisibility(View.GONE);
            }
            SwitchView goodsSwitch = helper.getView(R.id.sv);
            goodsSwitch.initState(item.isGoodChoose);
            helper.getView(R.id.ll_minus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The minimum order quantity blocks the decrease. With batchNum0 3 and buyNum
                    // 3, nothing changes and no event is posted. With buyNum 4, the count drops to
                    // 3.
                    if (item.batchNum0 >= item.buyNum) {//最小起订量判断
                        return;
                    }
                    // This keeps the count at 1 or more when batchNum0 is 0. A press at buyNum 1
                    // still posts an event with the count unchanged.
                    if (item.buyNum > 1) {
                        item.buyNum--;
                    }
                    EventShopCartItemClickBean eventShopCartItemClickBean = new EventShopCartItemClickBean();
                    eventShopCartItemClickBean.dataChange = true;
                    eventShopCartItemClickBean.buyNum = item.buyNum;
                    eventShopCartItemClickBean.cartId = item.cartId;
                    EventBus.getDefault().post(eventShopCartItemClickBean);
                }
            });
            helper.getView(R.id.fl_plus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no upper bound here. A count above goodsStorage only brings up the
                    // stock warning on the next bind.
                    item.buyNum++;
                    EventShopCartItemClickBean eventShopCartItemClickBean = new EventShopCartItemClickBean();
                    eventShopCartItemClickBean.dataChange = true;
                    eventShopCartItemClickBean.buyNum = item.buyNum;
                    eventShopCartItemClickBean.cartId = item.cartId;
                    EventBus.getDefault().post(eventShopCartItemClickBean);
                }
            });
            // The V count is shown only when vnum is above 0, so vnum 5 shows "5V". A null spec
            // shows an empty text instead of being passed to getShortSpec.
            helper.setText(R.id.tv_buy_num, item.buyNum + "")
                    .setText(R.id.tv_good_name, item.goodsName)
                    .setGone(R.id.tv_vnum, item.vnum > 0)
                    .setText(R.id.tv_vnum, item.vnum + "V")
                    .setText(R.id.tv_good_price, "¥" + DataConvertUtils.getTwoNumStr2(item.appPrice0))
                    .setText(R.id.tv_good_amount, item.goodsFullSpecs == null ? "" : getShortSpec(item.goodsFullSpecs));

            SwitchView sv = helper.getView(R.id.sv);
            helper.getView(R.id.ll_sv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flip changes only this item. The store flag is derived below from the
                    // whole list.
                    if (item.isGoodChoose) {
                        item.isGoodChoose = false;
                        sv.initState(false);
                    } else {
                        item.isGoodChoose = true;
                        sv.initState(true);
                    }
                    //判断是全部都选了还是全部没选
                    List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> cartItemVoListUse = parentData.cartItemVoListUse;
                    int trueSize = 0;
                    int falseSize = 0;
                    for (int i = 0; i < cartItemVoListUse.size(); i++) {
                        ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity cartItemVoListEntity = cartItemVoListUse.get(i);
                        if (cartItemVoListEntity.isGoodChoose) {
                            trueSize++;
                        } else {
                            falseSize++;
                        }
                    }
                    // The store counts as chosen only when every item is chosen. With three items
                    // and two chosen, it becomes false.
                    parentData.isStoreChoose = trueSize == cartItemVoListUse.size();
                    // This matters only for an empty list. There trueSize 0 equals size 0, so the
                    // line above would set true, and this check sets it back to false.
                    if (falseSize == cartItemVoListUse.size()) {
                        parentData.isStoreChoose = false;
                    }
                    EventShopCartItemClickBean eventShopCartItemClickBean = new EventShopCartItemClickBean();
                    eventShopCartItemClickBean.dataChange = true;
                    EventBus.getDefault().post(eventShopCartItemClickBean);

                }
            });
            //超过库存限制
            if (item.buyNum > item.goodsStorage) {
                helper.getView(R.id.tv_good_storage_less).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_good_storage_less).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Keeps only the value after the full-width "：" in each "；"-separated entry. For example,
     * "A：x；B：y" gives "x y " with a trailing space. ASCII separators are not split. A null spec
     * throws; convert shows an empty text instead of passing one.
     */
    String getShortSpec(String spec) {
        String returnSpec = "";
        String[] list = spec.split("；");
        for (int i = 0; i < list.length; i++) {
            String[] slist = list[i].split("：");
            // entries without a "name：value" separator have no value to show
            if (slist.length > 1) {
                returnSpec += (slist[1] + " ");
            }
        }
        return returnSpec;
    }
}
