/*
 * Renders one card per order in a store's order list. Each card has an action button whose label
 * and visibility depend on the order state, a chat icon that opens a conversation with the buyer,
 * and a nested RecyclerView whose goods rows are drawn by UNI02OrderListAdapter02. Taps on the
 * action button are only registered here, so the screen that owns this adapter decides what they
 * do.
 */
package com.bralavan.wine.ui.mine.store.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseApplication;
import com.bralavan.wine.bean.UNI02OrderBean;
import com.bralavan.wine.ui.im.IMHelper;

import java.util.List;

public class UNI02OrderListAdapter extends BaseQuickAdapter<UNI02OrderBean.BodyBean, BaseViewHolder> {

    public UNI02OrderListAdapter(List<UNI02OrderBean.BodyBean> data) {
        super(R.layout.item_uni02_order_adapter, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02OrderBean.BodyBean item) {
        helper.setText(R.id.tv_shop_name, item.storeName);
        helper.setText(R.id.tv_shop_status, item.ordersStateName);
        // Registering the child click routes taps on tv_operating to the owner's item-child-click
        // listener. This adapter attaches no behaviour of its own to the button.
        helper.addOnClickListener(R.id.tv_operating);
        // State 20 and state 30 each get their own label, and any other state hides the button.
        // Visibility is set in every branch because a recycled row would otherwise keep the
        // previous order's button.
        if (item.ordersState == 20){
            helper.getView(R.id.tv_operating).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_operating,"发货");
        }else if (item.ordersState == 30){
            helper.getView(R.id.tv_operating).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_operating,"查看物流");
        }else {
            helper.getView(R.id.tv_operating).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_num, "共"+item.buyNumSum+"件");
        helper.setText(R.id.tv_money, ""+item.ordersAmount);
        // memberId is concatenated with "" to turn it into a String before the conversation is
        // started; a null id becomes the text "null".
        helper.getView(R.id.iv_talk).setOnClickListener(v -> IMHelper.getInstance().startConversiontion(item.memberId+"",item.memberName));
        RecyclerView recyclerView = helper.getView(R.id.rv_item_order02);
        // A fresh inner adapter and layout manager are created on every bind, so a recycled card
        // always shows the current order's ordersGoodsVoList.
        UNI02OrderListAdapter02 adapter02 = new UNI02OrderListAdapter02(item.ordersGoodsVoList);
        recyclerView.setLayoutManager(new LinearLayoutManager(BaseApplication.context));
        recyclerView.setAdapter(adapter02);
    }
}
