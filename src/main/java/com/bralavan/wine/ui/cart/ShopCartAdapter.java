/*
 * Binds each store group of the shopping cart into a row: a promotion banner, the store name, a
 * store-level selection switch and a nested list of that store's goods drawn by
 * ShopCartInnerAdapter. Selection lives in the entities themselves, because both this adapter and
 * the inner adapter write isStoreChoose and isGoodChoose in place. After each change an
 * EventShopCartItemClickBean is posted on EventBus so a subscriber can rebuild the totals. Tapping
 * a goods image or its top-right area opens WebActivity at a product-detail path that carries the
 * item's commonId and the saved token.
 */
package com.bralavan.wine.ui.cart;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.bean.ConformBean;
import com.bralavan.wine.bean.ShopCartListResponse;
import com.bralavan.wine.bean.ebbean.EventShopCartItemClickBean;
import com.bralavan.wine.ui.web.WebActivity;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.Lists;
import com.bralavan.wine.view.SwitchView;
import com.bralavan.wine.view.dialog.FullSubDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopCartAdapter extends BaseQuickAdapter<ShopCartListResponse.DatasEntity.CartStoreVoListEntity, BaseViewHolder> {
    boolean isFirstAdd = true;
    /**
     * The layout is always item_shop_cart, whatever layoutResId is passed.
     */
    public ShopCartAdapter(int layoutResId, List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity> data) {
        super(R.layout.item_shop_cart, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartListResponse.DatasEntity.CartStoreVoListEntity item) {
        // An exception anywhere below is printed and leaves the rest of this row unbound. Click
        // handlers run later and are not covered.
        try {
            LinearLayout llFullSub = helper.getView(R.id.ll_full_sub);
            TextView tvFullSubDetail = helper.getView(R.id.tv_full_sub_detail);
            List<ConformBean> conformList = item.conformList;
            // Only the first rule's contentCartRule is shown in the banner, while the dialog
            // receives the whole list.
            if (Lists.isEmpty(conformList)) {
                llFullSub.setVisibility(View.GONE);
            } else {
                tvFullSubDetail.setText(conformList.get(0).contentCartRule);
                llFullSub.setVisibility(View.VISIBLE);
                llFullSub.setOnClickListener(v -> {
                    FullSubDialog fullSubDialog = new FullSubDialog(conformList, "促销", mContext);
                    // The adapter's context must be a BaseActivity for the dialog to be shown.
                    BaseActivity activity = (BaseActivity) this.mContext;
                    fullSubDialog.show(activity.getFragmentManager(), "FullSubDialog");
                });
            }
            for (int i = 0; i < getData().size(); i++) {
                ShopCartListResponse.DatasEntity.CartStoreVoListEntity cartStoreVoListEntity = getData().get(i);
                if (cartStoreVoListEntity.storeId == item.storeId) {

                }
            }
            helper.addOnClickListener(R.id.tv_diacounts);
            helper.addOnClickListener(R.id.ll_store_select);

            SwitchView goodsSwitch = helper.getView(R.id.sv);
            goodsSwitch.initState(item.isStoreChoose);
            // The chat icon is always hidden in this row.
            helper.setText(R.id.tv_store_name, item.storeName).setGone(R.id.iv_chat, false);
            helper.addOnClickListener(R.id.tv_store_name);
            // The discount link is shown only when the store has at least one voucher template. A
            // null voucher list throws and is caught by the surrounding try.
            helper.setGone(R.id.tv_diacounts, item.voucherTemplateVoList.size() > 0);
            SwitchView switchView = helper.getView(R.id.sv);
            // Flips the store's choice and copies it onto every item of the store. The inner
            // list's switches redraw only when the host rebinds after the event.
            helper.getView(R.id.ll_store_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isStoreChoose) {
                        item.isStoreChoose = false;
                        switchView.initState(false);
                    } else {
                        item.isStoreChoose = true;
                        switchView.initState(true);
                    }
                    List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> cartItemVoListUse = item.cartItemVoListUse;
                    // cartItemVoListUse may be null here, and this click handler is outside
                    // the try block.
                    for (int i = 0; cartItemVoListUse != null && i < cartItemVoListUse.size(); i++) {
                        ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity cartItemVoListEntity = cartItemVoListUse.get(i);
                        cartItemVoListEntity.isGoodChoose = item.isStoreChoose;
                    }
                    // dataChange tells the subscriber to recompute from the mutated entities. No
                    // ids are sent.
                    EventShopCartItemClickBean eventShopCartItemClickBean = new EventShopCartItemClickBean();
                    eventShopCartItemClickBean.dataChange = true;
                    EventBus.getDefault().post(eventShopCartItemClickBean);
                }
            });
            ArrayList<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> cartItemVoListUse = item.cartItemVoListUse;
            if (cartItemVoListUse != null && cartItemVoListUse.size() != 0) {
                RecyclerView recyclerInner = helper.getView(R.id.recycler_inner);
                if (isFirstAdd) {
                    isFirstAdd = false;
                }
                // A new inner adapter is built on every bind. It gets the store entity so item
                // toggles can update isStoreChoose.
                ShopCartInnerAdapter shopCartInnerAdapter = new ShopCartInnerAdapter(R.layout.item_shop_cart_goods, cartItemVoListUse, item);
                recyclerInner.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerInner.setAdapter(shopCartInnerAdapter);
                shopCartInnerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    switch (view.getId()) {
                        case R.id.ll_right_top:
                        case R.id.iv_goods_image:
                            // position indexes cartItemVoListUse, which is the same list the inner
                            // adapter was given.
                            ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity cartItemVoListEntity = cartItemVoListUse.get(position);
                            String commonId = cartItemVoListEntity.commonId + "";
                            if (!TextUtils.isEmpty(commonId)) {
                                Intent intent = new Intent(mContext, WebActivity.class);
                                // For commonId 42 and token "abc" this gives
                                // "/product_detail?commonId=42&token=abc". If no token is saved,
                                // the token parameter is left empty.
                                String detail = String.format("/product_detail?commonId=%s&token=%s", commonId, DkSPUtils.getString("token", ""));
                                intent.putExtra("key_url", detail);
                                mContext.startActivity(intent);
                            } else {
                                DkToastUtils.showToast("参数错误");
                            }
                            break;
                        default:
                            break;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
