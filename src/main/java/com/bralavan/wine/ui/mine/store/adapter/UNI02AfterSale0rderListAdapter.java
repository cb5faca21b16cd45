/*
 * Renders after-sale refund orders. Each row shows the buyer, the state text, the time and the
 * refund amount. It picks which of two action buttons appear from refundType, sellerState and
 * goodsState, and nests a vertical list of the order's goods using
 * UNI02AfterSaleOrderListAdapter02. Taps on iv_talk, cd_left and cd_right go to the adapter's
 * item-child click listener with the row position.
 */
package com.bralavan.wine.ui.mine.store.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseApplication;
import com.bralavan.wine.bean.UNI02AfterSaleBean;

import java.util.List;

public class UNI02AfterSale0rderListAdapter extends BaseQuickAdapter<UNI02AfterSaleBean.BodyBean, BaseViewHolder> {

    public UNI02AfterSale0rderListAdapter(@Nullable List<UNI02AfterSaleBean.BodyBean> data) {
        super(R.layout.item_uni02_shouhou_fragment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02AfterSaleBean.BodyBean item) {
        helper.setText(R.id.tv_buyername, item.memberName);
        helper.addOnClickListener(R.id.iv_talk);
        helper.setText(R.id.tv_dingdanshuaxian, item.currentStateText);
        helper.setText(R.id.tv_tuikuanshijian, item.addTime);
        helper.setText(R.id.tv_money, item.refundAmount + "");
        // ll_tuikuanshijian is hidden on every row, so the addTime set above is not visible in
        // this list.
        helper.getView(R.id.ll_tuikuanshijian).setVisibility(View.GONE);

        // Every branch sets the visibility of both buttons, because rows are recycled and a row
        // that skipped one would keep the previous item's buttons. For example, refundType 2 with
        // sellerState 0 and goodsState 2 shows only cd_right, labelled with the confirm-receipt
        // text.
        if (item.refundType == 1) {
            if (item.sellerState == 1) {
                helper.getView(R.id.cd_left).setVisibility(View.VISIBLE);
                helper.getView(R.id.cd_right).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_left, "拒绝退款");
                helper.setText(R.id.tv_right, "同意退款");
            } else {
                helper.getView(R.id.cd_left).setVisibility(View.GONE);
                helper.getView(R.id.cd_right).setVisibility(View.GONE);
            }
        } else {
            if (item.sellerState == 1) {
                helper.getView(R.id.cd_left).setVisibility(View.VISIBLE);
                helper.getView(R.id.cd_right).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_left, "拒绝退款");
                helper.setText(R.id.tv_right, "同意退款");
            } else if (item.goodsState == 2) {
                helper.getView(R.id.cd_left).setVisibility(View.GONE);
                helper.getView(R.id.cd_right).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_right, "确认收货");
            } else {
                helper.getView(R.id.cd_left).setVisibility(View.GONE);
                helper.getView(R.id.cd_right).setVisibility(View.GONE);
            }
        }
        // Both buttons are registered on every bind, whatever their visibility. cd_right carries
        // either the agree-refund or the confirm-receipt label, depending on the branch taken
        // above.
        helper.addOnClickListener(R.id.cd_left);
        helper.addOnClickListener(R.id.cd_right);

        // A new LinearLayoutManager and child adapter are created on each bind, so the nested list
        // always reflects the current item's ordersGoodsVoList even in a recycled row.
        RecyclerView recyclerView = helper.getView(R.id.rv_shouhougoods);
        recyclerView.setLayoutManager(new LinearLayoutManager(BaseApplication.context));
        recyclerView.setAdapter(new UNI02AfterSaleOrderListAdapter02(item.ordersGoodsVoList));
    }
}
