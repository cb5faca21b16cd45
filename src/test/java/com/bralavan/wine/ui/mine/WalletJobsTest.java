/*
 * Robolectric tests for the mine tab's business group, guarantee, account, card, profit-sharing,
 * tech-service and disabled-certification screens. Each test signs a fresh member in, seeds
 * ShopState under its lock, and drives the screen. Screens are reached the way the app reaches
 * them: mineTile hosts MineFragment and taps a grid tile, or a button's started intent is taken
 * with getNextStartedActivity. Either intent is handed to open, which checks the target class and
 * builds the activity. Results arriving later are polled with await, and both text helpers return
 * null until their view exists, so an awaited comparison just stays false until the data lands.
 */
package com.bralavan.wine.ui.mine;

import static com.bralavan.wine.TestBackend.await;
import static com.bralavan.wine.TestBackend.clickLater;
import static com.bralavan.wine.TestBackend.pickImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.backend.DataFlowApi;
import com.bralavan.backend.ProfileApi;
import com.bralavan.backend.ShopState;
import com.bralavan.backend.WalletApi;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.ui.main.mine.MineFragment;
import com.bralavan.wine.ui.mine.businessgroup.MyBusinessGroupActivity;
import com.bralavan.wine.ui.mine.cjr.DisabledActivity;
import com.bralavan.wine.ui.mine.guarantee.activity.GuaranteeActivity;
import com.bralavan.wine.ui.mine.guarantee.activity.GuaranteeResponsibilityActivity;
import com.bralavan.wine.ui.mine.guarantee.activity.UNI02DetailActivity;
import com.bralavan.wine.ui.mine.it_service.ITServiceActivity;
import com.bralavan.wine.ui.mine.tongbao.ProfitAccountActivity;
import com.bralavan.wine.ui.mine.tongbao.TongBaoBalanceActivity;
import com.bralavan.wine.ui.mine.tongbao.active.AccountActivationActivity;
import com.bralavan.wine.ui.mine.tongbao.bill.BillApplyActivity;
import com.bralavan.wine.ui.mine.tongbao.bill.BillingSettingActivity;
import com.bralavan.wine.ui.mine.tongbao.bind.BindCardActivity;
import com.bralavan.wine.ui.mine.tongbao.cardlist.MyCardActivity;
import com.bralavan.wine.ui.pay.SelectPayWayUpdateActivity;
import com.bralavan.wine.view.address.model.City;
import com.bralavan.wine.view.address.model.Province;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The mine tab's group, guarantee, wallet, card, sharing, tech-service and certification jobs, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * This is the state TestBackend serves; mutations made here are what the screens load.
     */
    static final ShopState STATE = TestBackend.get().state();

    /** The business group lists the members the member invited. */
    @Test
    public void businessGroupListsInvitedMembers() {
        ShopState.Member me = TestBackend.signIn("152", 0);
        // The third argument makes me the inviter. The mobile is "152" plus eight digits from
        // nanoTime, the same 11-digit scheme the other tests use.
        ShopState.Member fan = STATE.addMember(String.format("152%08d", System.nanoTime() % 100000000), "pw123456", me.memberId);
        // Tile position 2 of the function grid opens the business group.
        MyBusinessGroupActivity a = open(MyBusinessGroupActivity.class, mineTile(R.id.recyclerFunction, 2));
        RecyclerView rv = a.findViewById(R.id.recycler);
        // equals on a null text is false, so the wait lasts until the first row is bound with the
        // fan's name.
        await(() -> fan.memberName.equals(text(rv, 0, R.id.tv_nick_name)));
        assertEquals(fan.mobile, text(rv, 0, R.id.tv_mobile));
    }

    /** A guarantor reads the asker's application, then agrees after the written guarantee. */
    @Test
    public void guarantorReadsTheApplicationAndAgrees() {
        ShopState.Member me = TestBackend.signIn("152", 0);
        ShopState.Member asker = STATE.addMember(String.format("152%08d", System.nanoTime() % 100000000), "pw123456", me.memberId);
        // The request names me as guarantor and carries the asker's name; the Uni02Store record
        // for the asker supplies the detail page's store name, phone and submit time.
        ShopState.GuaranteeRequest g = new ShopState.GuaranteeRequest();
        g.guarantorId = me.memberId;
        g.memberName = asker.memberName;
        ShopState.Uni02Store st = new ShopState.Uni02Store();
        st.memberId = asker.memberId;
        st.storeName = "老李云仓";
        st.contactsPhone = asker.mobile;
        st.joininSubmitTime = "2025-05-01 10:00:00";
        // Both lists are read by the backend, so the additions happen under the STATE lock.
        synchronized (STATE) {
            STATE.guaranteeRequests.add(g);
            STATE.uni02Stores.add(st);
        }
        GuaranteeActivity list = Robolectric.buildActivity(GuaranteeActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_guarantee);
        await(() -> asker.memberName.equals(text(rv, 0, R.id.tv_member_name)));
        // The detail button of the first row starts UNI02DetailActivity, and its intent is
        // replayed through open.
        clickLater(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cd_detail));
        UNI02DetailActivity detail = open(UNI02DetailActivity.class, shadowOf(list).getNextStartedActivity());
        await(() -> "老李云仓".equals(text(detail, R.id.tv_store_name)));
        assertEquals(asker.mobile, text(detail, R.id.tv_phone));
        assertEquals("2025-05-01 10:00:00", text(detail, R.id.tv_submit_time));

        // The agree button on the same row starts the guarantee-document screen instead.
        clickLater(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cd_agree));
        GuaranteeResponsibilityActivity doc = open(GuaranteeResponsibilityActivity.class, shadowOf(list).getNextStartedActivity());
        ShadowWebView web = shadowOf((android.webkit.WebView) doc.findViewById(R.id.pdf_webview));
        // The loaded URL containing "ensure-" plus the guarantor's id shows the document is the
        // one for this member.
        await(() -> web.getLastLoadedUrl() != null && web.getLastLoadedUrl().contains("ensure-" + me.memberId));
        clickLater(doc.findViewById(R.id.cd_commit));
        // Committing the document sets the request's ensureStatus to 1 and closes the screen.
        await(() -> g.ensureStatus == 1 && doc.isFinishing());
    }

    /** The account shows the balance, opens the ledger, and activates with an SMS code once verified. */
    @Test
    public void accountShowsBalanceAndLedgerAndActivates() {
        ShopState.Member me = TestBackend.signIn("152", 0);
        // The member is marked verified, and the account holds 12.5, which the screen formats to
        // two decimals as ¥12.50.
        me.isReal = 1;
        synchronized (STATE) {
            STATE.vAccount(me.memberId).balance = 12.5;
            WalletApi.Wallet w = new WalletApi.Wallet();
            // One ledger row holds a withdrawal of -30.0 with state -1. The ledger shows that row
            // with the order-number prefix and the processing label.
            w.ledger.add(DataFlowApi.row("kind", "withdraw", "bankOrderId", "TX152", "amt", -30.0, "platTime", "2025-05-01 10:00:00", "state", -1));
            STATE.wallets.put(me.memberId, w);
        }
        // Tile position 0 of the account grid opens ProfitAccountActivity.
        ProfitAccountActivity account = open(ProfitAccountActivity.class, mineTile(R.id.recyclerAccount, 0));
        await(() -> text(account, R.id.tvBalance).equals("¥12.50"));
        assertEquals(View.VISIBLE, account.findViewById(R.id.llActivity).getVisibility());

        account.findViewById(R.id.tvToBalanceDetails).performClick();
        TongBaoBalanceActivity ledger = open(TongBaoBalanceActivity.class, shadowOf(account).getNextStartedActivity());
        RecyclerView rv = ledger.findViewById(R.id.recycler);
        await(() -> "订单号:TX152".equals(text(rv, 0, R.id.tvOrderNo)));
        assertEquals("处理中", text(rv, 0, R.id.tvOrderType));

        account.findViewById(R.id.tvActivity).performClick();
        Intent[] next = new Intent[1];
        // The activation screen is started asynchronously, so its intent is polled for and kept in
        // the array.
        await(() -> (next[0] = shadowOf(account).getNextStartedActivity()) != null);
        AccountActivationActivity act = open(AccountActivationActivity.class, next[0]);
        ((TextView) act.findViewById(R.id.et_newpaypwd)).setText("246810");
        ((TextView) act.findViewById(R.id.et_confirm_paypwd)).setText("246810");
        act.findViewById(R.id.tv_check_num).performClick();
        // tv_check_num asks the backend for an SMS code, and latestCode reads the code sent to the
        // member's mobile once it exists.
        await(() -> STATE.latestCode(me.mobile) != null);
        ((TextView) act.findViewById(R.id.tv_ver_code)).setText(STATE.latestCode(me.mobile));
        TestBackend.idle();
        act.findViewById(R.id.tv_submit).performClick();
        await(act::isFinishing);
        // Activation stores the typed pay password for the member in payPasswords.
        assertEquals("246810", STATE.payPasswords.get(me.memberId));
    }

    /** A card bound from the card list shows there, as the default one. */
    @Test
    public void boundCardShowsInTheList() {
        ShopState.Member me = TestBackend.signIn("152", 0);
        me.realName = "王二";
        synchronized (STATE) {
            // A pay password is preset so that the bind form, which later types the same value
            // into et_pwd, has one to match.
            STATE.payPasswords.put(me.memberId, "135790");
        }
        ProfitAccountActivity account = open(ProfitAccountActivity.class, mineTile(R.id.recyclerAccount, 0));
        account.findViewById(R.id.llBindBankCard).performClick();
        MyCardActivity cards = open(MyCardActivity.class, shadowOf(account).getNextStartedActivity());
        TestBackend.idle();
        // After idle lets the list render, the add-card footer is found by its text and tapped.
        View footer = TestBackend.withText(cards.findViewById(R.id.recycler), "+ 添加银行卡");
        footer.performClick();
        Intent bindIntent = shadowOf(cards).getNextStartedActivity();
        BindCardActivity bind = open(BindCardActivity.class, bindIntent);
        ((TextView) bind.findViewById(R.id.et_account_num)).setText("6222020200112233445");
        ((TextView) bind.findViewById(R.id.et_bank_name)).setText("工商银行");
        ((TextView) bind.findViewById(R.id.et_bank_branch)).setText("天河支行");
        ((TextView) bind.findViewById(R.id.et_pwd)).setText("135790");
        Province p = new Province();
        p.name = "广东省";
        City c = new City();
        c.name = "广州市";
        // The address picker is bypassed by calling its listener directly with a province and
        // city, leaving the district and street null.
        bind.getOnAddressSelectedListener().onAddressSelected(p, c, null, null);
        bind.findViewById(R.id.tv_submit).performClick();
        await(bind::isFinishing);
        // The bind screen finishes with result code 17, and the same code is then handed back to
        // the card list.
        assertEquals(17, shadowOf(bind).getResultCode());

        // Delivering the result to the card list makes it show the new card.
        shadowOf(cards).receiveResult(bindIntent, 17, null);
        RecyclerView rv = cards.findViewById(R.id.recycler);
        // The label is built from the last four digits of 6222020200112233445, which are 3445.
        await(() -> "尾号3445储蓄卡".equals(text(rv, 0, R.id.tvBankCode)));
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDefault).getVisibility());
    }

    /** Profit sharing is set up from the upgraded company's card and then shown. */
    @Test
    public void sharingAccountIsSetUpFromACompanyCard() {
        ShopState.Member me = TestBackend.signIn("152", 0);
        ShopState.BankCard card = new ShopState.BankCard();
        card.memberId = me.memberId;
        // The seeded card belongs to this member and becomes the one offered in the apply form's
        // account picker.
        card.bankType = 1;
        card.bankName = "建设银行";
        card.bankAccount = "44050100112233";
        Map<String, String> company = new HashMap<>();
        company.put("companyName", "时空酒业有限公司");
        company.put("companyCode", "91440101MA5CXXXX1A");
        synchronized (STATE) {
            STATE.bankCards.add(card);
            ProfileApi.profile(STATE, me.memberId).company = company;
            // Company status 1 marks the upgrade as passed, and the company name is prefilled in
            // the apply form.
            ProfileApi.profile(STATE, me.memberId).companyStatus = 1;
        }
        // opened as TongBaoActivity's 分账设置 tile opens it
        BillingSettingActivity billing = open(BillingSettingActivity.class, new Intent());
        await(() -> TestBackend.withText(billing.findViewById(R.id.recycler), "申请分账") != null);
        ((View) TestBackend.withText(billing.findViewById(R.id.recycler), "申请分账").getParent()).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(billing).getNextStartedActivity()) != null);
        BillApplyActivity apply = open(BillApplyActivity.class, next[0]);
        assertEquals("时空酒业有限公司", text(apply, R.id.etCompanyName));
        ((TextView) apply.findViewById(R.id.etBankCode)).setText("105581000012");
        // The account row opens a chooser in the window's decor view. Confirming it fills the
        // field with the bank name and the last four digits of 44050100112233, which are 2233.
        apply.findViewById(R.id.llCompanyBankAccount).performClick();
        await(() -> TestBackend.withText(apply.getWindow().getDecorView(), "确定") != null);
        TestBackend.withText(apply.getWindow().getDecorView(), "确定").performClick();
        assertEquals("建设银行尾号2233储蓄卡", text(apply, R.id.etCompanyBankAccount));
        apply.findViewById(R.id.tvCommit).performClick();
        // Committing creates the wallet's sandAccount, and the test waits for that record to
        // appear.
        await(() -> STATE.wallets.get(me.memberId) != null && STATE.wallets.get(me.memberId).sandAccount != null);

        // Returning RESULT_CODE_0 to the billing screen makes it show the account and name and
        // drop the apply row.
        shadowOf(billing).receiveResult(next[0], BillingSettingActivity.RESULT_CODE_0, null);
        await(() -> "44050100112233".equals(text(billing, R.id.etAccount)));
        assertEquals("时空酒业有限公司", text(billing, R.id.etAccountName));
        assertTrue(TestBackend.withText(billing.findViewById(R.id.recycler), "申请分账") == null);
    }

    /** Agreeing to the tech-service fee makes the month's order and opens its payment. */
    @Test
    public void techServiceFeeOrderGoesToPayment() {
        ShopState.Member me = TestBackend.signIn("152", 0);
        // Tile position 4 of the function grid opens the tech-service page.
        ITServiceActivity a = open(ITServiceActivity.class, mineTile(R.id.recyclerFunction, 4));
        // The button text and the agree box both come from loaded data, so both are awaited before
        // ticking the box.
        await(() -> "我要付费".equals(text(a, R.id.tvCommit)) && a.findViewById(R.id.cb_agree).getVisibility() == View.VISIBLE);
        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(true);
        a.findViewById(R.id.tvCommit).performClick();
        Intent[] pay = new Intent[1];
        await(() -> (pay[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(SelectPayWayUpdateActivity.class.getName(), pay[0].getComponent().getClassName());
        // The first itOrders entry is the order the tap created. Its OrderId travels to the
        // payment screen with price "100.0", and its status is 1.
        Map<String, Object> order = STATE.wallets.get(me.memberId).itOrders.get(0);
        assertEquals(order.get("OrderId"), pay[0].getStringExtra("order_id"));
        assertEquals("100.0", pay[0].getStringExtra("pay_price"));
        assertEquals(1, ((Number) order.get("OrderStatusTypeId")).intValue());
    }

    /** The disabled-person certification, opened from the settings, sends the number and five images. */
    @Test
    public void disabledCertificationIsSentForReview() throws Exception {
        ShopState.Member me = TestBackend.signIn("152", 0);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.userinfo_disabled).performClick();
        DisabledActivity a = open(DisabledActivity.class, shadowOf(settings).getNextStartedActivity());
        ((TextView) a.findViewById(R.id.tv_name)).setText("王二");
        ((TextView) a.findViewById(R.id.tv_id_num)).setText("44010619800101123X");
        // Each of the five image slots is filled through pickImage before submitting.
        int[] images = {R.id.image11, R.id.image22, R.id.image33, R.id.image44, R.id.image55};
        for (int id : images) {
            pickImage(a, a.findViewById(id));
        }
        TestBackend.idle();
        a.findViewById(R.id.tv_submit).performClick();
        await(a::isFinishing);
        // The backend keeps the submitted fields in the wallet's handicapped map: Verifycode holds
        // the typed ID number, and Userimg5 holds an /upload/ path for the fifth image.
        Map<String, Object> sent = STATE.wallets.get(me.memberId).handicapped;
        assertEquals("44010619800101123X", sent.get("Verifycode"));
        assertTrue(String.valueOf(sent.get("Userimg5")).startsWith("/upload/"));
    }

    /** Adds the mine tab to a screen, taps the tile at the position of the given grid and returns what it starts. */
    static Intent mineTile(int grid, int position) {
        // A blank FragmentActivity hosts the tab; commitNow adds MineFragment at once, so its
        // grids can be looked up right away.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MineFragment.Companion.newInstance()).commitNow();
        RecyclerView rv = host.findViewById(grid);
        // Tiles are bound after the fragment loads, so the row at the position is awaited before
        // it is tapped.
        await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        // The test fails here if the tap started nothing.
        assertNotNull(next);
        return next;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The class is checked only for explicit intents; an intent with no component, like the
        // billing test's new Intent(), goes straight to setup.
        if (intent.getComponent() != null) assertEquals(screen.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        // allowToasts is called after setup, the same call the other tests make before awaiting a
        // toast.
        TestBackend.allowToasts();
        return a;
    }

    static String text(Activity a, int id) {
        // The result is null when the id is absent or the view is not a TextView, so callers can
        // compare it with a literal inside await.
        View v = a.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** The text of a view in the list's row at position, or null while the row isn't there. */
    static String text(RecyclerView rv, int position, int id) {
        // findViewHolderForAdapterPosition returns null until the row is laid out, which yields
        // the null result.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        View v = h == null ? null : h.itemView.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }
}
