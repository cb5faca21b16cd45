/*
 * Binds each order row of an order list, turning the order's refund flag and derived state into a
 * status label and up to three bottom buttons, each wired to a follow-up action. convert fills the
 * store header, goods count, amount and a nested goods list, then picks one state branch. The
 * refund flag is checked first and overrides the derived state. Button actions either open another
 * screen, passing ids or JSON built with Gson, or show a dialog whose confirm button calls
 * httpOrdersReceive or httpOrdersDelayReceive. Those two requests report through toasts and, on
 * success, post a RefreashOrderListBus event instead of changing the adapter's own data.
 */
package com.bralavan.wine.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.BaseDataBean;
import com.bralavan.wine.bean.OrderListResponse;
import com.bralavan.wine.ui.order.bean.OrdersState;
import com.bralavan.wine.bean.PlaceOrder1RequestBean;
import com.bralavan.wine.bean.ebbean.RefreashOrderListBus;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListener;
import com.bralavan.wine.subscriber.DkSubscriber;
import com.bralavan.wine.ui.merchant.MerchantUpdateActivity;
import com.bralavan.wine.ui.order.adapter.OrderListGoodsAdapter;
import com.bralavan.wine.ui.ordercommit.OrderConfirmActivity;
import com.bralavan.wine.ui.pay.SelectPayWayActivity;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.NumberUtils;
import com.bralavan.wine.view.dialog.CancleOrderDialog;
import com.bralavan.wine.view.dialog.DelayReceiveDialog;
import com.bralavan.wine.view.dialog.FlowerTipDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Click handlers and requests cast mContext to BaseActivity or Activity, so the RecyclerView must
 * live in a BaseActivity. Otherwise the cast throws when a button is tapped, not when the row is
 * bound.
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity, BaseViewHolder> {

    /**
     * Every row uses this one layout, so a recycled view can carry settings from another order,
     * and convert has to reset what each state changes.
     */
    public OrderListAdapter(List<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity> data) {
        super(R.layout.item_jishou_order_list1, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity ordersVoListEntity) {
        // The try covers only the binding. Any exception is printed, and the rest of this row is
        // left unbound. The click lambdas run later, outside this try, so their failures are not
        // caught here.
        try {
            // The store header opens the merchant screen for this order's storeId.
            helper.getView(R.id.ll_shop).setOnClickListener(view -> MerchantUpdateActivity.startThis(mContext, ordersVoListEntity.storeId));
            helper.setText(R.id.tv_store_name, ordersVoListEntity.storeName);
            final TextView tvState = helper.getView(R.id.tv_state);
            final int ordersStateInt = ordersVoListEntity.ordersState;
            // The state is derived from both the raw state code and the evaluation state. The
            // resulting OrdersState, not the raw int, selects the branch below.
            OrdersState ordersState = DataUtils.getOrderState(ordersStateInt, ordersVoListEntity.evaluationState);
            final int refundState = ordersVoListEntity.refundState;
            final LinearLayout ll_bottom = helper.getView(R.id.ll_bottom);
            final LinearLayout ll_bottom_left = helper.getView(R.id.ll_bottom_left);
            final LinearLayout ll_bottom_center = helper.getView(R.id.ll_bottom_center);
            final LinearLayout ll_bottom_right = helper.getView(R.id.ll_bottom_right);
            final TextView tv_left = helper.getView(R.id.tv_left);
            final TextView tv_center = helper.getView(R.id.tv_left_center);
            final TextView tv_right = helper.getView(R.id.tv_right);
            final List<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity> ordersGoodsVoList = ordersVoListEntity.ordersGoodsVoList;
            // This copy feeds both the nested adapter and the item count below. A null goods list
            // throws here, and the catch then ends binding for this row.
            List list = new ArrayList<>(ordersGoodsVoList);
            RecyclerView rvGoods = helper.getView(R.id.recycler_goods);
            rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
            // A new layout manager and nested adapter are created on every bind, so a recycled row
            // never keeps the goods of the order it showed before.
            OrderListGoodsAdapter orderDetailGoodsAdapter = new OrderListGoodsAdapter(R.layout.item_order_list_goods, list, null);
            // Tapping any single goods line opens the detail of the whole order, with ordersId
            // turned into a string by concatenation.
            orderDetailGoodsAdapter.setOnItemClickListener((adapter, view, position) -> OrderDetailActivity.startThis(mContext, ordersVoListEntity.ordersId + ""));
            rvGoods.setAdapter(orderDetailGoodsAdapter);
            // The count is the sum of buyNum, not the number of goods lines. For example, lines
            // with buyNum 2 and 3 give 5, shown as 共5件商品, and an empty list gives 0.
            int number = 0;
            for (int i = 0; i < list.size(); i++) {
                OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity ordersGoodsVoListEntity = (OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity.OrdersGoodsVoListEntity) list.get(i);
                number = number + ordersGoodsVoListEntity.buyNum;
            }
            helper.setText(R.id.tv_amount_goods, "共" + number + "件商品");
            // The order total is formatted by NumberUtils and prefixed with ¥.
            helper.setText(R.id.tv_goods_price, "¥" + NumberUtils.getTwoNumStr2(ordersVoListEntity.ordersAmount));
            helper.setText(R.id.tv_order_number, "");
            // Taps on these two views are not handled here. BaseQuickAdapter passes them, with the
            // position, to the item-child click listener the host registers.
            helper.addOnClickListener(R.id.iv_msg);
            helper.addOnClickListener(R.id.rootView);
            // A refundState of 2 takes precedence over every derived state. The row then shows 已取消
            // with only a reorder button, even when the derived state is something else.
            if (refundState == 2) {
                tvState.setText("已取消");
                ll_bottom_left.setVisibility(View.GONE);
                ll_bottom_center.setVisibility(View.GONE);
                ll_bottom_right.setVisibility(View.VISIBLE);
                ll_bottom_right.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                tv_right.setTextColor(ContextCompat.getColor(mContext, R.color.tv_black_333333));
                tv_right.setText("再来一单");
                tv_right.setOnClickListener(view -> {
                    Type type;
                    String buyData;
                    List<PlaceOrder1RequestBean> placeOrderData = new ArrayList<>();
                    // The lambda reads the entity's goods list when tapped, not the copy made at
                    // bind time. For example, lines (goods 7, buyNum 1) and (goods 9, buyNum 3)
                    // give a two-element list.
                    for (int i1 = 0; i1 < ordersVoListEntity.ordersGoodsVoList.size(); i1++) {
                        placeOrderData.add(new PlaceOrder1RequestBean(ordersVoListEntity.ordersGoodsVoList.get(i1).buyNum, ordersVoListEntity.ordersGoodsVoList.get(i1).goodsId + ""));
                    }
                    // The TypeToken gives Gson the generic list type, so the beans are written as
                    // a JSON array. OrderConfirmActivity receives it under the key_buy_data extra.
                    type = new TypeToken<List<PlaceOrder1RequestBean>>() {
                    }.getType();
                    buyData = new Gson().toJson(placeOrderData, type);
                    DkLogUtils.e("222");
                    Intent intent = new Intent(mContext, OrderConfirmActivity.class);
                    intent.putExtra("key_buy_data", buyData);
                    mContext.startActivity(intent);
                });

            } else {
                // Each if tests a different OrdersState constant. A matching branch sets the
                // visibility of all three button boxes, because the recycled view may hold another
                // state's layout.
                if (ordersState == OrdersState.DaiFuKuan) {
                    tvState.setText("待付款");
                    //待付款
                    ll_bottom_left.setVisibility(View.GONE);
                    ll_bottom_center.setVisibility(View.VISIBLE);
                    ll_bottom_right.setVisibility(View.VISIBLE);
                    ll_bottom_center.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                    ll_bottom_right.setBackgroundResource(R.drawable.rectangle_main_color_line);
                    tv_center.setTextColor(ContextCompat.getColor(mContext, R.color.tv_black_333333));
                    tv_right.setTextColor(ContextCompat.getColor(mContext, R.color.main_color_red));
                    tv_center.setText("取消订单");
                    // The cancel dialog only receives the ordersId. Nothing in this adapter
                    // refreshes the row after a cancellation.
                    tv_center.setOnClickListener(view -> {
                        CancleOrderDialog cancleOrderDialog = new CancleOrderDialog(ordersVoListEntity.ordersId + "");
                        cancleOrderDialog.setTitle("取消订单");
                        // The dialog uses the framework fragment manager of the host BaseActivity,
                        // under a fixed tag.
                        cancleOrderDialog.show(((BaseActivity)mContext).getFragmentManager(), "cancleOrderDialog");
                    });
                    tv_right.setText("付款");
                    // The order number text is shown only in this branch and in the after-sale
                    // branch. It is cleared for every other state.
                    helper.setText(R.id.tv_order_number, "订单号：" + ordersVoListEntity.ordersSn);
                    // Payment is started with the payId, not the ordersId, plus the order amount.
                    // Both pass through %s, so a null value arrives as the text null.
                    tv_right.setOnClickListener(v -> SelectPayWayActivity.startThisFromOrder(mContext, String.format("%s", ordersVoListEntity.payId), String.format("%s", ordersVoListEntity.ordersAmount)));
                }
                // While awaiting shipment only the right box shows, with a waiting label that
                // still opens the order detail when tapped.
                if (ordersState == OrdersState.DaiFaHuo) {
                    tvState.setText("待发货");
                    //待发货
                    ll_bottom_left.setVisibility(View.GONE);
                    ll_bottom_center.setVisibility(View.GONE);
                    ll_bottom_right.setVisibility(View.VISIBLE);
                    ll_bottom_right.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                    tv_right.setTextColor(ContextCompat.getColor(mContext, R.color.tv_black_333333));
                    tv_right.setText("等待发货");
                    tv_right.setOnClickListener(view -> {
                        OrderDetailActivity.startThis(mContext, ordersVoListEntity.ordersId + "");
                    });
                }
                // Shown as 已发货, with three actions: extend receipt on the left, logistics in the
                // centre, and confirm receipt on the right.
                if (ordersState == OrdersState.DaiShouHuo) {
                    tvState.setText("已发货");
                    //待收货
                    ll_bottom_left.setVisibility(View.VISIBLE);
                    ll_bottom_center.setVisibility(View.VISIBLE);
                    ll_bottom_right.setVisibility(View.VISIBLE);
                    ll_bottom_left.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                    ll_bottom_center.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                    ll_bottom_right.setBackgroundResource(R.drawable.rectangle_main_color_line);
                    tv_center.setTextColor(ContextCompat.getColor(mContext, R.color.tv_black_333333));
                    tv_right.setTextColor(ContextCompat.getColor(mContext, R.color.main_color_red));
                    tv_left.setText("延长收货");
                    tv_center.setText("查看物流");
                    tv_right.setText("确认收货");
                    // No request is sent here. autoReceiveTime is handed to the dialog, and the
                    // extend request runs only from its confirm button.
                    tv_left.setOnClickListener(v -> showDelayReceiveDialog(String.format("%s", ordersVoListEntity.ordersId), ordersVoListEntity.autoReceiveTime));
                    // The logistics screen gets the shipment number, carrier code and ordersId,
                    // each formatted as a string.
                    tv_center.setOnClickListener(view -> ShipSearchActivity.startThis(mContext, String.format("%s", ordersVoListEntity.shipSn), String.format("%s", ordersVoListEntity.shipCode), String.format("%s", ordersVoListEntity.ordersId)));
                    tv_right.setOnClickListener(view -> {
                        // Confirming receipt asks first. The cancel callback is empty, so
                        // dismissing the dialog sends nothing.
                        FlowerTipDialog flowerTipDialog = new FlowerTipDialog("是否收到该商品", "收货提醒", new FlowerTipDialog.DialogClick() {
                            @Override
                            public void leftClickCancle() {

                            }

                            @Override
                            public void rightClickConfirm() {
                                // Only this confirm path sends the receipt request for the order.
                                httpOrdersReceive(ordersVoListEntity.ordersId + "");
                            }
                        });
                        flowerTipDialog.show(((BaseActivity)mContext).getFragmentManager(), "order_confirm");
                    });
                }
                // An after-sale row shows a status-only right button and, as in the unpaid branch,
                // the order number.
                if (ordersState == OrdersState.SHOU_HOU_ZHONG) {
                    tvState.setText("售后中");
                    //售后中
                    ll_bottom_left.setVisibility(View.GONE);
                    ll_bottom_center.setVisibility(View.GONE);
                    ll_bottom_right.setVisibility(View.VISIBLE);
                    ll_bottom_center.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                    ll_bottom_right.setBackgroundResource(R.drawable.rectangle_main_color_line);
                    tv_right.setTextColor(ContextCompat.getColor(mContext, R.color.main_color_red));
                    tv_right.setText("售后中");
                    // The listener is cleared because the recycled view may still hold a click
                    // handler set while it showed another state.
                    tv_right.setOnClickListener(null);
                    helper.setText(R.id.tv_order_number, "订单号：" + ordersVoListEntity.ordersSn);
                }
                // An order awaiting a review offers logistics, reorder and review, with the review
                // button in the main colour.
                if (ordersState == OrdersState.DaiPinJia) {
                    ll_bottom.setVisibility(View.VISIBLE);
                    tvState.setText("待评价");
                    //待评价
                    ll_bottom_left.setVisibility(View.VISIBLE);
                    ll_bottom_center.setVisibility(View.VISIBLE);
                    ll_bottom_right.setVisibility(View.VISIBLE);
                    ll_bottom_left.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                    ll_bottom_center.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                    ll_bottom_right.setBackgroundResource(R.drawable.rectangle_main_color_line);
                    tv_left.setTextColor(ContextCompat.getColor(mContext, R.color.tv_black_333333));
                    tv_center.setTextColor(ContextCompat.getColor(mContext, R.color.tv_black_333333));
                    tv_right.setTextColor(ContextCompat.getColor(mContext, R.color.main_color_red));
                    tv_left.setText("查看物流");
                    // This builds the same logistics call as the shipped state, using
                    // concatenation. A null field still becomes the text null.
                    tv_left.setOnClickListener(view -> {
                        ShipSearchActivity.startThis(mContext, ordersVoListEntity.shipSn + "", ordersVoListEntity.shipCode + "", ordersVoListEntity.ordersId + "");
                    });
                    tv_center.setText("再来一单");
                    // The reorder payload is the same as in the refund branch: key_buy_data
                    // carries the Gson list of buyNum and goodsId pairs.
                    tv_center.setOnClickListener(view -> {
                        Type type;
                        String buyData;
                        List<PlaceOrder1RequestBean> placeOrderData = new ArrayList<>();
                        for (int i1 = 0; i1 < ordersVoListEntity.ordersGoodsVoList.size(); i1++) {
                            placeOrderData.add(new PlaceOrder1RequestBean(ordersVoListEntity.ordersGoodsVoList.get(i1).buyNum, ordersVoListEntity.ordersGoodsVoList.get(i1).goodsId + ""));
                        }
                        type = new TypeToken<List<PlaceOrder1RequestBean>>() {
                        }.getType();
                        buyData = new Gson().toJson(placeOrderData, type);
                        DkLogUtils.e("333");
                        Intent intent = new Intent(mContext, OrderConfirmActivity.class);
                        intent.putExtra("key_buy_data", buyData);
                        mContext.startActivity(intent);
                    });
                    tv_right.setText("评价");
                    // The whole order entity, goods lines included, is serialised by Gson and
                    // passed as one JSON string to the comment screen.
                    tv_right.setOnClickListener(view -> {
                        CommentOrderListActivity.startThis(mContext, new Gson().toJson(ordersVoListEntity));
                    });
                }
                // A completed order shows three grey buttons: logistics, view review and reorder.
                if (ordersState == OrdersState.YiWanCheng) {
                    ll_bottom.setVisibility(View.VISIBLE);
                    tvState.setText("交易完成");
                    //已完成
                    ll_bottom_left.setVisibility(View.VISIBLE);
                    ll_bottom_center.setVisibility(View.VISIBLE);
                    ll_bottom_right.setVisibility(View.VISIBLE);
                    ll_bottom_left.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                    ll_bottom_center.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                    ll_bottom_right.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                    tv_left.setTextColor(ContextCompat.getColor(mContext, R.color.tv_black_333333));
                    tv_center.setTextColor(ContextCompat.getColor(mContext, R.color.tv_black_333333));
                    tv_right.setTextColor(ContextCompat.getColor(mContext, R.color.tv_black_333333));
                    tv_left.setText("查看物流");
                    tv_left.setOnClickListener(view -> {
                        ShipSearchActivity.startThis(mContext, ordersVoListEntity.shipSn + "", ordersVoListEntity.shipCode + "", ordersVoListEntity.ordersId + "");
                    });
                    tv_center.setText("查看评价");
                    // The review viewer receives the full order entity as JSON under the data
                    // extra.
                    tv_center.setOnClickListener(view -> {
                        Intent intent = new Intent(mContext, ViewCommentActivity.class);
                        intent.putExtra("data", new Gson().toJson(ordersVoListEntity));
                        mContext.startActivity(intent);
                    });
                    tv_right.setText("再来一单");
                    // The reorder action is built exactly like the other reorder buttons, from the
                    // entity's goods list at tap time.
                    tv_right.setOnClickListener(view -> {
                        Type type;
                        String buyData;
                        List<PlaceOrder1RequestBean> placeOrderData = new ArrayList<>();
                        for (int i1 = 0; i1 < ordersVoListEntity.ordersGoodsVoList.size(); i1++) {
                            placeOrderData.add(new PlaceOrder1RequestBean(ordersVoListEntity.ordersGoodsVoList.get(i1).buyNum, ordersVoListEntity.ordersGoodsVoList.get(i1).goodsId + ""));
                        }
                        type = new TypeToken<List<PlaceOrder1RequestBean>>() {
                        }.getType();
                        buyData = new Gson().toJson(placeOrderData, type);
                        DkLogUtils.e("555");
                        Intent intent = new Intent(mContext, OrderConfirmActivity.class);
                        intent.putExtra("key_buy_data", buyData);
                        mContext.startActivity(intent);
                    });
                }
                // Cancelled and closed orders share this branch, and only the label differs. It is
                // separate from the refundState 2 case, which is decided before the derived state
                // is looked at.
                if (ordersState == OrdersState.YiQuXiao || ordersState == OrdersState.JIAOYIGUANBI) {
                    tvState.setText(ordersState == OrdersState.YiQuXiao ? "已取消" : "交易关闭");
                    ll_bottom.setVisibility(View.VISIBLE);
                    ll_bottom_left.setVisibility(View.GONE);
                    ll_bottom_center.setVisibility(View.GONE);
                    ll_bottom_right.setVisibility(View.VISIBLE);
                    ll_bottom_right.setBackgroundResource(R.drawable.rectangle_grey_line_order);
                    tv_right.setTextColor(ContextCompat.getColor(mContext, R.color.tv_black_333333));
                    tv_right.setText("再来一单");
                    tv_right.setOnClickListener(view -> {
                        Type type;
                        String buyData;
                        List<PlaceOrder1RequestBean> placeOrderData = new ArrayList<>();
                        for (int i1 = 0; i1 < ordersVoListEntity.ordersGoodsVoList.size(); i1++) {
                            placeOrderData.add(new PlaceOrder1RequestBean(ordersVoListEntity.ordersGoodsVoList.get(i1).buyNum, ordersVoListEntity.ordersGoodsVoList.get(i1).goodsId + ""));
                        }
                        type = new TypeToken<List<PlaceOrder1RequestBean>>() {
                        }.getType();
                        buyData = new Gson().toJson(placeOrderData, type);
                        DkLogUtils.e("111");
                        Intent intent = new Intent(mContext, OrderConfirmActivity.class);
                        intent.putExtra("key_buy_data", buyData);
                        mContext.startActivity(intent);
                    });
                }
            }
        } catch (Exception e) {
            // Only the stack trace is printed, so the user sees whatever part of the row was bound
            // before the failure.
            e.printStackTrace();
        }
    }

    /**
     * Sends the confirm-receipt request with ordersId as its only field. On success it posts
     * RefreashOrderListBus so a subscriber can reload the list, which then rebinds the row through
     * convert. The adapter's data is not changed here.
     */
    public void httpOrdersReceive(String ordersId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ordersId", ordersId);
        // The Retrofit call is run through BasePresenter's shared transformer before subscribing.
        // DkSubscriber takes the host Activity and routes the reply to onSuccess or onFailure.
        RetrofitHelper.getInstance().getApiService().ordersReceive(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber((Activity) mContext, getClass(), new DkListener<BaseDataBean>() {
                    @Override
                    public void onSuccess(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast("确认收货成功");
                        EventBus.getDefault().post(new RefreashOrderListBus());

                    }

                    @Override
                    public void onFailure(BaseDataBean baseDataBean) {
                        // A failure only shows a toast. Nothing is retried, and the row keeps
                        // offering 确认收货.
                        DkToastUtils.showToast("确认收货失败");
                    }
                }));
    }

    /**
     * Sends the extend-receipt request, built the same way as httpOrdersReceive with ordersId as
     * its only field. It reports through toasts and the same refresh event.
     */
    public void httpOrdersDelayReceive(String ordersId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ordersId", ordersId);
        RetrofitHelper.getInstance().getApiService().ordersDelayReceive(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber((Activity) mContext, getClass(), new DkListener<BaseDataBean>() {
                    @Override
                    public void onSuccess(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast("延长收货成功");
                        // The refresh event lets the list reload, so the row can show any new
                        // state.
                        EventBus.getDefault().post(new RefreashOrderListBus());
                    }

                    @Override
                    public void onFailure(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast("延长收货失败");
                    }
                }));
    }

    /**
     * Shows the extend-receipt prompt. autoReceiveTime is passed through to the dialog unchanged,
     * and the left button does nothing.
     */
    private void showDelayReceiveDialog(String ordersId, String autoReceiveTime) {
        DelayReceiveDialog dialog = new DelayReceiveDialog(autoReceiveTime, "确认延长收货？", new DelayReceiveDialog.DialogClick() {
            @Override
            public void leftClick() {
            }

            @Override
            public void rightCLick() {
                // Only the dialog's right button sends the extend request for this ordersId.
                httpOrdersDelayReceive(ordersId);
            }
        });
        // This uses the same BaseActivity cast as the other dialogs. A host of any other type
        // throws here when the left button is tapped.
        dialog.show(((BaseActivity)mContext).getFragmentManager(), "DelayReceiveDialog");
    }
}
