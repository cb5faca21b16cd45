/*
 * Robolectric tests of changing and unbinding the member's phone. Each step's activity is built
 * from the intent the previous screen started. enterCode asks for a code and types the one that
 * STATE last issued for the number. Changing the number needs codes for the old and the new number
 * plus the login password, and it empties the saved token. Unbinding empties the number, after
 * which the wallet offers to bind one and accepts a fresh number with only its code.
 */
package com.bralavan.wine.ui.mine.personal;

import static com.bralavan.wine.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.ui.mine.tongbao.ProfitAccountActivity;
import com.bralavan.wine.utils.DkSPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The bound phone is changed (codes to the old and the new number) or unbound, and bound again from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class PhoneDetailsActivityTest {

    private static final ShopState STATE = TestBackend.get().state();

    @Test
    public void changeThePhoneWithCodesToTheOldAndTheNewNumber() {
        // other holds a number that is already in use, so asking for a code for it must be
        // refused.
        ShopState.Member m = TestBackend.signIn("153", 0), other = STATE.addMember(freeNumber(), "pw123456", 0);
        String old = m.mobile, next = freeNumber();
        DkSPUtils.saveString("key_mobile", old);
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        info.findViewById(R.id.user_phone).performClick();
        PhoneDetailsActivity d = Robolectric.buildActivity(PhoneDetailsActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        assertEquals("更换手机号", text(d, R.id.tvUpdate));
        d.findViewById(R.id.tvUpdate).performClick();
        PhoneHandlerActivity h = Robolectric.buildActivity(PhoneHandlerActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        assertEquals("旧手机号", text(h, R.id.tvPhone));
        // The first step checks the old number with its code; then the same screen switches to
        // asking for the new number.
        enterCode(h, old);
        h.findViewById(R.id.tvNext).performClick();
        assertEquals("新手机号", text(h, R.id.tvPhone));

        ((TextView) h.findViewById(R.id.etPhone)).setText(other.mobile);
        h.findViewById(R.id.tvCheckNum).performClick();
        await(() -> "该手机号已被其他账号绑定".equals(ShadowToast.getTextOfLatestToast()));
        String code = enterCode(h, next);
        ((TextView) h.findViewById(R.id.etCheckNum)).setText((code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        ((TextView) h.findViewById(R.id.etLoginPwd)).setText("pw123456");
        TestBackend.allowToasts();
        h.findViewById(R.id.tvNext).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the member's number unchanged.
        assertEquals(old, m.mobile);
        ((TextView) h.findViewById(R.id.etCheckNum)).setText(code);
        h.findViewById(R.id.tvNext).performClick();
        await(h::isFinishing);
        assertEquals(next, m.mobile);
        // After the change the saved token is emptied.
        assertEquals("", DkSPUtils.getString("token", ""));
    }

    @Test
    public void unbindThePhoneThenBindOneFromTheWallet() {
        ShopState.Member m = TestBackend.signIn("153", 0);
        DkSPUtils.saveString("key_mobile", m.mobile);
        PhoneDetailsActivity d = Robolectric.buildActivity(PhoneDetailsActivity.class).setup().get();
        assertEquals("解绑手机号", text(d, R.id.tvUnbind));
        d.findViewById(R.id.tvUnbind).performClick();
        PhoneHandlerActivity h = Robolectric.buildActivity(PhoneHandlerActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        enterCode(h, m.mobile);
        ((TextView) h.findViewById(R.id.etLoginPwd)).setText("pw123456");
        h.findViewById(R.id.tvNext).performClick();
        await(h::isFinishing);
        assertEquals("", m.mobile);
        // The default "x" shows that key_mobile holds a stored empty value, not a missing key.
        assertEquals("", DkSPUtils.getString("key_mobile", "x"));

        // login issues a new token for the member, and saving it lets the wallet screen load as
        // this member.
        DkSPUtils.saveString("token", STATE.login(m));
        ProfitAccountActivity wallet = Robolectric.buildActivity(ProfitAccountActivity.class).setup().get();
        // With no phone bound, the wallet's label reads 前往绑定 and its click starts
        // PhoneHandlerActivity.
        await(() -> "前往绑定".equals(text(wallet, R.id.tvActivity)));
        wallet.findViewById(R.id.tvActivity).performClick();
        PhoneHandlerActivity bind = Robolectric.buildActivity(PhoneHandlerActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        String fresh = freeNumber();
        enterCode(bind, fresh);
        bind.findViewById(R.id.tvNext).performClick();
        await(bind::isFinishing);
        assertEquals(fresh, m.mobile);
    }

    /** Types the phone, asks for a code and types the code that the stand-in sent; the code. */
    private static String enterCode(Activity h, String phone) {
        ((TextView) h.findViewById(R.id.etPhone)).setText(phone);
        h.findViewById(R.id.tvCheckNum).performClick();
        // The send-code button turns disabled once the request is taken, and only then is a code
        // read from STATE.
        await(() -> !h.findViewById(R.id.tvCheckNum).isEnabled());
        ((TextView) h.findViewById(R.id.etCheckNum)).setText(STATE.latestCode(phone));
        // The code is read from STATE again and returned, so callers can type it or alter it.
        return STATE.latestCode(phone);
    }

    private static String freeNumber() {
        // The result is "153" plus eight zero-padded digits from nanoTime: 12345678901 % 100000000
        // = 45678901, which gives 15345678901.
        return String.format("153%08d", System.nanoTime() % 100000000);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
