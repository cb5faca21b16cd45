/*
 * Resets a forgotten password end to end against the test backend. A member is seeded, the login
 * screen's links open ForgetPasswordActivity from the recorded intent, and the test enters the
 * phone, requests a code and types the code the backend issued. It then sets the new password
 * twice. The test passes when the screen finishes and the seeded member object holds the new
 * password.
 */
package com.bralavan.wine.ui.login;

import static com.bralavan.wine.ui.login.LoginActivityTest.codeCountingDown;
import static com.bralavan.wine.ui.login.LoginActivityTest.tap;
import static com.bralavan.wine.ui.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.bralavan.wine.TestBackend.await;

import android.content.Intent;

import com.bralavan.backend.BackendServer;
import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Resetting a forgotten password with an SMS code, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    /**
     * The member objects in server.state() are the ones the reset changes, which is why m.password
     * can be checked directly at the end.
     */
    private final BackendServer server = TestBackend.get();

    @Test
    public void b4ResetForgottenPassword() {
        ShopState.Member m = server.state().addMember("13911110004", "old-pw", 0);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_login_type);
        // The forget-password link is tapped only after tv_login_type has switched the login
        // screen's mode.
        tap(login, R.id.tv_forget_password);
        Intent intent = shadowOf(login).getNextStartedActivity();
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();

        type(activity, R.id.et_phone, m.mobile);
        tap(activity, R.id.tv_check_num);
        await(() -> codeCountingDown(activity, R.id.tv_check_num));
        // The code is typed only once the button counts down, that is, after the screen has heard
        // that a code was sent; latestCode reads that code back from the backend.
        type(activity, R.id.et_check_num, server.state().latestCode(m.mobile));
        tap(activity, R.id.tv_next);
        // The same tv_next button first checks the code and reveals ll_input, and the second tap
        // then submits the new password.
        await(() -> activity.findViewById(R.id.ll_input).isShown());
        type(activity, R.id.et_pwd1, "new-pw");
        type(activity, R.id.et_pwd2, "new-pw");
        tap(activity, R.id.tv_next);
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("new-pw", m.password);
    }
}
