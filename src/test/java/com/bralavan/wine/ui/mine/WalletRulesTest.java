/*
 * Robolectric tests that drive the wallet screens against the shared backend state STATE. They
 * check the checks that come before account activation, pay-password changes, card unbinding and
 * two fee flows. Each test signs in a member through TestBackend and seeds STATE under its lock.
 * It then clicks through the activities and polls with await until a toast, a started intent or a
 * change in STATE shows the result. The helpers menu, unbind and popup pick up the most recent
 * popup window or dialog through Robolectric shadows, so each must run right after the click that
 * shows it.
 */
package com.bralavan.wine.ui.mine;

import static com.bralavan.wine.TestBackend.await;
import static com.bralavan.wine.ui.mine.WalletJobsTest.STATE;
import static com.bralavan.wine.ui.mine.WalletJobsTest.mineTile;
import static com.bralavan.wine.ui.mine.WalletJobsTest.open;
import static com.bralavan.wine.ui.mine.WalletJobsTest.text;
import static com.bralavan.wine.TestBackend.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.ui.mine.it_service.ITServiceActivity;
import com.bralavan.wine.ui.mine.tongbao.ProfitAccountActivity;
import com.bralavan.wine.ui.mine.tongbao.bill.BillingSettingActivity;
import com.bralavan.wine.ui.mine.tongbao.cardlist.MyCardActivity;
import com.bralavan.wine.ui.mine.tongbao.modifypwd.UpdatePayPwdActivity;
import com.bralavan.wine.ui.verified.VerifiedActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the wallet jobs rest on: real name before activation, the pay password, the gates of the fees. */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    /** Activation waits for the real name; the pay password changes only with the old one, and a forgotten one is replaced. */
    @Test
    public void activationNeedsRealNameAndPasswordNeedsTheOldOne() {
        ShopState.Member me = TestBackend.signIn("152", 0);
        ProfitAccountActivity account = open(ProfitAccountActivity.class, mineTile(R.id.recyclerAccount, 0));
        // The activation label is filled in after the account screen loads, so the click waits
        // until it reads 点击激活.
        await(() -> "点击激活".equals(text(account, R.id.tvActivity)));
        account.findViewById(R.id.tvActivity).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the polling lambda keep the intent it found, because a lambda
        // can only capture effectively final locals. getNextStartedActivity hands each started
        // intent out once, so it is read once and kept.
        await(() -> (next[0] = shadowOf(account).getNextStartedActivity()) != null);
        assertEquals(VerifiedActivity.class.getName(), next[0].getComponent().getClassName());
        // A refused activation does two things: it starts VerifiedActivity and it shows this
        // toast.
        assertEquals("请实名后再激活账户", ShadowToast.getTextOfLatestToast());

        // STATE is also read by the code answering the app's requests, so the write is made under
        // its monitor. The value seeded here is the old password the change screen must be given
        // later.
        synchronized (STATE) {
            STATE.payPasswords.put(me.memberId, "111111");
        }
        // menu returns the intent that the settings entry started, and open builds the password
        // screen from it.
        UpdatePayPwdActivity change = open(UpdatePayPwdActivity.class, menu(account, R.id.consUpdate));
        ((TextView) change.findViewById(R.id.et_old_pwd)).setText("999999");
        ((TextView) change.findViewById(R.id.et_newpwd)).setText("222222");
        ((TextView) change.findViewById(R.id.et_confirm_pwd)).setText("222223");
        // The confirm field holds 222223 against 222222, so the mismatch is shown in tvHintConfirm
        // on the screen itself, before any request is made.
        change.findViewById(R.id.tv_next).performClick();
        assertEquals("两次密码输入不一致", text(change, R.id.tvHintConfirm));
        ((TextView) change.findViewById(R.id.et_confirm_pwd)).setText("222222");
        // Toasts are allowed again and pending work is drained, so the toast awaited next comes
        // from this submission and not from an earlier one.
        TestBackend.allowToasts();
        TestBackend.idle();
        change.findViewById(R.id.tv_next).performClick();
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong old password (999999 against the seeded 111111) leaves the screen open.
        assertFalse(change.isFinishing());
        ((TextView) change.findViewById(R.id.et_old_pwd)).setText("111111");
        TestBackend.allowToasts();
        TestBackend.idle();
        change.findViewById(R.id.tv_next).performClick();
        // With the right old password the screen finishes, and only then is the new password
        // expected in STATE.
        await(change::isFinishing);
        assertEquals("222222", STATE.payPasswords.get(me.memberId));

        TestBackend.idle();
        // The forget entry shows a dialog instead of starting an activity, so the intent that menu
        // returns is ignored.
        menu(account, R.id.consForget);
        AlertDialog reset = (AlertDialog) ShadowDialog.getLatestDialog();
        reset.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The reset password is not known in advance. The test waits until the value differs from
        // 222222, then checks only that it is six digits.
        await(() -> !"222222".equals(STATE.payPasswords.get(me.memberId)));
        assertTrue(STATE.payPasswords.get(me.memberId).matches("\\d{6}"));
    }

    /** Unbinding a card takes the pay password; then the member's other card becomes the default one. */
    @Test
    public void unbindingNeedsThePayPassword() {
        ShopState.Member me = TestBackend.signIn("152", 0);
        // Two cards for the same member: the one ending 0001 is the default and the one ending
        // 0002 is not.
        ShopState.BankCard first = card(me, "6222000011110001", true), second = card(me, "6222000011110002", false);
        synchronized (STATE) {
            STATE.payPasswords.put(me.memberId, "123456");
        }
        MyCardActivity cards = Robolectric.buildActivity(MyCardActivity.class).setup().get();
        RecyclerView rv = cards.findViewById(R.id.recycler);
        // The list loads asynchronously, so the test waits until the first row shows the default
        // card ending 0001.
        await(() -> "尾号0001储蓄卡".equals(WalletJobsTest.text(rv, 0, R.id.tvBankCode)));

        unbind(rv, "000000");
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong password 000000, the first card is still in STATE.
        assertTrue(STATE.bankCards.contains(first));
        // The password popup from the failed try is closed before the retry opens a new one.
        popup().dismiss();
        TestBackend.allowToasts();
        unbind(rv, "123456");
        // After a successful unbind, the card ending 0002 moves into the first row.
        await(() -> "尾号0002储蓄卡".equals(WalletJobsTest.text(rv, 0, R.id.tvBankCode)));
        assertFalse(STATE.bankCards.contains(first));
        // second is the same object held in STATE.bankCards, so its defaultX shows the change made
        // by the server side.
        assertTrue(second.defaultX);
    }

    /** The tech-service fee needs the agreement ticked; profit sharing needs the company upgrade. */
    @Test
    public void feesWaitForAgreementAndUpgrade() {
        ShopState.Member me = TestBackend.signIn("152", 0);
        // The IT service screen is opened from the tile at index 4 of the function grid.
        ITServiceActivity it = open(ITServiceActivity.class, mineTile(R.id.recyclerFunction, 4));
        TestBackend.idle();
        it.findViewById(R.id.tvCommit).performClick();
        assertEquals("您还未同意相关授权", ShadowToast.getTextOfLatestToast());
        // Either no wallet entry or one with no itOrders counts as no order placed.
        assertTrue(STATE.wallets.get(me.memberId) == null || STATE.wallets.get(me.memberId).itOrders.isEmpty());

        BillingSettingActivity billing = open(BillingSettingActivity.class, new Intent());
        await(() -> withText(billing.findViewById(R.id.recycler), "申请分账") != null);
        ((View) withText(billing.findViewById(R.id.recycler), "申请分账").getParent()).performClick();
        // The gate shows as a showing dialog whose decor view contains the upgrade message; the
        // test waits for all three conditions.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还未进行企业升级,请升级后进行分账设置") != null);
        // Profit sharing is refused, so no activity is started.
        assertTrue(shadowOf(billing).getNextStartedActivity() == null);
    }

    /**
     * Builds a bank card for the member, adds it to STATE.bankCards under the lock and returns
     * that same object, so tests can later check its membership in the list and its defaultX.
     */
    private static ShopState.BankCard card(ShopState.Member m, String account, boolean isDefault) {
        ShopState.BankCard c = new ShopState.BankCard();
        c.memberId = m.memberId;
        c.bankName = "工商银行";
        c.bankAccount = account;
        c.defaultX = isDefault;
        synchronized (STATE) {
            STATE.bankCards.add(c);
        }
        return c;
    }

    /** Taps the first card, chooses 取消绑定, confirms, and types the pay password (sent after 5 s of quiet). */
    private static void unbind(RecyclerView rv, String pwd) {
        // Draining pending work first lets the list bind its rows, so a view holder exists at
        // position 0.
        TestBackend.idle();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog opts = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = opts.getListView();
        // Position 1 is the second option in the card's option list.
        items.performItemClick(null, 1, 1);
        AlertDialog warn = (AlertDialog) ShadowDialog.getLatestDialog();
        // This check makes sure the latest dialog is a new warning, not the options dialog still
        // on top.
        assertNotEquals(opts, warn);
        Button sure = warn.getButton(AlertDialog.BUTTON_POSITIVE);
        sure.performClick();
        PopupWindow pop = popup();
        ((TextView) pop.getContentView().findViewById(R.id.et_pwd)).setText(pwd);
        // The main looper's clock is moved forward 5000 ms, which runs the delayed task that sends
        // the typed password; without it nothing reaches the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
    }

    /** Opens the account's settings menu, taps the entry, and returns what it starts (null if nothing). */
    private static Intent menu(ProfitAccountActivity account, int entry) {
        // The toolbar's right button opens the settings popup that holds the entries.
        account.findViewById(R.id.fl_toobar_right).performClick();
        PopupWindow pop = popup();
        pop.getContentView().findViewById(entry).performClick();
        return shadowOf(account).getNextStartedActivity();
    }

    private static PopupWindow popup() {
        // The popup is taken from the application's shadow, so it is whichever popup was shown
        // last, in any activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
