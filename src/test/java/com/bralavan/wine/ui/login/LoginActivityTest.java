/*
 * Runs LoginActivity against the shared test backend. Each test seeds or reuses a member, drives
 * the screen through static helpers that type, tap and then idle the main looper, and finally
 * checks one of two outcomes. The outcome is either a completed sign-in, with the tokens and
 * member id saved, MainActivity started and the screen finishing, or a refusal shown as a toast
 * with no token saved. The type, tap, toastAfter and codeCountingDown helpers are public static so
 * that ForgetPasswordActivityTest can reuse them.
 */
package com.bralavan.wine.ui.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.bralavan.wine.TestBackend.await;
import static com.bralavan.wine.TestBackend.idle;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bralavan.backend.BackendServer;
import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.ui.main.MainActivity;
import com.bralavan.wine.ui.register.bindmobile.BindMobileActivity;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Signing in by SMS code, by password and by WeChat bound to a phone, and their refusals. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * server.state() is where members, codes and tokens are seeded and read back by these tests.
     */
    private final BackendServer server = TestBackend.get();

    /** Types into a field and lets the screen's watchers run. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        // Idling after setText lets text watchers and whatever they post run, so states such as
        // tv_login's enabled flag are current when the caller checks them.
        shadowOf(getMainLooper()).idle();
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The click listener runs inside performClick; idling then runs what it posted before the
        // caller asserts anything.
        shadowOf(getMainLooper()).idle();
    }

    /** DkToastUtils drops toasts that come soon after its first one; each check starts afresh. */
    public static String toastAfter(Runnable action) throws Exception {
        TestBackend.allowToasts();
        // Clearing the recorded toasts means the wait below can only end on a toast shown by this
        // action, not one left over from an earlier step.
        ShadowToast.reset();
        action.run();
        // The toast may come only after a network reply, hence waiting instead of reading it at
        // once.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The code button counts down once the screen has heard that the code was sent. */
    public static boolean codeCountingDown(Activity activity, int id) {
        // The countdown label ends with the seconds character while the idle label, "获取验证码", does
        // not.
        return ((TextView) activity.findViewById(id)).getText().toString().endsWith("秒");
    }

    private ShopState.Member member(String mobile, String password) {
        // An existing member with this mobile is reused, and then the given password is ignored;
        // callers that need the real password read m.password.
        ShopState.Member m = server.state().memberByMobile(mobile);
        return m != null ? m : server.state().addMember(mobile, password, 0);
    }

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The screen signed the member in: token and member saved, then the home screen. */
    private void assertSignedIn(LoginActivity activity, ShopState.Member m) {
        // Waits on token_bralavan first, then requires both it and token to map to the very same
        // member object on the server.
        await(() -> !DkSPUtils.getString("token_bralavan", "").isEmpty());
        assertSame(m, server.state().byToken(DkSPUtils.getString("token", null)));
        assertEquals(String.valueOf(m.memberId), DkSPUtils.getString("member_id", null));
        assertSame(m, server.state().byToken(DkSPUtils.getString("token_bralavan", null)));
        // getNextStartedActivity consumes the recorded intent, so this check works only once per
        // activity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void b1SignInWithPhoneAndSmsCode() {
        ShopState.Member m = member("13911110001", "pw-b1");
        LoginActivity activity = open();
        type(activity, R.id.ver_et_phone, m.mobile);
        tap(activity, R.id.tv_check_num);
        await(() -> codeCountingDown(activity, R.id.tv_check_num));
        type(activity, R.id.ver_tv_code, server.state().latestCode(m.mobile));
        // The login button must be enabled once the phone and the issued code are typed.
        assertTrue(activity.findViewById(R.id.tv_login).isEnabled());
        tap(activity, R.id.tv_login);
        await(activity::isFinishing);
        assertSignedIn(activity, m);
    }

    @Test
    public void codeCanBeAskedAgainWhenTheCountdownEndsInPasswordMode() {
        ShopState.Member m = member("13911110007", "pw-b1");
        LoginActivity activity = open();
        type(activity, R.id.ver_et_phone, m.mobile);
        tap(activity, R.id.tv_check_num);
        await(() -> codeCountingDown(activity, R.id.tv_check_num));
        // Switching to password mode while the code countdown runs, then advancing the main looper
        // 61 seconds, covers a countdown that ends while its button is not in use.
        tap(activity, R.id.tv_login_type);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        tap(activity, R.id.tv_login_type);
        TextView code = activity.findViewById(R.id.tv_check_num);
        // After switching back, the button shows its idle label again and accepts clicks.
        assertEquals("获取验证码", code.getText().toString());
        assertTrue(code.isClickable());
    }

    @Test
    public void b2SignInWithPassword() {
        ShopState.Member m = member("13911110002", "pw-b2");
        LoginActivity activity = open();
        // Password mode uses et_phone and et_password, not the code mode's ver_et_phone and
        // ver_tv_code.
        tap(activity, R.id.tv_login_type);
        type(activity, R.id.et_phone, m.mobile);
        type(activity, R.id.et_password, "pw-b2");
        tap(activity, R.id.tv_login);
        await(activity::isFinishing);
        assertSignedIn(activity, m);
    }

    @Test
    public void b3WeChatSignInCancelledStaysOnLoginScreen() {
        LoginActivity activity = open();
        // A WeChat tap with no completed authorization must start nothing and save no token.
        tap(activity, R.id.ll_weixin_login);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(DkSPUtils.getString("token", null));
    }

    @Test
    public void b3UnboundWeChatUserBindsPhoneAndLoginCloses() {
        ShopState.Member m = member("13911110003", "pw-b3");
        LoginActivity activity = open();
        // What the sign-in service hands over for a WeChat user that no member has yet.
        Map<String, String> wx = new HashMap<>();
        wx.put("uid", "union-b3");
        wx.put("openid", "open-b3");
        wx.put("name", "微信用户");
        // onComplete is called directly with the map above; its uid is what the server must end up
        // storing as the member's unionId.
        activity.umAuthListener.onComplete(SHARE_MEDIA.WEIXIN, 0, wx);
        // The bind screen is started for a result, so the wait uses peek, which leaves the intent
        // for the next call to take.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent bindIntent = shadowOf(activity).getNextStartedActivityForResult().intent;

        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, bindIntent).setup().get();
        type(bind, R.id.et_phone, m.mobile);
        tap(bind, R.id.tv_button);
        // The same tv_button first sends the code and reveals et_verify; once its label turns to
        // "确认" the next tap submits the binding.
        await(() -> bind.findViewById(R.id.et_verify).isShown());
        type(bind, R.id.et_verify, server.state().latestCode(m.mobile));
        TextView button = bind.findViewById(R.id.tv_button);
        await(() -> "确认".contentEquals(button.getText()));
        tap(bind, R.id.tv_button);
        await(bind::isFinishing);
        assertEquals(BindMobileActivity.RESULT_CODE, shadowOf(bind).getResultCode());
        assertEquals("union-b3", m.unionId);
        assertSame(m, server.state().byToken(DkSPUtils.getString("token", null)));

        // Handing the bind screen's result code back to the login screen is what makes it finish.
        shadowOf(activity).receiveResult(bindIntent, shadowOf(bind).getResultCode(), null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() throws Exception {
        LoginActivity activity = open();
        // Each control gives its own refusal for an empty phone: login in code mode, asking for a
        // code, and login in password mode, whose message also allows a user name.
        assertEquals("请输入手机号", toastAfter(() -> tap(activity, R.id.tv_login)));
        assertEquals("请输入正确电话号", toastAfter(() -> tap(activity, R.id.tv_check_num)));
        tap(activity, R.id.tv_login_type);
        assertEquals("请输入手机号或用户名", toastAfter(() -> tap(activity, R.id.tv_login)));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        ShopState.Member m = member("13911110006", "pw-rule");
        LoginActivity activity = open();
        type(activity, R.id.ver_et_phone, m.mobile);
        tap(activity, R.id.tv_check_num);
        await(() -> codeCountingDown(activity, R.id.tv_check_num));
        // Picks a six-digit code that differs from the issued one, whichever of the two values was
        // issued.
        String wrong = server.state().latestCode(m.mobile).equals("000000") ? "111111" : "000000";
        type(activity, R.id.ver_tv_code, wrong);
        assertEquals("验证码错误", toastAfter(() -> tap(activity, R.id.tv_login)));
        assertNull(DkSPUtils.getString("token", null));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        ShopState.Member m = member("13911110006", "pw-rule");
        LoginActivity activity = open();
        tap(activity, R.id.tv_login_type);
        type(activity, R.id.et_phone, m.mobile);
        // Prefixing the real password guarantees a different one while keeping the phone valid.
        type(activity, R.id.et_password, "not-" + m.password);
        assertEquals("用户名或密码错误", toastAfter(() -> tap(activity, R.id.tv_login)));
        assertNull(DkSPUtils.getString("token", null));
        assertFalse(activity.isFinishing());
    }
}
