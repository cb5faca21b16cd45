/*
 * Drives the cloud-store screens under Robolectric against the backend from TestBackend, and
 * checks both on-screen text and the ShopState objects that the requests change. Each test seeds a
 * store through openStore, or through appliedStore for the settings pages, and keeps direct
 * references to its order, refund or review to read the results. Activities are built through
 * open, which records every controller in opened so that close can tear down any still alive after
 * the test. Server replies arrive asynchronously, so each check that depends on one waits in
 * await, while clickLater and TestBackend.idle let queued main-looper work run. The helpers
 * shipScreen, refundDetail and manage walk the screen chains a store keeper would follow.
 */
package com.bralavan.wine.ui.mine.store;

import static com.bralavan.wine.TestBackend.await;
import static com.bralavan.wine.TestBackend.clickLater;
import static com.bralavan.wine.ui.mine.store.Uni02Screens.openStore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.backend.OssApi;
import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.ui.mine.store.activity.UNI02AfterSaleDetailActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02AfterSaleOrderActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02AllOrderActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02OrderCommentActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02OrderDetailActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02OrderShipActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02StoreManageActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The cloud store (UNI02) screens against the stand-in: dashboard, orders and shipping, reviews, refunds. */
@RunWith(RobolectricTestRunner.class)
public class UNI02StoreTest {

    /**
     * Controllers of every activity a test builds, in build order.
     * storeSettingsAreSavedAndShownAgain takes the last entry as the management screen that hosts
     * the image picker.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        // Activities that are already destroyed are skipped so their lifecycle is not driven a
        // second time; the others are paused, stopped and destroyed in that order.
        for (ActivityController<?> c : opened) if (!c.get().isDestroyed()) c.pause().stop().destroy();
    }

    @Test
    public void dashboardShowsTheStoreAndOpensItsManagement() {
        ShopState.Uni02Store st = openStore();
        // Set before the dashboard opens, so its first load already uses this rate.
        st.vNumRate = 10;
        UNI02StoreActivity a = open(UNI02StoreActivity.class, new Intent());
        // The store name appears only once the dashboard reply has been applied, so the counts
        // below are read after this wait.
        await(() -> st.storeName.equals(text(a, R.id.tv_storename)));
        // red V: 10 % of the paid order's 88
        assertEquals("8.8", text(a, R.id.tv_hong_v));
        // one paid order to ship, one pending refund
        assertEquals("1", text(a, R.id.tv_daifahuo_num));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_daifahuo_num).getVisibility());
        // With no unpaid order seeded, this badge stays INVISIBLE rather than GONE, so it keeps
        // its place in the layout.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_daishoukuan_num).getVisibility());
        assertEquals("1", text(a, R.id.tv_shouhou_num));

        clickLater(a.findViewById(R.id.ll_dianpuguanli));
        // Robolectric does not launch the started activity itself, so the Intent is taken from
        // getNextStartedActivity and built through open.
        UNI02StoreManageActivity m = open(UNI02StoreManageActivity.class, shadowOf(a).getNextStartedActivity());
        com.google.android.material.tabs.TabLayout tabs = m.findViewById(R.id.tl_storemanage);
        assertEquals(4, tabs.getTabCount());
        // Selecting the fourth tab only hides the first page, so the fragment list keeps the pages
        // in tab order and get(3) is the guarantor page.
        tabs.getTabAt(3).select();
        TestBackend.idle();
        assertTrue(m.getSupportFragmentManager().getFragments().get(0).isHidden());
        // the guarantor page: the inviter who vouched for the store
        View guarantor = m.getSupportFragmentManager().getFragments().get(3).getView();
        // Awaited because the guarantor page fills its fields only after its own request returns.
        await(() -> "wine_lover".equals(text(guarantor, R.id.tv_username)));
    }

    @Test
    public void theManagementKeepsItsFourPagesWhenRecreated() {
        openStore();
        ActivityController<UNI02StoreManageActivity> c = Robolectric.buildActivity(UNI02StoreManageActivity.class, new Intent());
        opened.add(c);
        // recreate destroys the activity and rebuilds it from saved state, which brings its
        // fragments back. The activity must not add a second page set on top of the restored one.
        c.setup().recreate();
        TestBackend.idle();
        // one page set in the container, not the restored one under a new one
        assertEquals(4, ((ViewGroup) c.get().findViewById(R.id.fl_storemanage)).getChildCount());
    }

    @Test
    public void aPaidOrderIsShippedByExpressFromItsDetail() {
        // The first order in the store openStore seeds. The object is the one the backend holds,
        // so changes made by the ship request show up on o.
        ShopState.Uni02Order o = openStore().orders.get(0);
        UNI02OrderShipActivity ship = shipScreen();
        clickLater(ship.findViewById(R.id.ll_kuaidigongsi));
        Dialog companies = ShadowDialog.getLatestDialog();
        RecyclerView rv = companies.findViewById(R.id.rv_choseshipcompany);
        // Three company rows are expected. Row 0 is the company whose code is later checked as
        // shunfeng.
        await(() -> rv.getChildCount() == 3);
        rv.getChildAt(0).performClick();
        ((EditText) ship.findViewById(R.id.et_kuaididanhao)).setText("SF100");
        clickLater(ship.findViewById(R.id.cd_tijiao));
        // The ship screen finishes only after a successful submit, so isFinishing marks the
        // request as done.
        await(ship::isFinishing);
        // The order moves from 20, the state shippingNeedsAWaybillAndACompany finds on a fresh
        // order, to 30.
        assertEquals(30, o.ordersState);
        assertEquals("shunfeng", o.shipCode);
        assertEquals("SF100", o.shipSn);
    }

    @Test
    public void shippingNeedsAWaybillAndACompany() {
        ShopState.Uni02Order o = openStore().orders.get(0);
        UNI02OrderShipActivity ship = shipScreen();
        clickLater(ship.findViewById(R.id.cd_tijiao));
        // An empty waybill is caught before any request is sent, so the toast can be read right
        // after the click without waiting.
        assertEquals("请填写运单号", ShadowToast.getTextOfLatestToast());
        // a waybill without a company: the server refuses it and the order stays to ship
        ((EditText) ship.findViewById(R.id.et_kuaididanhao)).setText("SF100");
        clickLater(ship.findViewById(R.id.cd_tijiao));
        // Unlike the first check, this message comes back from the server, so it is awaited.
        await(() -> "请填写快递公司和运单号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, o.ordersState);
        assertTrue(!ship.isFinishing());
    }

    @Test
    public void aSameCityOrderIsShippedWithAStoredVoucherPhoto() throws Exception {
        ShopState.Uni02Order o = openStore().orders.get(0);
        UNI02OrderShipActivity ship = shipScreen();
        clickLater(ship.findViewById(R.id.ll_fahuofangshi));
        // Chooses the same-city option in the shipping-method dialog. The submit below then goes
        // through with a photo and no waybill or company.
        clickLater(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tongchengpeisong));
        // Feeds a picked image to the picker that iv_select opens. The upload result becomes the
        // order's pzUrl.
        TestBackend.pickImage(ship, ship.findViewById(R.id.iv_select));
        clickLater(ship.findViewById(R.id.cd_tijiao));
        await(ship::isFinishing);
        assertEquals(30, o.ordersState);
        // The upload may finish after the screen closes, so this waits until pzUrl names an object
        // that OssApi has stored.
        await(() -> OssApi.stored(TestBackend.get().state(), o.pzUrl) != null);
    }

    @Test
    public void aReviewIsAnswered() {
        ShopState.Uni02Review v = openStore().reviews.get(0);
        UNI02OrderCommentActivity a = open(UNI02OrderCommentActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.rv_comment);
        // One row for the single review that openStore seeds.
        await(() -> rv.getChildCount() == 1);
        assertEquals("回复", text(rv.getChildAt(0), R.id.tv_huifu));
        clickLater(rv.getChildAt(0).findViewById(R.id.tv_huifu));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_huifu)).setText("谢谢惠顾");
        clickLater(d.findViewById(R.id.cd_queding));
        // The reply is written on the backend's review object once the request returns, so the
        // test waits for it to become non-null.
        await(() -> v.reply != null);
        assertEquals("谢谢惠顾", v.reply);
    }

    @Test
    public void aRefundIsAgreedFromItsDetail() {
        ShopState.Uni02Refund f = openStore().refunds.get(0);
        // openStore's refund keeps its default type and is expected in the list for type "1".
        UNI02AfterSaleDetailActivity d = refundDetail("1");
        // tv_right opens a dialog asking for a reason. The text typed there is saved as the
        // refund's sellerMessage.
        clickLater(d.findViewById(R.id.tv_right));
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_season)).setText("同意退款");
        clickLater(reason.findViewById(R.id.cd_queding));
        await(() -> "已完成".equals(text(d, R.id.tv_orderstatus)));
        // Agreeing sets sellerState to 2. aReturnIsDoneOnlyOnceItsGoodsAreReceived starts a return
        // from that same value.
        assertEquals(2, f.sellerState);
        assertEquals("同意退款", f.sellerMessage);
        // Once the refund is complete, the bar with the refund actions is hidden.
        assertEquals(View.GONE, d.findViewById(R.id.ll_tuikuan).getVisibility());
    }

    @Test
    public void aReturnIsDoneOnlyOnceItsGoodsAreReceived() {
        ShopState.Uni02Refund f = openStore().refunds.get(0);
        // Makes the seeded refund a type-2 refund that the seller has already agreed, before the
        // screen opens, so the type "2" list finds it.
        f.refundType = 2;
        f.sellerState = 2;
        UNI02AfterSaleDetailActivity d = refundDetail("2");
        // agreed but the goods are not back yet: nothing to confirm
        assertEquals("待买家退货", text(d, R.id.tv_orderstatus));
        assertEquals(View.GONE, d.findViewById(R.id.tv_querenshouhuo).getVisibility());
        // Marks the goods as sent back. getDetail then reloads the detail so the confirm button
        // can appear without reopening the screen.
        f.goodsState = 2;
        d.getDetail();
        await(() -> d.findViewById(R.id.tv_querenshouhuo).getVisibility() == View.VISIBLE);
        clickLater(d.findViewById(R.id.tv_querenshouhuo));
        await(() -> "已完成".equals(text(d, R.id.tv_orderstatus)));
        // Confirming receipt of the goods moves goodsState from 2 to 3.
        assertEquals(3, f.goodsState);
    }

    @Test
    public void storeSettingsAreSavedAndShownAgain() throws Exception {
        // appliedStore fills the fields that page 0 reads: phone, area, city and a category.
        ShopState.Uni02Store st = appliedStore();
        View page = manage(0);
        await(() -> "13800001111".equals(text(page, R.id.et_userphone)));
        assertEquals("广东省 广州市", text(page, R.id.tv_address));
        clickLater(page.findViewById(R.id.tv_commit));
        // With no logo the commit stops at this toast. This check comes before the phone check,
        // because the phone number here is still a valid one.
        assertEquals("请填写店铺Logo", ShadowToast.getTextOfLatestToast());
        // The image is picked through the last opened activity, the management screen that
        // manage(0) built.
        TestBackend.pickImage(opened.get(opened.size() - 1).get(), page.findViewById(R.id.iv_select_storeicon));
        ((EditText) page.findViewById(R.id.et_userphone)).setText("1390000");
        clickLater(page.findViewById(R.id.tv_commit));
        // A seven-digit number fails the phone-format check.
        assertEquals("手机号格式有误", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_userphone)).setText("13912345678");
        ((EditText) page.findViewById(R.id.et_addressdetail)).setText("天河路1号");
        clickLater(page.findViewById(R.id.tv_commit));
        await(() -> "13912345678".equals(st.storePhone));
        assertEquals("天河路1号", st.addressDetail);
        // The save leaves the store's existing category in place.
        assertEquals("赤霞珠", st.categories.get(0).categoryName3);
        // The logo is uploaded under a key beginning with "android/", and OssApi must hold that
        // object.
        assertTrue(st.storeLogo.startsWith("android/") && OssApi.stored(TestBackend.get().state(), st.storeLogo) != null);
        // A new management screen loads from the backend, so this shows what was saved and not
        // what is still in the old fields.
        View again = manage(0);
        await(() -> "天河路1号".equals(text(again, R.id.et_addressdetail)));
        assertEquals("13912345678", text(again, R.id.et_userphone));
    }

    @Test
    public void settleInContactsAreSaved() {
        ShopState.Uni02Store st = appliedStore();
        View page = manage(1);
        await(() -> "品酒贸易有限公司".equals(text(page, R.id.tv_businessname)));
        assertEquals("91440101MA5TEST", text(page, R.id.tv_licenseid));
        ((EditText) page.findViewById(R.id.et_username)).setText("");
        clickLater(page.findViewById(R.id.tv_commit));
        // Clearing a required field stops the commit at this toast before any request is sent.
        assertEquals("请填写所有必填项", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_username)).setText("王五");
        ((EditText) page.findViewById(R.id.et_sparephone)).setText("020-88886666");
        clickLater(page.findViewById(R.id.tv_commit));
        await(() -> "王五".equals(st.contactsName));
        assertEquals("020-88886666", st.companyPhone);
        // The contact phone was not edited, so it keeps appliedStore's value.
        assertEquals("13800001111", st.contactsPhone);
        View again = manage(1);
        await(() -> "王五".equals(text(again, R.id.et_username)));
    }

    @Test
    public void theContractOpensItsPdf() {
        ShopState.Uni02Store st = openStore();
        View page = manage(2);
        clickLater(page.findViewById(R.id.tv_checkcontract));
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webview_contract));
        // The URL carries the store id. For example, a storeId of 7 gives a URL containing
        // contract-7.pdf.
        await(() -> web.getLastLoadedUrl() != null && web.getLastLoadedUrl().contains("contract-" + st.storeId + ".pdf"));
        // Checks that the backend answers this URL with a PDF.
        TestBackend.assertServesPdf(web.getLastLoadedUrl());
    }

    /** openStore's store as its application left it: contacts, company, licence, area, a category. */
    private static ShopState.Uni02Store appliedStore() {
        ShopState.Uni02Store st = openStore();
        st.contactsName = "张三";
        // The contact and store phone share one number. Page 0 shows it, and
        // settleInContactsAreSaved expects it unchanged.
        st.contactsPhone = st.storePhone = "13800001111";
        st.companyName = "品酒贸易有限公司";
        st.businessLicenceNumber = "91440101MA5TEST";
        st.companyArea = "广东省";
        st.companyCity = "广州市";
        // One three-level category. storeSettingsAreSavedAndShownAgain checks its third-level name
        // after the save.
        ShopState.Uni02Category c = new ShopState.Uni02Category();
        c.categoryName1 = "葡萄酒";
        c.categoryName2 = "红葡萄酒";
        c.categoryName3 = "赤霞珠";
        st.categories.add(c);
        return st;
    }

    /** 店铺管理 opened on its tab number tab; that tab's page. */
    private View manage(int tab) {
        // Each call builds a new management screen, so calling it twice reads the page again from
        // a fresh load.
        UNI02StoreManageActivity m = open(UNI02StoreManageActivity.class, new Intent());
        ((com.google.android.material.tabs.TabLayout) m.findViewById(R.id.tl_storemanage)).getTabAt(tab).select();
        TestBackend.idle();
        // The fragment index is taken to equal the tab index, because the pages are hidden, not
        // removed, when the tab changes.
        return m.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    /** Store orders to ship -> the order's detail -> its ship screen, as the store keeper goes. */
    private UNI02OrderShipActivity shipScreen() {
        // The "pay" extra opens the list on paid orders. That tab's page is the fragment at index
        // 2.
        UNI02AllOrderActivity list = open(UNI02AllOrderActivity.class, new Intent().putExtra("OrdersState", "pay"));
        RecyclerView rv = list.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.rv_uni02_order);
        // the list shows its empty view until the page comes
        await(() -> rv.getChildCount() == 1 && rv.getChildAt(0).findViewById(R.id.tv_shop_name) != null);
        rv.getChildAt(0).performClick();
        UNI02OrderDetailActivity detail = open(UNI02OrderDetailActivity.class, shadowOf(list).getNextStartedActivity());
        await(() -> "待发货".equals(text(detail, R.id.tv_status)));
        // The payment time that openStore sets on the order.
        assertEquals("2025-05-01 10:00:00", text(detail, R.id.tv_fukuantime));
        // The detail's action button starts the ship screen, whose Intent is taken as the next
        // started activity.
        clickLater(detail.findViewById(R.id.cd_operating));
        UNI02OrderShipActivity ship = open(UNI02OrderShipActivity.class, shadowOf(detail).getNextStartedActivity());
        // The receiver name comes prefilled from the order's receiverName.
        assertEquals("李四", text(ship, R.id.et_username));
        return ship;
    }

    /** The after-sale list of one refund type -> the row's detail. */
    private UNI02AfterSaleDetailActivity refundDetail(String refundType) {
        // The extra key is spelled exactly as the activity reads it. Its value chooses the list's
        // refund type.
        UNI02AfterSaleOrderActivity list = open(UNI02AfterSaleOrderActivity.class, new Intent().putExtra("refoudType", refundType));
        RecyclerView rv = list.findViewById(R.id.rv_aftersale_order);
        await(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).performClick();
        UNI02AfterSaleDetailActivity d = open(UNI02AfterSaleDetailActivity.class, shadowOf(list).getNextStartedActivity());
        // A non-empty status means the detail reply has been applied.
        await(() -> !text(d, R.id.tv_orderstatus).isEmpty());
        return d;
    }

    /**
     * Builds the activity and runs setup (create, start, resume). The controller is recorded
     * before setup, so close still tears it down if a later step fails.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        opened.add(c);
        return c.setup().get();
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if id is not a TextView, and NullPointerException if the
        // activity has no view with that id.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        // Same as the Activity form, but searches only under v. This is used for fragment pages
        // and list rows.
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
