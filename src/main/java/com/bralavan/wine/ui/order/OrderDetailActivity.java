/*
 * Shows one order's detail screen, builds it in code from the server's data, and runs the actions
 * allowed in the order's current state. startThis puts the order id into the Intent, init reads it
 * back, and onResume or a RefreashOrderDetailBus event calls httpOrdertail. httpOrdertail clears
 * both containers, stores the response in mData, maps it to an OrdersState and calls setData.
 * setData then calls one builder for that state, which stacks the cards into llRoot and fills or
 * hides the llFooter button bar. Actions such as confirming receipt or delaying receipt call the
 * API and then post RefreashOrderDetailBus, so this same screen reloads and redraws in its new
 * state.
 */
package com.bralavan.wine.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.BaseDataBean;
import com.bralavan.wine.bean.OrderDetailOuterBean;
import com.bralavan.wine.bean.OrderFooterBean;
import com.bralavan.wine.ui.order.bean.OrdersState;
import com.bralavan.wine.bean.VStoreInfoBean;
import com.bralavan.wine.bean.ebbean.EBModel;
import com.bralavan.wine.bean.ebbean.RefreashOrderDetailBus;
import com.bralavan.wine.bean.ebbean.RefreashOrderListBus;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListener;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriber;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.ui.im.IMHelper;
import com.bralavan.wine.ui.order.adapter.OrderDetailGoodsAdapter;
import com.bralavan.wine.ui.order.view.OrderViewUtils;
import com.bralavan.wine.ui.pay.SelectPayWayActivity;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.dialog.CancleOrderDialog;
import com.bralavan.wine.view.dialog.DelayReceiveDialog;
import com.bralavan.wine.view.dialog.FlowerTipDialog;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * No presenter is used here (setPresenter returns null), so each network call is made directly
 * from this activity through RetrofitHelper or getApiService.
 */
public class OrderDetailActivity extends BaseActivity {


    /**
     * Holds every card built for the current state. It is cleared before each rebuild, because the
     * builders only append and would otherwise stack a second copy under the first.
     */
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * The bottom action bar, looked up by hand in init. Some builders hide it, so httpOrdertail
     * makes it visible again and empties it before every rebuild.
     */
    LinearLayout llFooter;

    /**
     * Order id taken from the "id" extra. It is sent as ordersId by the detail request and the
     * receipt request, and it is passed to the cancel dialog and the logistics screen.
     */
    String mId;
    /**
     * Kept in a field so that each tap on the cancel button replaces the dialog with a new one
     * built for mId.
     */
    CancleOrderDialog mOrderCancleDialog;
    /**
     * Kept in a field because the dialog's own confirm callback needs to reach it in order to
     * dismiss it.
     */
    FlowerTipDialog mConFirmReceiveDialog;
    /**
     * The last order loaded, set in httpOrdertail before setData runs. Every builder reads it, and
     * the click handlers read the field again when tapped, so after a reload they see the new
     * data.
     */
    OrderDetailOuterBean.OrderDetailBean mData;

    /**
     * The only entry point shown here. The extra key "id" must stay the same as the one init
     * reads.
     */
    public static void startThis(Context mContext, String id) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_pifa_order_detail;
    }


    /**
     * Runs before the first onResume, so llFooter and mId are ready by the time httpOrdertail is
     * first called.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        llFooter = findViewById(R.id.ll_footer);
        ToolbarBuilder.with(this)
                .setTitle("订单详情")
                .bind();
        // Registers for the event bus so that eventRefreash receives RefreashOrderDetailBus. The
        // matching ebUnRegister call is in onDestroy.
        ebRegister();
        // There is no other source for the id. If the extra is missing, this is null and every
        // request sends a null ordersId.
        mId = getIntent().getStringExtra("id");
    }

    /**
     * Each check compares against a different enum value, so at most one builder runs. A state not
     * listed here adds nothing, which leaves llRoot empty and the footer visible but empty, since
     * httpOrdertail has just reset it.
     */
    public void setData(OrdersState orderstate) {
        //待付款
        if (orderstate == OrdersState.DaiFuKuan) {

            addDaiFuKuan();
        }
        //待发货
        if (orderstate == OrdersState.DaiFaHuo) {
            addDaiFaHuo(orderstate);
        }
        //待收货
        if (orderstate == OrdersState.DaiShouHuo) {
            addDaiShouHuo(orderstate);

        }
        //待评价&&订单完成
        if (orderstate == OrdersState.DaiPinJia || orderstate == OrdersState.YiWanCheng) {
            addDaiPinJia(orderstate);

        }
        //已取消&&交易关闭
        if (orderstate == OrdersState.YiQuXiao || orderstate == OrdersState.JIAOYIGUANBI) {
            // The flag only picks the header text. Both states get the same layout with no footer.
            addJiaoYiGuangBi(orderstate == OrdersState.YiQuXiao, orderstate);
        }
    }

    /**
     * 取消订单
     *
     * @param orderState
     */
    private void addJiaoYiGuangBi(boolean isCancel, OrdersState orderState) {
        //顶部标题
        FrameLayout header = OrderViewUtils.getStateHeader(mContext, isCancel ? "已取消" : "交易关闭", "", R.drawable.gradient_color);
        // The subtitle is empty in both closed states.
        llRoot.addView(header);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        //收货地址

        LinearLayout cardContianer1 = OrderViewUtils.getCardContianer(mContext);
        // Rows are added to the root returned for the container, while the container itself is
        // what gets appended to llRoot.
        LinearLayout carRoot1 = OrderViewUtils.getCarRoot(mContext, cardContianer1);
        OrderViewUtils.addAddress(mContext, carRoot1, mData);

        llRoot.addView(cardContianer1);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        //商品信息
        LinearLayout cardContianer2 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot2 = OrderViewUtils.getCarRoot(mContext, cardContianer2);

        // The goods card is the only card given this light background, in this and every other
        // state.
        carRoot2.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orgin_light));
        carRoot2.addView(OrderViewUtils.getStoreTitle(mContext, mData));
        ArrayList<OrderDetailGoodsAdapter.OrderItemConfig> orderItemConfigs = new ArrayList<>();
        // Turns true once any item has refundState > 0. It decides which addGoods overload is
        // used, so per-item buttons and handlers are passed only when at least one item has an
        // after-sale record. For example, items with refundState 0 and 3 give configs with a null
        // button and with "查看售后".
        boolean showFlag = false;
        for (int i = 0; i < mData.ordersGoodsVoList.size(); i++) {
            OrderDetailGoodsAdapter.OrderItemConfig orderItemConfig = new OrderDetailGoodsAdapter.OrderItemConfig();
            if (mData.ordersGoodsVoList.get(i).refundState > 0) {
                orderItemConfig.buttonStr = "查看售后";
                showFlag = true;
            }

            // Copy of the index, because the anonymous listener can only capture an effectively
            // final variable. The handler looks the item up in mData by this index when it is
            // tapped.
            final int j = i;
            orderItemConfig.orderGoodsItemLis = new OrderDetailGoodsAdapter.OrderGoodsItemLis() {
                @Override
                public void click(OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity item) {
                    // The refund state is checked again at click time, so items without an
                    // after-sale record do nothing here.
                    if (mData.ordersGoodsVoList.get(j).refundState > 0) {
                        RefundDetail2Activity.startThis(mContext, mData.ordersGoodsVoList.get(j).refundId + "");
                    }
                }
            };

            orderItemConfigs.add(orderItemConfig);
        }
        //增加商品
        if (showFlag)
            OrderViewUtils.addGoods(mContext, carRoot2, mData, orderItemConfigs);
        else
            OrderViewUtils.addGoods(mContext, carRoot2, mData);

        //合计
        OrderViewUtils.addGoodsAmount(mContext, carRoot2, mData);

        llRoot.addView(cardContianer2);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));
        //优惠与合计
        LinearLayout cardContianer3 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot3 = OrderViewUtils.getCarRoot(mContext, cardContianer3);
        //邮费
        OrderViewUtils.addSendPrice(mContext, carRoot3, mData);
        //券
        OrderViewUtils.addCoupon(mContext, carRoot3, mData);
        //增加V值支付 //增加工分支付
        OrderViewUtils.addV_Value(mContext, carRoot3, mData);
        //订单实付
        OrderViewUtils.addRealPay(mContext, carRoot3, mData);
        llRoot.addView(cardContianer3);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        //订单信息
        LinearLayout cardContianer4 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot4 = OrderViewUtils.getCarRoot(mContext, cardContianer4);
        carRoot4.addView(OrderViewUtils.getTitle(mContext, "订单信息"));
        OrderViewUtils.addOrderSn(mContext, carRoot4, mData);
        OrderViewUtils.addCreatTime(mContext, carRoot4, mData);
        // httpOrdertail turns an order-level refundState of 2 into YiQuXiao, so only orders closed
        // that way show a pay-time row here.
        if (2 == mData.refundState) {
            OrderViewUtils.addPayTime(mContext, carRoot4, mData);
        }
        // Tapping the contact row looks up the store by storeId and then opens a chat with it.
        OrderViewUtils.addContact(mContext, carRoot4, mData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startConversiontion(mData.storeId);
            }
        });
        llRoot.addView(cardContianer4);

        // Closed orders offer no actions, so the footer hidden here stays hidden until the next
        // reload makes it visible again.
        llFooter.setVisibility(View.GONE);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));
    }

    /**
     * 待付款
     */
    public void addDaiFuKuan() {
        getHour(mData.countDownTime);

        //顶部标题
        FrameLayout header = OrderViewUtils.getStateHeader(mContext, "订单待支付", "还剩"+mData.autoCancelTimeTips+" 订单自动取消", R.drawable.gradient_color);
        // The countdown subtitle uses the server's autoCancelTimeTips text as it is, without
        // computing it on the device.
        llRoot.addView(header);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        //收货地址

        LinearLayout cardContianer1 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot1 = OrderViewUtils.getCarRoot(mContext, cardContianer1);
        OrderViewUtils.addAddress(mContext, carRoot1, mData);

        llRoot.addView(cardContianer1);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        //商品信息
        LinearLayout cardContianer2 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot2 = OrderViewUtils.getCarRoot(mContext, cardContianer2);

        carRoot2.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orgin_light));
        carRoot2.addView(OrderViewUtils.getStoreTitle(mContext, mData));
        //增加商品
        OrderViewUtils.addGoods(mContext, carRoot2, mData);

        //合计
        OrderViewUtils.addGoodsAmount(mContext, carRoot2, mData);

        llRoot.addView(cardContianer2);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));
        //优惠与合计
        LinearLayout cardContianer3 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot3 = OrderViewUtils.getCarRoot(mContext, cardContianer3);
        //邮费
        OrderViewUtils.addSendPrice(mContext, carRoot3, mData);
        //券
        OrderViewUtils.addCoupon(mContext, carRoot3, mData);
        //订单实付
        carRoot3.addView(OrderViewUtils.getLine1(mContext, false));
        // Only the unpaid layout puts a thin divider above the amount actually paid.
        OrderViewUtils.addRealPay(mContext, carRoot3, mData);
        llRoot.addView(cardContianer3);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        //订单信息
        LinearLayout cardContianer4 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot4 = OrderViewUtils.getCarRoot(mContext, cardContianer4);
        carRoot4.addView(OrderViewUtils.getTitle(mContext, "订单信息"));
        // In the unpaid, shipped and completed layouts the V-value row sits in the order-info
        // card. The closed layout puts it in the price card instead.
        OrderViewUtils.addV_Value(mContext, carRoot4, mData);
        OrderViewUtils.addOrderSn(mContext, carRoot4, mData);
        OrderViewUtils.addCreatTime(mContext, carRoot4, mData);
        OrderViewUtils.addContact(mContext, carRoot4, mData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startConversiontion(mData.storeId);
            }
        });
        llRoot.addView(cardContianer4);

        // The position in the list is the position passed to getFootState. Here that is cancel
        // first, then pay.
        OrderFooterBean orderFooterBean1 = new OrderFooterBean();
        orderFooterBean1.isCheck = false;
        orderFooterBean1.name = "取消订单";
        // On success the dialog posts a list refresh and closes this screen instead of reloading
        // it. A failure leaves the screen as it is.
        orderFooterBean1.onClickListener = (view) -> {

            mOrderCancleDialog = new CancleOrderDialog(mId);
            mOrderCancleDialog.setTitle("取消订单");

            mOrderCancleDialog.setCancleOrderDialogLis(new CancleOrderDialog.CancleOrderDialogLis() {
                @Override
                public void success() {
                    EventBus.getDefault().post(new RefreashOrderListBus());
                    finish();
                }

                @Override
                public void faiture() {

                }
            });

            mOrderCancleDialog.show(getFragmentManager(), "mOrderCancleDialog");
        };

        OrderFooterBean orderFooterBean2 = new OrderFooterBean();
        // Only the pay button has isCheck set to true.
        orderFooterBean2.isCheck = true;
        orderFooterBean2.name = "立即支付";
        orderFooterBean2.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // payId and ordersAmount are turned into strings with %s. When the user returns
                // from the payment flow, onResume reloads the order, so a paid order is redrawn in
                // its new state.
                SelectPayWayActivity.startThisFromOrder(OrderDetailActivity.this, String.format("%s", mData.payId), String.format("%s", mData.ordersAmount));
            }
        };


        ArrayList<OrderFooterBean> array = new ArrayList<>();
        array.add(orderFooterBean1);
        array.add(orderFooterBean2);

        LinearLayout footState = OrderViewUtils.getFootState(mContext, array);
        llFooter.addView(footState);
        // Trailing spacer, so the last card is not flush with the end of the list.
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));
    }

    /**
     * Builds the awaiting-shipment screen. Each item can start or view an after-sale request, and
     * the footer is hidden.
     */
    public void addDaiFaHuo(OrdersState orderState) {
        //顶部标题
        FrameLayout header = OrderViewUtils.getStateHeader(mContext, "订单待发货", "请耐心等待店家发货~", R.drawable.gradient_color);
        llRoot.addView(header);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        //收货地址

        LinearLayout cardContianer1 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot1 = OrderViewUtils.getCarRoot(mContext, cardContianer1);
        OrderViewUtils.addAddress(mContext, carRoot1, mData);

        llRoot.addView(cardContianer1);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        //商品信息
        LinearLayout cardContianer2 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot2 = OrderViewUtils.getCarRoot(mContext, cardContianer2);

        carRoot2.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orgin_light));
        carRoot2.addView(OrderViewUtils.getStoreTitle(mContext, mData));
        ArrayList<OrderDetailGoodsAdapter.OrderItemConfig> orderItemConfigs = new ArrayList<>();
        for (int i = 0; i < mData.ordersGoodsVoList.size(); i++) {
            OrderDetailGoodsAdapter.OrderItemConfig orderItemConfig = new OrderDetailGoodsAdapter.OrderItemConfig();
            // refundState 0 shows "申请售后" and a positive value shows "查看售后". A negative value
            // leaves buttonStr at the config's default.
            if (mData.ordersGoodsVoList.get(i).refundState == 0) {
                orderItemConfig.buttonStr = "申请售后";
            } else if (mData.ordersGoodsVoList.get(i).refundState > 0) {
                orderItemConfig.buttonStr = "查看售后";
            }

            final int j = i;
            orderItemConfig.orderGoodsItemLis = new OrderDetailGoodsAdapter.OrderGoodsItemLis() {
                @Override
                public void click(OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity item) {
                    if (mData.ordersGoodsVoList.get(j).refundState > 0) {
                        RefundDetail2Activity.startThis(mContext, mData.ordersGoodsVoList.get(j).refundId + "");
                    } else {
                        // For items without a refund, opens refund-type selection with the clicked
                        // item's ids and the DaiFaHuo stage.
                        SelectRefundTypeActivity.startThis(OrderDetailActivity.this, item.ordersId + "", item.ordersGoodsId + "", OrdersState.DaiFaHuo);
                    }
                }
            };

            orderItemConfigs.add(orderItemConfig);
        }
        //增加商品
        OrderViewUtils.addGoods(mContext, carRoot2, mData, orderItemConfigs);

        //合计
        OrderViewUtils.addGoodsAmount(mContext, carRoot2, mData);

        llRoot.addView(cardContianer2);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));
        //优惠与合计
        LinearLayout cardContianer3 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot3 = OrderViewUtils.getCarRoot(mContext, cardContianer3);
        //邮费
        OrderViewUtils.addSendPrice(mContext, carRoot3, mData);
        //券
        OrderViewUtils.addCoupon(mContext, carRoot3, mData);
        //订单实付
        OrderViewUtils.addRealPay(mContext, carRoot3, mData);

        llRoot.addView(cardContianer3);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        //订单信息
        LinearLayout cardContianer4 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot4 = OrderViewUtils.getCarRoot(mContext, cardContianer4);
        carRoot4.addView(OrderViewUtils.getTitle(mContext, "订单信息"));
        OrderViewUtils.addV_Value(mContext, carRoot4, mData);
        OrderViewUtils.addOrderSn(mContext, carRoot4, mData);
        OrderViewUtils.addCreatTime(mContext, carRoot4, mData);
        // The pay-time row is shown here because an order awaiting shipment has already been paid.
        OrderViewUtils.addPayTime(mContext, carRoot4, mData);
        OrderViewUtils.addContact(mContext, carRoot4, mData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startConversiontion(mData.storeId);
            }
        });
        llRoot.addView(cardContianer4);
        // This state has no footer actions.
        llFooter.setVisibility(View.GONE);
    }

    public void addDaiShouHuo(OrdersState orderState) {


        // Parses autoReceiveTime with this pattern. If parsing throws ParseException, no header is
        // added, but the rest of the screen and the footer are still built.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(mData.autoReceiveTime);
            long timeEnd = date.getTime();
            Date now = new Date();
            long timeNow = now.getTime();

            // Splits the remaining time into parts. For example, diff = 90,061,000 ms gives days =
            // 1, hours = 25 − 24 = 1 and minutes = 1501 − 1440 − 60 = 1, shown as "1天1小时1分".
            // Seconds are worked out but never shown.
            if (timeEnd >= timeNow) {
                long diff = timeEnd - timeNow;
                long days = diff / (1000 * 60 * 60 * 24);

                long hours = (diff / (1000 * 60 * 60)) - (days * 24);
                long minutes = (diff / (1000 * 60)) - (days * 24 * 60) - (hours * 60);
                long seconds = (diff / 1000) - (days * 24 * 60 * 60) - (hours * 60 * 60) - (minutes * 60);

                StringBuffer timeBuffer = new StringBuffer();
                // Zero parts are left out. If less than a minute remains, the buffer stays empty
                // and the subtitle reads "还剩 自动确认收货".
                if (0 != days) {
                    timeBuffer.append(days + "天");
                }
                if (0 != hours) {
                    timeBuffer.append(hours + "小时");
                }
                if (0 != minutes) {
                    timeBuffer.append(minutes + "分");
                }

                FrameLayout header = OrderViewUtils.getStateHeader(mContext, "卖家已发货", "还剩" + timeBuffer.toString() + " 自动确认收货", R.drawable.gradient_color);
                llRoot.addView(header);
            } else {
                // Once the end time has passed, the header says receipt was confirmed
                // automatically.
                FrameLayout header = OrderViewUtils.getStateHeader(mContext, "卖家已发货", "已自动确认收货", R.drawable.gradient_color);
                llRoot.addView(header);
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        //收货地址

        LinearLayout cardContianer1 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot1 = OrderViewUtils.getCarRoot(mContext, cardContianer1);
        OrderViewUtils.addAddress(mContext, carRoot1, mData);

        llRoot.addView(cardContianer1);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        //商品信息
        LinearLayout cardContianer2 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot2 = OrderViewUtils.getCarRoot(mContext, cardContianer2);

        carRoot2.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orgin_light));
        carRoot2.addView(OrderViewUtils.getStoreTitle(mContext, mData));
        ArrayList<OrderDetailGoodsAdapter.OrderItemConfig> orderItemConfigs = new ArrayList<>();
        for (int i = 0; i < mData.ordersGoodsVoList.size(); i++) {
            OrderDetailGoodsAdapter.OrderItemConfig orderItemConfig = new OrderDetailGoodsAdapter.OrderItemConfig();
            // Same button rules as the awaiting-shipment list, but the refund flow is started with
            // the DaiShouHuo stage.
            if (mData.ordersGoodsVoList.get(i).refundState == 0) {
                orderItemConfig.buttonStr = "申请售后";
            } else if (mData.ordersGoodsVoList.get(i).refundState > 0) {
                orderItemConfig.buttonStr = "查看售后";
            }

            final int j = i;
            orderItemConfig.orderGoodsItemLis = new OrderDetailGoodsAdapter.OrderGoodsItemLis() {
                @Override
                public void click(OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity item) {
                    if (mData.ordersGoodsVoList.get(j).refundState > 0) {
                        RefundDetail2Activity.startThis(mContext, mData.ordersGoodsVoList.get(j).refundId + "");
                    } else {
                        SelectRefundTypeActivity.startThis(OrderDetailActivity.this, item.ordersId + "", item.ordersGoodsId + "", OrdersState.DaiShouHuo);
                    }
                }
            };

            orderItemConfigs.add(orderItemConfig);
        }

        //增加商品
        OrderViewUtils.addGoods(mContext, carRoot2, mData, orderItemConfigs);

        //合计
        OrderViewUtils.addGoodsAmount(mContext, carRoot2, mData);

        llRoot.addView(cardContianer2);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));
        //优惠与合计
        LinearLayout cardContianer3 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot3 = OrderViewUtils.getCarRoot(mContext, cardContianer3);
        //邮费
        OrderViewUtils.addSendPrice(mContext, carRoot3, mData);
        //券
        OrderViewUtils.addCoupon(mContext, carRoot3, mData);
        //订单实付
        OrderViewUtils.addRealPay(mContext, carRoot3, mData);

        llRoot.addView(cardContianer3);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        //订单信息
        LinearLayout cardContianer4 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot4 = OrderViewUtils.getCarRoot(mContext, cardContianer4);
        carRoot4.addView(OrderViewUtils.getTitle(mContext, "订单信息"));
        OrderViewUtils.addV_Value(mContext, carRoot4, mData);
        OrderViewUtils.addOrderSn(mContext, carRoot4, mData);
        OrderViewUtils.addCreatTime(mContext, carRoot4, mData);
        OrderViewUtils.addPayTime(mContext, carRoot4, mData);
        //sendTime
        OrderViewUtils.addSendTime(mContext, carRoot4, mData);
        OrderViewUtils.addContact(mContext, carRoot4, mData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startConversiontion(mData.storeId);
            }
        });
        llRoot.addView(cardContianer4);

        //查看物流
        OrderFooterBean orderFooterBean1 = new OrderFooterBean();
        orderFooterBean1.isCheck = false;
        orderFooterBean1.name = "查看物流";
        // Opens package tracking. shipSn, shipCode and mId are turned into strings by appending
        // "".
        orderFooterBean1.onClickListener = (view) -> {
            ShipSearchActivity.startThis(mContext, mData.shipSn + "", mData.shipCode + "", mId + "");
        };
        //确认收货
        OrderFooterBean orderFooterBean2 = new OrderFooterBean();
        orderFooterBean2.isCheck = true;
        orderFooterBean2.name = "确认收货";
        orderFooterBean2.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling does nothing. Confirming dismisses the dialog and calls
                // httpOrdersReceive, whose success posts the refresh event that redraws this
                // screen.
                mConFirmReceiveDialog = new FlowerTipDialog("是否收到该商品", "收货提醒", new FlowerTipDialog.DialogClick() {
                    @Override
                    public void leftClickCancle() {

                    }

                    @Override
                    public void rightClickConfirm() {
                        mConFirmReceiveDialog.dismiss();
                        httpOrdersReceive(mId);
                    }
                });

                mConFirmReceiveDialog.show(getFragmentManager(), "order_confirm");

            }
        };

        ArrayList<OrderFooterBean> array = new ArrayList<>();

        // The delay button is added only when delayReceiveState is 0, and it goes first. The final
        // order is then [延长收货, 查看物流, 确认收货], or just the last two.
        if (mData.delayReceiveState == 0) {
            //延长收货
            OrderFooterBean orderFooterBean3 = new OrderFooterBean();
            orderFooterBean3.isCheck = false;
            orderFooterBean3.name = "延长收货";
            orderFooterBean3.onClickListener = view -> {
                showDelayReceiveDialog(String.format("%s", mData.ordersId), mData.autoReceiveTime);
            };
            array.add(orderFooterBean3);
        }

        // Logs the delay flag and the button count, to help check which buttons were built.
        DkLogUtils.e("delayReceiveState", mData.delayReceiveState);
        array.add(orderFooterBean1);
        array.add(orderFooterBean2);
        DkLogUtils.e("array", array.size());
        LinearLayout footState = OrderViewUtils.getFootState(mContext, array);
        llFooter.addView(footState);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));
    }


    /**
     * Builds both the awaiting-review and completed layouts. evaluationState 1 selects the
     * "already reviewed" header and footer.
     */
    public void addDaiPinJia(OrdersState orderState) {

        //顶部标题
        if (mData.evaluationState == 1) {
            FrameLayout header = OrderViewUtils.getStateHeader(mContext, "订单已评价", "该订单已确认收货", R.drawable.gradient_color);
            llRoot.addView(header);
        } else {
            FrameLayout header = OrderViewUtils.getStateHeader(mContext, "订单待评价", "该订单已确认收货，可进行评价", R.drawable.gradient_color);
            llRoot.addView(header);
        }
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        //收货地址

        LinearLayout cardContianer1 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot1 = OrderViewUtils.getCarRoot(mContext, cardContianer1);
        OrderViewUtils.addAddress(mContext, carRoot1, mData);

        llRoot.addView(cardContianer1);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        //商品信息
        LinearLayout cardContianer2 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot2 = OrderViewUtils.getCarRoot(mContext, cardContianer2);

        carRoot2.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orgin_light));
        carRoot2.addView(OrderViewUtils.getStoreTitle(mContext, mData));

        ArrayList<OrderDetailGoodsAdapter.OrderItemConfig> orderItemConfigs = new ArrayList<>();
        for (int i = 0; i < mData.ordersGoodsVoList.size(); i++) {
            OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity entity = mData.ordersGoodsVoList.get(i);
            OrderDetailGoodsAdapter.OrderItemConfig orderItemConfig = new OrderDetailGoodsAdapter.OrderItemConfig();
            // In this state an item without a refund gets no button (null), and one with a refund
            // gets "查看售后".
            if (mData.ordersGoodsVoList.get(i).refundState == 0) {
                orderItemConfig.buttonStr = null;
            } else if (mData.ordersGoodsVoList.get(i).refundState > 0) {
                orderItemConfig.buttonStr = "查看售后";
            }
            final int j = i;
            orderItemConfig.orderGoodsItemLis = new OrderDetailGoodsAdapter.OrderGoodsItemLis() {
                @Override
                public void click(OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity item) {
                    if (mData.ordersGoodsVoList.get(j).refundState > 0) {
                        RefundDetail2Activity.startThis(mContext, mData.ordersGoodsVoList.get(j).refundId + "");
                    } else {
                        // The non-refund branch passes the DaiPinJia stage to refund-type
                        // selection.
                        SelectRefundTypeActivity.startThis(OrderDetailActivity.this, item.ordersId + "", item.ordersGoodsId + "", OrdersState.DaiPinJia);
                    }
                }
            };

            orderItemConfigs.add(orderItemConfig);
        }

        //增加商品
        OrderViewUtils.addGoods(mContext, carRoot2, mData, orderItemConfigs);

        //合计
        OrderViewUtils.addGoodsAmount(mContext, carRoot2, mData);

        llRoot.addView(cardContianer2);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));
        //优惠与合计
        LinearLayout cardContianer3 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot3 = OrderViewUtils.getCarRoot(mContext, cardContianer3);
        //邮费
        OrderViewUtils.addSendPrice(mContext, carRoot3, mData);
        //券
        OrderViewUtils.addCoupon(mContext, carRoot3, mData);
        //订单实付
        OrderViewUtils.addRealPay(mContext, carRoot3, mData);

        llRoot.addView(cardContianer3);
        llRoot.addView(OrderViewUtils.getLine10(mContext, false));

        //订单信息
        LinearLayout cardContianer4 = OrderViewUtils.getCardContianer(mContext);
        LinearLayout carRoot4 = OrderViewUtils.getCarRoot(mContext, cardContianer4);
        carRoot4.addView(OrderViewUtils.getTitle(mContext, "订单信息"));
        OrderViewUtils.addV_Value(mContext, carRoot4, mData);
        OrderViewUtils.addOrderSn(mContext, carRoot4, mData);
        OrderViewUtils.addCreatTime(mContext, carRoot4, mData);
        OrderViewUtils.addPayTime(mContext, carRoot4, mData);
        OrderViewUtils.addSendTime(mContext, carRoot4, mData);
        OrderViewUtils.addContact(mContext, carRoot4, mData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startConversiontion(mData.storeId);
            }
        });
        llRoot.addView(cardContianer4);

        OrderFooterBean orderFooterBean1 = new OrderFooterBean();
        orderFooterBean1.isCheck = false;
        orderFooterBean1.name = "删除订单";
        orderFooterBean1.onClickListener = view -> {


        };


        OrderFooterBean orderFooterBean2 = new OrderFooterBean();
        orderFooterBean2.isCheck = false;
        orderFooterBean2.name = "申请售后";
        orderFooterBean2.onClickListener = view -> {
            if (mData.ordersGoodsVoList.size() > 0) {
                OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity ordersGoodsVoListEntity = mData.ordersGoodsVoList.get(0);
                OrderRefundActivity.singleRefundMoneyGoodsActivity(this,
                        ordersGoodsVoListEntity.ordersId + "",
                        ordersGoodsVoListEntity.ordersGoodsId + "");
            }

        };


        ArrayList<OrderFooterBean> array = new ArrayList<>();
        // The two branches between them cover every evaluationState, so the footer always gets
        // exactly one button. Unreviewed orders get "添加评论" and reviewed ones get "查看物流".
        if (mData.evaluationState != 1) {
            OrderFooterBean orderFooterBean3 = new OrderFooterBean();
            orderFooterBean3.isCheck = true;
            orderFooterBean3.name = "添加评论";
            orderFooterBean3.onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole order is turned into JSON with Gson and passed to the comment
                    // screen, so that screen does not need to load it again.
                    CommentOrderActivity.startThis(mContext, new Gson().toJson(mData));
                }
            };
            array.add(orderFooterBean3);

            LinearLayout footState = OrderViewUtils.getFootState(mContext, array);
            llFooter.addView(footState);

            llRoot.addView(OrderViewUtils.getLine10(mContext, false));
        } else if (mData.evaluationState == 1) {
            OrderFooterBean orderFooterBean3 = new OrderFooterBean();
            orderFooterBean3.isCheck = false;
            orderFooterBean3.name = "查看物流";
            orderFooterBean3.onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShipSearchActivity.startThis(mContext, mData.shipSn + "", mData.shipCode + "", mId + "");
                }
            };
            array.add(orderFooterBean3);

            LinearLayout footState = OrderViewUtils.getFootState(mContext, array);
            llFooter.addView(footState);

            llRoot.addView(OrderViewUtils.getLine10(mContext, false));
        }

    }


    /**
     * Requests the order with mId. On success it rebuilds the whole screen, and on failure it
     * leaves the current views untouched.
     */
    private void httpOrdertail() {

        HashMap<String, String> map = DataUtils.getEmptyMap();
        map.put("ordersId", mId);

        RetrofitHelper.getInstance()
                .getApiService()
                .ordersInfo(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(this, getClass(), new DkListener<OrderDetailOuterBean>() {
                    @Override
                    public void onSuccess(OrderDetailOuterBean orderDetailOuterBean) {
                        // The display state is worked out from both ordersState and
                        // evaluationState by DataUtils.
                        OrdersState orderState = DataUtils.getOrderState(orderDetailOuterBean.ordersVo.ordersState, orderDetailOuterBean.ordersVo.evaluationState);

                        // The footer is emptied and shown again so that any state built last time,
                        // hidden or not, starts from a blank visible bar.
                        llFooter.removeAllViews();
                        llFooter.setVisibility(View.VISIBLE);
                        llRoot.removeAllViews();
                        // mData must be assigned before setData, because every builder and click
                        // handler reads it.
                        mData = orderDetailOuterBean.ordersVo;
                        // An order-level refundState of 2 overrides the mapped state, giving the
                        // cancelled layout whatever ordersState says.
                        if (orderDetailOuterBean.ordersVo.refundState == 2)
                            orderState = OrdersState.YiQuXiao;
                        setData(orderState);
                    }

                    @Override
                    public void onFailure(OrderDetailOuterBean orderDetailOuterBean) {

                    }
                }));
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    /**
     * Runs on the main thread because it touches views. It clears the cards and then reloads.
     * httpRefreashOrderList posts this event after a receipt, a delay or a cancel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRefreash(RefreashOrderDetailBus refreashOrderDetailBus) {
        llRoot.removeAllViews();
        httpOrdertail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }

    /**
     * Reloads each time the screen comes back to the front, including after returning from the
     * payment, comment, refund and tracking screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        llRoot.removeAllViews();
        httpOrdertail();
    }

    /**
     * Turns milliseconds into days, hours and minutes using remainders. For example, 90,061,000 ms
     * gives 1 day, 3,661,000 ms left is 1 hour, and 61,000 ms left is 1 minute, so the result is
     * "1天1小时1分钟".
     */
    private String formatDuring(long mss) {
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        return days + "天" + hours + "小时"
                + minutes + "分钟";
    }


    /**
     * Sends a cancel request for orderId. On success it shows a toast, posts the
     * "refreash_order_list" model and the detail refresh event, then closes the screen.
     */
    public void httpOrderCancle(String orderId, String reasonId) {
        HashMap<String, String> map = DataUtils.getEmptyMap();
        map.put("ordersId", orderId);

        RetrofitHelper.getInstance()
                .getApiService()
                .ordersancel(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(this, getClass(), new DkListener<Object>() {
                    @Override
                    public void onSuccess(Object s) {
                        DkToastUtils.showToast("取消订单成功");
                        EventBus.getDefault().post(new EBModel("refreash_order_list"));
                        httpRefreashOrderList();
                        finish();
                    }

                    @Override
                    public void onFailure(Object s) {

                    }
                }));
    }

    /**
     * Confirms receipt of the order. Success shows a toast and posts the detail refresh event,
     * which rebuilds the screen. Failure shows the server's error text.
     */
    public void httpOrdersReceive(String orderId) {
        HashMap<String, String> map = DataUtils.getEmptyMap();
        map.put("ordersId", orderId);

        RetrofitHelper.getInstance()
                .getApiService()
                .ordersReceive(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(this, getClass(), new DkListener<BaseDataBean>() {
                    @Override
                    public void onSuccess(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast("确认收货成功");
                        httpRefreashOrderList();
                    }

                    @Override
                    public void onFailure(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast(baseDataBean.error);
                    }
                }));
    }


    /**
     * Posts RefreashOrderDetailBus to every registered subscriber, this activity's eventRefreash
     * included.
     */
    public void httpRefreashOrderList() {
        EventBus.getDefault().post(new RefreashOrderDetailBus());
    }


    /**
     * Values under 60 are returned as seconds. Otherwise dt / 60 is a whole-number division, so
     * the remainder is dropped; for example, 125 gives "2分钟".
     */
    public static String getHour(long dt) {
        if (dt < 60) {
            return dt + "秒";
        }

        int hour = Math.round(dt / 60);
        int minute = Math.round(dt - hour * 60);
        return hour + "分钟";
    }


    /**
     * Takes seconds and works in whole minutes. Under 60 minutes it returns minutes only.
     * Otherwise it returns hours, plus leftover minutes when there are any, so 5400 gives
     * "1小时30分钟" and 7200 gives "2小时".
     */
    public static String getHour2(long dt1) {
        long dt_Min = dt1 / 60;

        if (dt_Min < 60) {
            return dt_Min + "分钟";
        }

        int hour = Math.round(dt_Min / 60);
        int minute = Math.round(dt_Min - hour * 60);


        return hour + "小时" + (minute == 0 ? "" : minute + "分钟");
    }


    /**
     * Looks up the store by storeId, then opens an IM chat using the store's member id and the
     * store's name. A failed lookup opens nothing.
     */
    private void startConversiontion(int storeId) {
        getApiService().vStoreInfo(storeId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(this, getClass(), true, new DkListenerV1<VStoreInfoBean>() {

                    @Override
                    public void onSuccess(VStoreInfoBean bean, String statusCode, String message) {
                        IMHelper.getInstance().startConversiontion(
                                bean.storeMemberId + "",
                                bean.storeName);
                    }

                    @Override
                    public void onFailure(VStoreInfoBean bean, String statusCode, String message) {

                    }

                }));
    }


    /**
     * 做延长收货
     *
     * @param orderId
     */
    public void httpOrdersDelayReceive(String orderId) {
        // On success this calls httpOrdertail directly and also posts the refresh event, so
        // eventRefreash starts a second reload.
        HashMap<String, String> map = new HashMap<>();
        map.put("ordersId", orderId);

        RetrofitHelper.getInstance()
                .getApiService()
                .ordersDelayReceive(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber((Activity) mContext, getClass(), new DkListener<BaseDataBean>() {
                    @Override
                    public void onSuccess(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast("延长收货成功");
                        httpOrdertail();

                        httpRefreashOrderList();
                    }

                    @Override
                    public void onFailure(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast("延长收货失败");
                    }
                }));
    }

    /**
     * 弹窗确认延长收货
     *
     * @param orderId
     */
    private void showDelayReceiveDialog(String orderId, String autoReceiveTime) {

        // Passes autoReceiveTime to the dialog. The right button sends the delay request, and the
        // left button does nothing.
        DelayReceiveDialog dialog = new DelayReceiveDialog(autoReceiveTime, "确认延长收货？",
                new DelayReceiveDialog.DialogClick() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightCLick() {
                        httpOrdersDelayReceive(orderId);
                    }
                });
        dialog.show(getFragmentManager(), "DelayReceiveDialog");
    }

}
