/*
 * Drives the shopper's screens under Robolectric against the backend from TestBackend: checkout,
 * payment channels, balance payment with a pay password, my orders, order detail, refunds and
 * reviews. Each test signs in a fresh member in signIn, seeds orders through order directly into
 * the shared ShopState, opens screens with open, and then checks both the UI and the changed state
 * objects. Lifecycle clean-up runs in close over the opened list. Asynchronous replies are awaited
 * with await, while idle runs queued main-looper work, for example to show a DialogFragment after
 * a click. Several tests recreate an activity to check that its dialogs or lists survive being
 * rebuilt.
 */
package com.bralavan.wine.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.bralavan.wine.TestBackend.await;
import static com.bralavan.wine.TestBackend.idle;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bralavan.backend.BackendServer;
import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.bean.ebbean.RefreashOrderDetailBus;
import com.bralavan.wine.bean.enumbean.SaleAfterState;
import com.bralavan.wine.ui.ordercommit.OrderConfirmActivity;
import com.bralavan.wine.ui.pay.PayResultActivity;
import com.bralavan.wine.ui.pay.SelectPayWayActivity;
import com.bralavan.wine.ui.pay.SelectPayWayUpdateActivity;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Shopping against the stand-in: checkout, paying, my orders, refunds and reviews. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingJobsTest {

    /**
     * One backend instance, shared through TestBackend. Its state is read and seeded by every
     * test.
     */
    private final BackendServer server = TestBackend.get();
    private final ShopState state = server.state();
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Set before each test. order and orders tie seeded and counted orders to this member.
     */
    private ShopState.Member member;

    @Before
    public void signIn() throws Exception {
        // A new member with inviteId 0, meaning no inviter.
        member = TestBackend.signIn("137", 0);
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) if (!c.get().isDestroyed()) c.pause().stop().destroy();
    }

    @Test
    public void checkoutSubmitsAnOrderToTheDefaultAddressAndOpensPayment() {
        TestBackend.defaultAddress(member);
        // One unit of goods 101, given as the JSON list the confirm screen expects.
        OrderConfirmActivity a = open(OrderConfirmActivity.class, new Intent()
                .putExtra(OrderConfirmActivity.KEY_BUY_DATA, "[{\"buyNum\":1,\"goodsId\":\"101\"}]"));
        // the button starts enabled: wait for the total, which step1's address and the price call precede
        await(() -> ((TextView) a.findViewById(R.id.tv_total_price)).getText().toString().contains("128.00"));
        a.findViewById(R.id.tv_pay).performClick();
        // A started activity shows that the submit reply has arrived and the screen has moved on
        // to payment.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        ShopState.Order o = orders().get(0);
        // 10 is the unpaid state of a new order. 128.0 is one bottle at the seeded price.
        assertEquals(10, o.ordersState);
        assertEquals(128.0, o.ordersAmount, 0.001);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectPayWayActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen receives the new order's payId.
        assertEquals(o.payId, pay.getStringExtra("key_pay_id"));
    }

    @Test
    public void checkoutWithoutAnAddressSendsNothing() {
        OrderConfirmActivity a = open(OrderConfirmActivity.class, new Intent()
                .putExtra(OrderConfirmActivity.KEY_BUY_DATA, "[{\"buyNum\":1,\"goodsId\":\"101\"}]"));
        // The goods row shows that the page has loaded, so the click below is not a no-op on an
        // empty screen.
        await(() -> ((RecyclerView) a.findViewById(R.id.mOuterRecycler)).getChildCount() == 1);
        // allowToasts is called before the click so that its toast can be read.
        TestBackend.allowToasts();
        a.findViewById(R.id.tv_pay).performClick();
        idle();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // No order was created for the member, because the missing address stops the submit on the
        // client.
        assertTrue(orders().isEmpty());
    }

    @Test
    public void paymentChannelsOfAShopOrderAnswerUnpaid() {
        ShopState.Order o = order(10);
        Intent i = new Intent().putExtra("key_pay_id", o.payId).putExtra("key_money", "128.00").putExtra("key_is_order", true);
        SelectPayWayActivity a = open(SelectPayWayActivity.class, i);
        RecyclerView channels = a.findViewById(R.id.mRecycler);
        // A shop order lists three channels. The second one is chosen, and the server refuses it.
        await(() -> channels.getChildCount() == 3);
        channels.getChildAt(1).performClick();
        TestBackend.allowToasts();
        a.findViewById(R.id.ll_buy).performClick();
        await(() -> "该支付方式暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        // The refused payment leaves the order unpaid at 10.
        assertEquals(10, o.ordersState);
    }

    @Test
    public void aServiceOrderListsItsChannelsAndStaysUnpaid() {
        Intent i = new Intent().putExtra("ProjectId", 1).putExtra("pay_price", "99").putExtra("order_id", "S1");
        SelectPayWayUpdateActivity a = open(SelectPayWayUpdateActivity.class, i);
        RecyclerView channels = a.findViewById(R.id.mRecycler);
        // A service order lists two channels, one fewer than a shop order.
        await(() -> channels.getChildCount() == 2);
        channels.getChildAt(1).performClick();
        a.findViewById(R.id.ll_buy).performClick();
        // The buy button turns enabled again once the request returns.
        await(() -> a.findViewById(R.id.ll_buy).isEnabled());
        // No result screen was started.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void myOrdersListsAShippedOrderWhoseReceiptIsConfirmed() {
        ShopState.Order o = order(30);
        // orderState 3 opens the tab that lists shipped orders.
        MyOrderActivity a = open(MyOrderActivity.class, new Intent().putExtra("orderState", 3));
        await(() -> row(a) != null);
        View row = row(a);
        assertEquals("已发货", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        // tv_right on a shipped row asks for a receipt confirmation in the "order_confirm" dialog.
        // idle lets that dialog attach.
        row.findViewById(R.id.tv_right).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) a.getFragmentManager().findFragmentByTag("order_confirm");
        dialog.getView().findViewById(R.id.tv_right).performClick();
        // Confirming moves the order from 30 to 40.
        await(() -> o.ordersState == 40);
    }

    @Test
    public void aShippedOrderHasItsReceiptExtendedFromMyOrders() {
        ShopState.Order o = order(30);
        MyOrderActivity a = open(MyOrderActivity.class, new Intent().putExtra("orderState", 3));
        await(() -> row(a) != null);
        View extend = row(a).findViewById(R.id.tv_left);
        // The extend button is shown only for shipped orders, so it must be visible here.
        assertTrue(extend.isShown());
        extend.performClick();
        idle();
        DialogFragment dialog = (DialogFragment) a.getFragmentManager().findFragmentByTag("DelayReceiveDialog");
        dialog.getView().findViewById(R.id.tv_right).performClick();
        // The backend records the extension as delayReceiveState 1.
        await(() -> o.delayReceiveState == 1);
    }

    @Test
    public void aShipmentIsTrackedOnTheExpressPage() {
        ShopState.Order o = order(30);
        o.shipCode = "圆通";
        o.sendTime = "2026-01-02 09:00:00";
        ShipSearchActivity a = open(ShipSearchActivity.class, new Intent().putExtra("shipSn", o.shipSn)
                .putExtra("shipCode", o.shipCode).putExtra("ordersId", String.valueOf(o.ordersId)));
        // The express page loads a local asset, and this checks that it was asked for.
        await(() -> "file:///android_asset/Express.html".equals(shadowOf(a.getdWebView()).getLastLoadedUrl()));
    }

    @Test
    public void orderDetailCancelsAnUnpaidOrderWithAReason() {
        ShopState.Order o = order(10);
        OrderDetailActivity a = open(OrderDetailActivity.class, new Intent().putExtra("id", String.valueOf(o.ordersId)));
        await(() -> text(a, "取消订单") != null);
        ((View) text(a, "取消订单").getParent()).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) a.getFragmentManager().findFragmentByTag("mOrderCancleDialog");
        // The cancel reasons load asynchronously into the sheet, so the test waits for at least
        // one row.
        await(() -> ((RecyclerView) dialog.getView().findViewById(R.id.recycler_view)).getChildCount() > 0);
        ((RecyclerView) dialog.getView().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        dialog.getView().findViewById(R.id.bt_ins).performClick();
        await(() -> o.ordersState == 0);
        // The first reason in the list is saved as the cancel reason. Cancelling sets the state to
        // 0.
        assertEquals("拍错了/不想要", o.cancelReason);
    }

    @Test
    public void anOrderDetailShowsItsActionsAgainOnceTheOrderShips() {
        ShopState.Order o = order(20);
        OrderDetailActivity a = open(OrderDetailActivity.class, new Intent().putExtra("id", String.valueOf(o.ordersId)));
        await(() -> text(a, "申请售后") != null);
        // The backend's order is changed directly. The event below then makes the detail reload
        // without reopening.
        o.shipSn = "YT" + o.ordersId;
        o.ordersState = 30;
        EventBus.getDefault().post(new RefreashOrderDetailBus());
        await(() -> text(a, "卖家已发货") != null);
        // After the reload the footer with the shipped order's actions is visible again.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_footer).getVisibility());
    }

    @Test
    public void theCancelSheetStillCancelsAfterTheScreenIsRecreated() {
        ShopState.Order o = order(10);
        ActivityController<OrderDetailActivity> c = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("id", String.valueOf(o.ordersId))).setup();
        opened.add(c);
        await(() -> text(c.get(), "取消订单") != null);
        ((View) text(c.get(), "取消订单").getParent()).performClick();
        idle();
        // The activity is recreated while the cancel sheet is showing. The sheet is looked up
        // again in the new activity's fragment manager under the same tag.
        c.recreate();
        DialogFragment dialog = (DialogFragment) c.get().getFragmentManager().findFragmentByTag("mOrderCancleDialog");
        await(() -> ((RecyclerView) dialog.getView().findViewById(R.id.recycler_view)).getChildCount() > 0);
        ((RecyclerView) dialog.getView().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        dialog.getView().findViewById(R.id.bt_ins).performClick();
        await(() -> o.ordersState == 0);
    }

    @Test
    public void theRefundListIsRestoredWhenTheScreenIsRecreated() {
        // Built with no Intent. The restored list must still come back with the all-refunds state.
        ActivityController<RefundListActivity> c = Robolectric.buildActivity(RefundListActivity.class).setup();
        opened.add(c);
        c.recreate();
        SaleAfterRefundFragment list = (SaleAfterRefundFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertEquals(SaleAfterState.QuanBu, list.mSaleAfterState);
    }

    /** A pull on a refund list that the server answers with no rows ends, showing none. */
    @Test
    public void aRefreshOfAnEmptyRefundListEnds() {
        RefundListActivity a = open(RefundListActivity.class, new Intent());
        SaleAfterRefundFragment list = (SaleAfterRefundFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        SwipeRefreshLayout pull = list.requireView().findViewById(R.id.swipeRefreash);
        // Starts the refreshing indicator as a pull would. refreshList must end it even when the
        // reply has no rows.
        pull.setRefreshing(true);
        list.refreshList();
        await(() -> !pull.isRefreshing());
        assertTrue(list.getLocalData().isEmpty());
    }

    @Test
    public void aBalancePaymentOpensThePayResultScreen() {
        ShopState.Order o = order(10);
        // 200 covers the 128 order. The payment should leave 200 − 128 = 72.
        state.vAccount(member.memberId).balance = 200; // test only: the wallet holds the amount
        state.payPasswords.put(member.memberId, "123456"); // the wallet is activated with this pay password
        Intent i = new Intent().putExtra("key_pay_id", o.payId).putExtra("key_money", "128.00").putExtra("key_is_order", true);
        SelectPayWayActivity a = open(SelectPayWayActivity.class, i);
        await(() -> ((RecyclerView) a.findViewById(R.id.mRecycler)).getChildCount() == 3);
        // Clicking buy with the default channel opens the pay-password popup.
        a.findViewById(R.id.ll_buy).performClick();
        View pwd = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("123456");
        pwd.findViewById(R.id.tv_confirm).performClick();
        await(() -> o.ordersState == 20);
        await(() -> !shadowOf(a.getApplication()).getLatestPopupWindow().isShowing()); // the app has the answer: the result screen is due
        // Advances the main-looper clock by the screen's delay, so its delayed start of the result
        // screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SelectPayWayActivity.DELAY_MILLIS));
        PayResultActivity result = open(PayResultActivity.class, shadowOf(a).getNextStartedActivity());
        // idle runs the result screen's queued work. The popup checked below is its sprite.
        idle(); // its sprite pops up and its sound plays
        assertEquals("支付成功", ((TextView) result.findViewById(R.id.tv_pay_result)).getText().toString());
        assertTrue(shadowOf(a.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(72.0, state.vAccount(member.memberId).balance, 0.001);
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndTheOrderStaysUnpaid() {
        ShopState.Order o = order(10);
        state.vAccount(member.memberId).balance = 200; // test only: the wallet holds the amount
        state.payPasswords.put(member.memberId, "123456");
        SelectPayWayActivity a = open(SelectPayWayActivity.class, new Intent().putExtra("key_pay_id", o.payId)
                .putExtra("key_money", "128.00").putExtra("key_is_order", true));
        await(() -> ((RecyclerView) a.findViewById(R.id.mRecycler)).getChildCount() == 3);
        a.findViewById(R.id.ll_buy).performClick();
        View pwd = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("654321");
        pwd.findViewById(R.id.tv_confirm).performClick();
        // A wrong password is reported inside the popup, and nothing is charged.
        await(() -> "支付密码错误".contentEquals(((TextView) pwd.findViewById(R.id.tv_error)).getText()));
        assertEquals(10, o.ordersState);
        assertEquals(200.0, state.vAccount(member.memberId).balance, 0.001);
    }

    @Test
    public void aRefundAppliedFromTheOrderDetailIsListedAndCancelled() throws Exception {
        ShopState.Order o = order(20);
        OrderDetailActivity order = open(OrderDetailActivity.class, new Intent().putExtra("id", String.valueOf(o.ordersId)));
        await(() -> text(order, "申请售后") != null);
        // Before any application, the refund-success marker is hidden.
        assertEquals(View.GONE, order.findViewById(R.id.tvRefundSuccess).getVisibility());
        text(order, "申请售后").performClick();
        SelectRefundTypeActivity type = open(SelectRefundTypeActivity.class, shadowOf(order).getNextStartedActivity());
        // cv_select1 is the first refund type, which leads to the refund form.
        type.findViewById(R.id.cv_select1).performClick();
        OrderRefundActivity form = open(OrderRefundActivity.class, shadowOf(type).getNextStartedActivity());
        // The amount defaults to the full 128.00 of the single line.
        await(() -> "¥128.00".equals(((TextView) form.findViewById(R.id.et_refund_amount)).getText().toString()));
        RecyclerView goods = form.findViewById(R.id.rv_refund_list); // the line's row shows its price
        await(() -> goods.getChildCount() == 1 && "¥128.00".equals(((TextView) goods.getChildAt(0).findViewById(R.id.tv_goods_price)).getText().toString()));
        TestBackend.allowToasts();
        form.findViewById(R.id.tv_submit).performClick();
        // Without a reason the submit stops at this toast.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.ll_refund_dialog).performClick();
        idle();
        DialogFragment reasons = (DialogFragment) form.getFragmentManager().findFragmentByTag("orderRefundDialog");
        ((RecyclerView) reasons.getView().findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        reasons.getView().findViewById(R.id.bt_ins).performClick();
        TestBackend.pickImage(form, form.findViewById(R.id.iv_camara));
        form.findViewById(R.id.tv_submit).performClick();
        // The newest refund, matched by ordersId, is the one this form created.
        await(() -> !state.refunds.isEmpty() && state.refunds.get(state.refunds.size() - 1).ordersId == o.ordersId);
        ShopState.Refund f = state.refunds.get(state.refunds.size() - 1);
        assertEquals("商品质量问题", f.reasonInfo);
        // picJson holds the single uploaded file name, with no path and no list separators.
        assertTrue(f.picJson.matches("\\w+\\.jpg"));
        RefundListActivity list = open(RefundListActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.recycler);
        // The rows appear with their ll_top part once the list loads. Clicking it opens the
        // detail.
        await(() -> rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.ll_top) != null);
        rv.getChildAt(0).findViewById(R.id.ll_top).performClick();
        idle();
        Intent detail = shadowOf(list).getNextStartedActivity();
        RefundDetail2Activity d = open(RefundDetail2Activity.class, detail);
        await(() -> d.findViewById(R.id.tv_cancel).getVisibility() == View.VISIBLE);
        d.findViewById(R.id.tv_cancel).performClick();
        // The cancel request returns RESULT_OK to the caller. refundState becomes 3.
        await(() -> shadowOf(d).getResultCode() == Activity.RESULT_OK);
        assertEquals(3, f.refundState);
    }

    @Test
    public void aReceivedOrderIsReviewedOnlyWithAComment() {
        ShopState.Order o = order(40);
        // The same JSON the order list passes: the order id and its goods lines.
        String json = "{\"ordersId\":" + o.ordersId + ",\"ordersGoodsVoList\":" + new Gson().toJson(o.ordersGoodsVoList) + "}";
        CommentOrderListActivity a = open(CommentOrderListActivity.class, new Intent().putExtra("data", json));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        await(() -> rv.getChildCount() == 1);
        a.findViewById(R.id.tv_commit).performClick();
        idle();
        // Committing with no comment text stops at this toast.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // the comma stays part of the one item's comment
        ((EditText) rv.getChildAt(0).findViewById(R.id.et_content)).setText("好酒,值得");
        // iv_fl4 is the fourth star. The saved score is 4.
        rv.getChildAt(0).findViewById(R.id.iv_fl4).performClick();
        a.findViewById(R.id.tv_commit).performClick();
        await(() -> o.evaluationState == 1);
        // The typed half-width comma is stored as a full-width one.
        assertEquals("好酒，值得", o.ordersGoodsVoList.get(0).goodsComment);
        assertEquals(4, o.ordersGoodsVoList.get(0).goodsScore);

        // 查看评价, as the order list's button opens it, then the item's details
        ViewCommentActivity v = open(ViewCommentActivity.class, new Intent().putExtra("data", json));
        RecyclerView reviews = v.findViewById(R.id.recyclerView);
        await(() -> reviews.getChildCount() == 1);
        // tv_look_evaluate starts the item's detail, which shows the saved comment.
        reviews.getChildAt(0).findViewById(R.id.tv_look_evaluate).performClick();
        EvaluateDetailsActivity d = open(EvaluateDetailsActivity.class, shadowOf(v).getNextStartedActivity());
        assertEquals("好酒，值得", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
    }

    /** An order of one bottle of goods 101 in the given state, as checkout and the store make it. */
    private ShopState.Order order(int ordersState) {
        ShopState.Order o = new ShopState.Order();
        o.ordersId = state.nextOrderId();
        // The order number is derived from the id. For example, ordersId 3 gives "SN500003".
        o.ordersSn = "SN" + (500000 + o.ordersId);
        o.payId = String.valueOf(state.nextPayId());
        o.memberId = member.memberId;
        o.storeId = 1;
        o.storeName = "酒庄旗舰店";
        o.ordersState = ordersState;
        // The order and item amounts both equal the single bottle at 128.
        o.ordersAmount = o.itemAmount = 128;
        o.createTime = "2026-01-01 10:00:00";
        // A waybill is set only from the shipped state onwards. For example, an order in state 30
        // with id 3 gets "YT3", and one in state 20 gets null.
        o.shipSn = ordersState >= 30 ? "YT" + o.ordersId : null;
        o.autoReceiveTime = "2026-01-11 10:00:00";
        ShopState.OrderGoods g = new ShopState.OrderGoods();
        g.ordersGoodsId = state.nextOrdersGoodsId();
        g.goodsId = g.commonId = 101;
        g.goodsName = "干红葡萄酒 750ml";
        g.goodsPrice = 128;
        g.buyNum = 1;
        o.ordersGoodsVoList.add(g);
        // The backend reads state.orders from another thread, so the order is added under the same
        // lock.
        synchronized (state) {
            state.orders.add(o);
        }
        return o;
    }

    private List<ShopState.Order> orders() {
        List<ShopState.Order> list = new ArrayList<>();
        synchronized (state) {
            // Copies the member's orders under the lock, so the caller can iterate while the
            // backend keeps changing the list.
            for (ShopState.Order o : state.orders) if (o.memberId == member.memberId) list.add(o);
        }
        return list;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // Here setup runs before the controller is recorded, unlike the store tests' open.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The first row of the shown tab's order list (each test's member has one order). */
    private static View row(MyOrderActivity a) {
        // Uses the list of the page the pager shows. It returns null while there are no rows yet,
        // so await can poll it.
        RecyclerView rv = a.fragmentList.get(a.viewPager.getCurrentItem()).getRecyclerView();
        return rv == null || rv.getChildCount() == 0 ? null : rv.getChildAt(0);
    }

    /** The view on screen that reads text, or null. */
    private static View text(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case. The
        // first match is returned.
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }
}
