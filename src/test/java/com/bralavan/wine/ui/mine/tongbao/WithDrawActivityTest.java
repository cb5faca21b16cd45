/*
 * Checks that the withdrawal screen, opened with a bound default card and a pay password but a
 * zero balance, shows the minimum amount as its failure message and a maximum of zero, and stays
 * open. The card and the password are added to ShopState under a lock, because the backend reads
 * the same state.
 */
package com.bralavan.wine.ui.mine.tongbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.bean.TongBaoHomeResponse;
import com.bralavan.wine.ui.mine.tongbao.withdrawal.WithDrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Withdrawal: with a bound card but no balance (a new wallet starts at 0) nothing may be withdrawn. */
@RunWith(RobolectricTestRunner.class)
public class WithDrawActivityTest {

    @Test
    public void emptyBalanceIsRefusedWithTheMinimum() {
        ShopState state = TestBackend.get().state();
        ShopState.Member m = TestBackend.signIn("133", 0);
        ShopState.BankCard card = new ShopState.BankCard();
        card.memberId = m.memberId;
        card.bankName = "工商银行";
        card.bankAccount = "6222000011112222";
        // Makes the card the member's default, so the screen has a card to withdraw to.
        card.defaultX = true;
        synchronized (state) {
            state.bankCards.add(card);
            // A pay password marks the wallet as activated.
            state.payPasswords.put(m.memberId, "123456");
        }
        // opened as the wallet screen opens it, with the member it shows
        TongBaoHomeResponse.MemberBean shown = new TongBaoHomeResponse.MemberBean();
        shown.memberName = "老王";
        // key_data carries the MemberBean that the screen displays.
        Intent intent = new Intent().putExtra("key_data", shown);
        WithDrawActivity a = Robolectric.buildActivity(WithDrawActivity.class, intent).setup().get();
        TextView failed = a.findViewById(R.id.tv_failed_msg);
        // The message appears only after the balance reply, so the test waits until it is visible.
        TestBackend.await(() -> failed.getVisibility() == View.VISIBLE);
        assertEquals("(最低提现额度：1元)", failed.getText().toString());
        // The maximum shown matches the zero balance of a new wallet.
        assertEquals("¥0.0", ((TextView) a.findViewById(R.id.tv_maxwithdraw_money)).getText().toString());
        assertTrue(state.vAccount(m.memberId).balance == 0);
        assertFalse(a.isFinishing());
    }
}
