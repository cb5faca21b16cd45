/*
 * Robolectric tests for running a cloud store: the QR card, complaints and appeals, negotiation
 * talks, goods shelving and recommending, operational reports, and guarantee upgrades. Each test
 * first seeds STATE through openStore and the local helpers, which add complaints, goods, orders
 * or guarantee requests while holding STATE's lock. Screens are reached either through a dashboard
 * tile (fromDashboard) or built directly from hand-made intents. Every activity is built through
 * `open` or mineTab, which record its controller, so close destroys any that are still alive. Most
 * checks poll with await until the backend's answer arrives, then compare screen text with the
 * STATE objects the backend changed.
 */
package com.bralavan.wine.ui.mine.store;

import static com.bralavan.wine.TestBackend.await;
import static com.bralavan.wine.ui.mine.store.Uni02Screens.STATE;
import static com.bralavan.wine.TestBackend.clickLater;
import static com.bralavan.wine.ui.mine.store.Uni02Screens.openStore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.backend.OssApi;
import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.ui.main.mine.MineFragment;
import com.bralavan.wine.ui.mine.settlein.uni02.activity.UNI02_6_Activity;
import com.bralavan.wine.ui.mine.store.activity.UNI02AfterSaleManagerActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02AfterSaleOrderActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02CommodityAnalysisActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02ComplaintActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02ComplaintAppealActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02ComplaintDetailActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02ConsultativeHistoryActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02GoodsManageActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02OperationReportActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02OperationalDataMainActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02SettlementReportActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02ShareErWeiMaActivity;
import com.bralavan.wine.ui.mine.store.adapter.UNI02GoodsManageListAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Running the cloud store (UNI02) from its dashboard: QR code, complaints, goods, operational data, guarantee upgrade. */
@RunWith(RobolectricTestRunner.class)
public class UNI02StoreOpsTest {

    /**
     * Controllers in build order, including each screen opened from another screen's started
     * intent.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<?> c : opened) if (!c.get().isDestroyed()) c.pause().stop().destroy();
    }

    @Test
    @Config(shadows = UNI02StoreOpsTest.Gallery.class)
    public void theStoreQrCodeStandsForTheStoresAddress() {
        ShopState.Uni02Store st = openStore();
        UNI02ShareErWeiMaActivity qr = open(UNI02ShareErWeiMaActivity.class, fromDashboard(st, R.id.ll_erweima));
        assertEquals(st.storeName, text(qr, R.id.tv_name));
        ImageView code = qr.findViewById(R.id.iv);
        await(() -> code.getDrawable() != null);
        // The backend registers a QR link made of the local test server's port, the path
        // /uni02/store/ and this store's id.
        assertTrue(STATE.qrLinks.containsValue("http://127.0.0.1:" + TestBackend.get().port() + "/uni02/store/" + st.storeId));
        // 保存图片: the card (code and name) is written as a picture under the app's files
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Storage is mounted and write permission granted, so saving goes ahead without a
        // permission request.
        shadowOf(qr.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickLater(qr.findViewById(R.id.lly_share_sj));
        // Exactly one non-empty picture must be written under the app's files/image directory.
        File[] saved = new File(qr.getFilesDir(), "image").listFiles();
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);
        assertEquals("图片已保存至相册", ShadowToast.getTextOfLatestToast());
    }

    /** The gallery takes the saved file as it is: Robolectric's ImageDecoder, which insertImage reads it with, opens no file. */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        @Implementation
        protected static String insertImage(ContentResolver cr, String path, String name, String description) throws FileNotFoundException {
            // Throws the checked exception the real method declares when no file is there, and
            // otherwise returns the path as the inserted image's string.
            if (!new File(path).isFile()) throw new FileNotFoundException(path);
            return path;
        }
    }

    @Test
    public void aComplaintIsAppealedFromItsDetail() throws Exception {
        ShopState.Uni02Store st = openStore();
        // State 20 is the one the list shows with an appeal button and the detail shows as
        // awaiting an appeal.
        ShopState.Uni02Complaint c = complaint(st, 20);
        UNI02AfterSaleManagerActivity manager = open(UNI02AfterSaleManagerActivity.class, fromDashboard(st, R.id.ll_shouhou));
        clickLater(manager.findViewById(R.id.ll_tousu));
        // Each later screen is built from the intent the previous screen recorded.
        UNI02ComplaintActivity list = open(UNI02ComplaintActivity.class, shadowOf(manager).getNextStartedActivity());
        RecyclerView rv = list.findViewById(R.id.rv_complaint_order);
        await(() -> rv.getChildCount() == 1);
        assertEquals("申诉", text(rv.getChildAt(0), R.id.tv_left));
        clickLater(rv.getChildAt(0).findViewById(R.id.cd_right));
        UNI02ComplaintDetailActivity detail = open(UNI02ComplaintDetailActivity.class, shadowOf(list).getNextStartedActivity());
        await(() -> "待申诉".equals(text(detail, R.id.tv_status)));
        assertEquals("不想要了", text(detail, R.id.tv_shuoming));
        clickLater(detail.findViewById(R.id.tv_anniu));
        UNI02ComplaintAppealActivity appeal = open(UNI02ComplaintAppealActivity.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) appeal.findViewById(R.id.et_messsage)).setText("已按约定发货");
        TestBackend.pickImage(appeal, appeal.findViewById(R.id.iv_select));
        clickLater(appeal.findViewById(R.id.tv_tijiao));
        await(appeal::isFinishing);
        // A successful appeal moves the complaint to 30, the state the negotiation test starts
        // from.
        assertEquals(30, c.complainState);
        assertEquals("已按约定发货", c.accusedContent);
        // the appeal names the picked proof, stored in the bucket
        await(() -> OssApi.stored(STATE, c.accusedImages) != null);
    }

    /** A proof image whose upload failed is not named in the appeal: it waits until the pick is replaced. */
    @Test
    public void anAppealWaitsForItsProofToBeStored() throws Exception {
        ShopState.Uni02Store st = openStore();
        ShopState.Uni02Complaint c = complaint(st, 20);
        // The complaint id is passed under the extra name "refundId", which is the key this screen
        // reads.
        UNI02ComplaintAppealActivity appeal = open(UNI02ComplaintAppealActivity.class, new Intent().putExtra("refundId", c.complainId));
        ((EditText) appeal.findViewById(R.id.et_messsage)).setText("已按约定发货");
        // Giving a file that does not exist makes the upload fail, which shows the failure toast.
        TestBackend.pickImage(appeal, appeal.findViewById(R.id.iv_select), new File("/nonexistent/pick.jpg"));
        await(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        TestBackend.allowToasts();
        clickLater(appeal.findViewById(R.id.tv_tijiao));
        // Read right after the click: submitting is refused on the screen while the proof is
        // unstored, so accusedContent is never set.
        assertEquals("图片上传中，请稍候", ShadowToast.getTextOfLatestToast());
        assertNull(c.accusedContent);
    }

    @Test
    public void aProofPickAgainThatIsCancelledLeavesNoProofShown() throws Exception {
        openStore();
        // An empty intent is enough here, since only the proof list is exercised.
        UNI02ComplaintAppealActivity appeal = open(UNI02ComplaintAppealActivity.class, new Intent());
        RecyclerView proofs = appeal.findViewById(R.id.rv_pingzheng);
        TestBackend.pickImage(appeal, appeal.findViewById(R.id.iv_select));
        await(() -> proofs.getChildCount() == 1);
        clickLater(appeal.findViewById(R.id.iv_select));
        // Picking again and cancelling returns RESULT_CANCELED with no data, and the earlier proof
        // must disappear.
        shadowOf(appeal).receiveResult(shadowOf(appeal).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        await(() -> proofs.getChildCount() == 0);
    }

    @Test
    public void inTheNegotiationTheStoreReadsTheTalksAndAnswers() {
        ShopState.Uni02Store st = openStore();
        ShopState.Uni02Complaint c = complaint(st, 30);
        // A talk entry is an array of sender, text, an empty third field and a timestamp.
        c.talks.add(new String[]{"taster", "请尽快退款", "", "2024-05-01 10:00:00"});
        UNI02ComplaintDetailActivity detail = open(UNI02ComplaintDetailActivity.class, new Intent().putExtra("complainId", c.complainId));
        // In state 30 the detail's button offers to start a conversation instead of an appeal.
        await(() -> "发起对话".equals(text(detail, R.id.tv_anniu)));
        clickLater(detail.findViewById(R.id.ll_xieshanglishi));
        UNI02ConsultativeHistoryActivity history = open(UNI02ConsultativeHistoryActivity.class, shadowOf(detail).getNextStartedActivity());
        RecyclerView rv = history.findViewById(R.id.recycler);
        await(() -> TestBackend.withText(rv, "请尽快退款") != null);
        // The history screen's image button opens the message screen, which is
        // UNI02ComplaintAppealActivity again.
        history.findViewById(R.id.cv_image).performClick();
        UNI02ComplaintAppealActivity talk = open(UNI02ComplaintAppealActivity.class, shadowOf(history).getNextStartedActivity());
        TestBackend.allowToasts();
        clickLater(talk.findViewById(R.id.tv_tijiao));
        // An empty message is refused on the screen, before anything is sent.
        assertEquals("消息内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) talk.findViewById(R.id.et_messsage)).setText("已联系快递");
        clickLater(talk.findViewById(R.id.tv_tijiao));
        await(talk::isFinishing);
        assertEquals(2, c.talks.size());
        // The reply is appended after the buyer's entry, with the store's name as sender.
        assertEquals(st.storeName, c.talks.get(1)[0]);
    }

    /** A reload the server refuses keeps the rows shown, and a tap on one still opens that row's refund or complaint. */
    @Test
    public void aRefusedReloadKeepsTheRowsThatTapsOpen() throws InterruptedException {
        ShopState.Uni02Store st = openStore();
        ShopState.Uni02Complaint c = complaint(st, 20);
        // "refoudType" "1" is the key and value this refunds screen reads.
        UNI02AfterSaleOrderActivity refunds = open(UNI02AfterSaleOrderActivity.class, new Intent().putExtra("refoudType", "1"));
        UNI02ComplaintActivity complaints = open(UNI02ComplaintActivity.class, new Intent());
        RecyclerView refundRows = refunds.findViewById(R.id.rv_aftersale_order), complaintRows = complaints.findViewById(R.id.rv_complaint_order);
        await(() -> refundRows.getChildCount() == 1 && complaintRows.getChildCount() == 1);
        synchronized (STATE) {
            // With the store removed, the reload triggered by the tab change below is refused by
            // the backend.
            STATE.uni02Stores.remove(st);
        }
        ((com.google.android.material.tabs.TabLayout) refunds.findViewById(R.id.tl_aftersale)).getTabAt(2).select();
        ((com.google.android.material.tabs.TabLayout) complaints.findViewById(R.id.tl_complaint)).getTabAt(2).select();
        // the refusals show nothing on screen: give their answers time to arrive
        Thread.sleep(1000);
        TestBackend.idle();
        synchronized (STATE) {
            // The store is put back, but the taps below read their ids from the rows kept since
            // the first load.
            STATE.uni02Stores.add(st);
        }
        refundRows.getChildAt(0).performClick();
        assertEquals(String.valueOf(st.refunds.get(0).refundId), shadowOf(refunds).getNextStartedActivity().getStringExtra("refundId"));
        clickLater(complaintRows.getChildAt(0).findViewById(R.id.cd_right));
        // The refund id travels as a string extra and the complaint id as an int; -1 signals a
        // missing extra.
        assertEquals(c.complainId, shadowOf(complaints).getNextStartedActivity().getIntExtra("complainId", -1));
    }

    @Test
    public void goodsAreUnshelvedAndRecommended() {
        ShopState.Uni02Store st = openStore();
        // goodsState 1 means on the shelf: shelving warehouse goods below turns 0 into 1, and
        // unshelving turns it back to 0.
        ShopState.Uni02Goods g = goods(st, "干红", 1);
        UNI02GoodsManageActivity a = open(UNI02GoodsManageActivity.class, fromDashboard(st, R.id.ll_shangpinguanli));
        RecyclerView rv = a.findViewById(R.id.rv_goodsmanager);
        await(() -> rv.getChildCount() == 1);
        clickLater(rv.getChildAt(0).findViewById(R.id.cb_comment));
        await(() -> g.isCommend == 1);
        // the row, bound again as after a scroll, still shows the goods recommended
        UNI02GoodsManageListAdapter rows = (UNI02GoodsManageListAdapter) rv.getAdapter();
        // Waits until the adapter's own data holds the flag, so the rebind below tests the stored
        // value and not a checkbox left checked by the click.
        await(() -> rows.getData().get(0).isCommend == 1);
        // notifyItemChanged followed by idle rebinds row 0 as a scroll would.
        rows.notifyItemChanged(0);
        TestBackend.idle();
        assertTrue(((CheckBox) rv.getChildAt(0).findViewById(R.id.cb_comment)).isChecked());
        clickLater(rv.getChildAt(0).findViewById(R.id.tv_goods_status));
        await(() -> g.goodsState == 0);
        // Once unshelved, the row's button offers shelving.
        await(() -> "上架".equals(text(rv.getChildAt(0), R.id.tv_goods_status)));
    }

    @Test
    public void warehouseGoodsAreShelvedTogetherButNotRecommended() {
        ShopState.Uni02Store st = openStore();
        ShopState.Uni02Goods a1 = goods(st, "干红", 0), a2 = goods(st, "干白", 0);
        UNI02GoodsManageActivity a = open(UNI02GoodsManageActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.rv_goodsmanager);
        // rows returns -1 while no adapter is set, which tells a list not yet bound from an empty
        // one.
        await(() -> rows(rv) == 2);
        CheckBox recommend = rv.getChildAt(0).findViewById(R.id.cb_comment);
        TestBackend.allowToasts();
        clickLater(recommend);
        // Recommending an item in the warehouse is refused with a toast; the checkbox is reset and
        // isCommend stays 0.
        await(() -> "仓库中的商品不能推荐".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recommend.isChecked());
        assertEquals(0, a1.isCommend);
        // the warehouse tab: check all, shelve all
        ((com.google.android.material.tabs.TabLayout) a.findViewById(R.id.tl_guarantee)).getTabAt(2).select();
        TestBackend.idle();
        await(() -> rows(rv) == 2);
        clickLater(a.findViewById(R.id.ck_allcheck));
        // Check-all followed by the bottom bar's status button shelves both items at once, and the
        // warehouse list then empties.
        clickLater(a.findViewById(R.id.ll_checkall).findViewById(R.id.tv_goods_status));
        await(() -> a1.goodsState == 1 && a2.goodsState == 1);
        await(() -> rows(rv) == 0);
    }

    @Test
    public void operationalDataRanksGoodsAndReportsSalesAndSettlements() {
        ShopState.Uni02Store st = openStore();
        // Order state 40 is counted as finished and 10 as unpaid; openStore's store already holds
        // a paid 干红 at 88.
        order(st, "干白", 2, 100, 40);
        order(st, "干邑", 1, 300, 10);
        UNI02OperationalDataMainActivity data = open(UNI02OperationalDataMainActivity.class, fromDashboard(st, R.id.ll_yunyingshuju));
        clickLater(data.findViewById(R.id.ll_shangpinfenxi));
        UNI02CommodityAnalysisActivity rank = open(UNI02CommodityAnalysisActivity.class, shadowOf(data).getNextStartedActivity());
        RecyclerView rv = rank.findViewById(R.id.rv_shangpinpaihang);
        // two bottles of 干白 before one of 干红; the unpaid 干邑 is not sold yet
        await(() -> rv.getChildCount() == 2);
        assertEquals("干白", text(rv.getChildAt(0), R.id.tv_name));
        assertEquals("干红", text(rv.getChildAt(1), R.id.tv_name));

        clickLater(data.findViewById(R.id.ll_yunyingbaogao));
        UNI02OperationReportActivity report = open(UNI02OperationReportActivity.class, shadowOf(data).getNextStartedActivity());
        await(() -> "2".equals(text(report, R.id.tv_zongdingdan)));
        // The total is 2 × 100 for 干白 plus 88 for 干红, which is 288.0, over two orders.
        assertEquals("288.0", text(report, R.id.tv_zonge));
        RecyclerView sales = report.findViewById(R.id.rv_mingxi);
        await(() -> rows(sales) == 2);

        clickLater(data.findViewById(R.id.ll_jiesuanbaobiao));
        UNI02SettlementReportActivity settled = open(UNI02SettlementReportActivity.class, shadowOf(data).getNextStartedActivity());
        // only the finished order is settled
        await(() -> "200.0".equals(text(settled, R.id.tv_jiesuan)));
        RecyclerView rows = settled.findViewById(R.id.rv_baobiao);
        await(() -> rows(rows) == 1);
    }

    @Test
    public void aRefusedGuaranteeIsUpgradedToTheGuarantorsInviter() {
        ShopState.Member upper = STATE.addMember(String.format("153%08d", System.nanoTime() % 100000000), "pw123456", 1001);
        // The refused request is filed against upper, whose own inviter is member 1001.
        ShopState.GuaranteeRequest q = refusedStore(upper.memberId);
        FragmentActivity mine = mineTab();
        Uni02Screens.tapFunction(mine, "我的云仓");
        // With a refused request, tapping "我的云仓" shows a dialog holding the upgrade button.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickLater(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dabaoshengji));
        await(() -> shadowOf(mine).peekNextStartedActivity() != null);
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(UNI02_6_Activity.class.getName(), next.getComponent().getClassName());
        UNI02_6_Activity shown = open(UNI02_6_Activity.class, next);
        // The name shown is that of member 1001, the new guarantor.
        assertEquals("wine_lover", text(shown, R.id.tv_guarantee_name));
        assertEquals(1001, q.guarantorId);
        // The request moves to 1001 and returns from 3 (refused) to 2 (waiting).
        assertEquals(2, q.ensureStatus);
    }

    @Test
    public void withoutAHigherGuarantorTheUpgradeChangesNothing() throws InterruptedException {
        // With inviteId 0, this guarantor has nobody above them.
        ShopState.Member top = STATE.addMember(String.format("153%08d", System.nanoTime() % 100000000), "pw123456", 0);
        ShopState.GuaranteeRequest q = refusedStore(top.memberId);
        FragmentActivity mine = mineTab();
        Uni02Screens.tapFunction(mine, "我的云仓");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickLater(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dabaoshengji));
        // the server refuses: nothing tells of it on screen, give its answer time to arrive
        Thread.sleep(1000);
        TestBackend.idle();
        assertNull(shadowOf(mine).getNextStartedActivity());
        assertEquals(top.memberId, q.guarantorId);
        // No screen is started and the request keeps both its guarantor and its refused state.
        assertEquals(3, q.ensureStatus);
    }

    /** The dashboard of the store, loaded, then a tap on one of its tiles: the screen it starts. */
    private Intent fromDashboard(ShopState.Uni02Store st, int tile) {
        // The dashboard loads the signed-in member's store; waiting for its name means the tile
        // acts on loaded data.
        UNI02StoreActivity d = open(UNI02StoreActivity.class, new Intent());
        await(() -> st.storeName.equals(text(d, R.id.tv_storename)));
        clickLater(d.findViewById(tile));
        Intent next = shadowOf(d).getNextStartedActivity();
        // Fails the test if the tile started nothing.
        assertNotNull(next);
        return next;
    }

    /** The mine tab as MainActivity holds it. */
    private FragmentActivity mineTab() {
        // A bare FragmentActivity hosts the mine fragment, standing in for the real main screen.
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        opened.add(c);
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, MineFragment.Companion.newInstance()).commitNow();
        return c.get();
    }

    /** A member (signed in) whose store application guarantorId refused to vouch for. */
    private static ShopState.GuaranteeRequest refusedStore(int guarantorId) {
        ShopState.Member m = TestBackend.signIn("153", guarantorId);
        ShopState.Uni02Store st = new ShopState.Uni02Store();
        ShopState.GuaranteeRequest q = new ShopState.GuaranteeRequest();
        synchronized (STATE) {
            st.storeId = ++STATE.uni02NextId;
            st.memberId = m.memberId;
            st.storeName = "云仓" + st.storeId;
            q.guarantorId = guarantorId;
            q.memberName = m.memberName;
            // The same setup as a waiting request, except that state 3 marks it as refused.
            q.ensureStatus = 3;
            STATE.guaranteeRequests.add(q);
            STATE.uni02Stores.add(st);
        }
        return q;
    }

    /** A buyer's complaint about the store's refund, in the state given. */
    private static ShopState.Uni02Complaint complaint(ShopState.Uni02Store st, int state) {
        ShopState.Uni02Complaint c = new ShopState.Uni02Complaint();
        synchronized (STATE) {
            c.complainId = ++STATE.uni02NextId;
            // Points the complaint at the store's first refund, which openStore must already have
            // created.
            c.refundId = st.refunds.get(0).refundId;
            c.complainState = state;
            c.accuserName = "taster";
            c.accuserContent = "商家不退款";
            st.complaints.add(c);
        }
        return c;
    }

    private static ShopState.Uni02Goods goods(ShopState.Uni02Store st, String name, int goodsState) {
        ShopState.Uni02Goods g = new ShopState.Uni02Goods();
        synchronized (STATE) {
            g.commonId = ++STATE.uni02NextId;
            g.goodsName = name;
            // Every helper-made item costs 88.
            g.goodsPrice = 88;
            g.goodsState = goodsState;
            st.goods.add(g);
        }
        return g;
    }

    /** An order of this month; openStore's paid 干红 (88) gets this month's date too. */
    private static void order(ShopState.Uni02Store st, String name, int num, double price, int state) {
        // The current time is formatted, so the order falls within this month's reports.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        ShopState.Uni02Order o = new ShopState.Uni02Order();
        synchronized (STATE) {
            o.ordersId = ++STATE.uni02NextId;
            o.goodsName = name;
            o.buyNum = num;
            o.goodsPrice = price;
            o.ordersState = state;
            o.createTime = now;
            // Each call also restamps the store's first order, the paid 干红 from openStore, so it
            // counts this month too.
            st.orders.get(0).createTime = now;
            st.orders.add(o);
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        opened.add(c);
        // setup runs create, start and resume before the activity is returned.
        return c.setup().get();
    }

    private static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
