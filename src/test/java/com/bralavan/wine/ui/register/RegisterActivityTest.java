/*
 * Drives the registration flow end to end under Robolectric and checks what the test backend holds
 * afterwards. The first test goes from the login screen to RegisterActivity, asks for an SMS code,
 * types the code the backend issued, then sets a password on RegisterInfoActivity and expects to
 * land back on login. The second test opens RegisterActivity from a link and checks that the
 * inviter reaches RegisterInfoActivity through a sticky EventBus event. Each next screen is built
 * from the intent the previous one started, so the tests follow the app's own navigation.
 */
package com.bralavan.wine.ui.register;

import static com.bralavan.wine.ui.login.LoginActivityTest.tap;
import static com.bralavan.wine.ui.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.bralavan.wine.TestBackend.await;

import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bralavan.backend.BackendServer;
import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.bean.ebbean.InviteRegisterBus;
import com.bralavan.wine.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Registering with a phone and an SMS code, then the password; and the inviter from a link. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * The shared backend whose state() is read for the issued SMS code and, at the end, for the
     * registered member.
     */
    private final BackendServer server = TestBackend.get();

    @Test
    public void b5RegisterWithPhoneCodeAndPassword() {
        // The same number is used to request the code, to read it back and to look the member up
        // afterwards.
        String mobile = "13911110005";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_register);
        // The register screen is built from the intent the login screen's tap started, not from a
        // fresh intent.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(register, R.id.et_phone, mobile);
        tap(register, R.id.tv_button);
        // The code field appears only once the code request has been handled, so typing earlier
        // would have nowhere to go.
        await(() -> register.findViewById(R.id.et_verify).isShown());
        type(register, R.id.et_verify, server.state().latestCode(mobile));
        TextView button = register.findViewById(R.id.tv_button);
        // One button serves both steps, so the second tap waits until its label has changed to the
        // confirm text.
        await(() -> "确认".contentEquals(button.getText()));
        tap(register, R.id.tv_button);

        Intent infoIntent = shadowOf(register).getNextStartedActivity();
        RegisterInfoActivity info = Robolectric.buildActivity(RegisterInfoActivity.class, infoIntent).setup().get();
        type(info, R.id.et_pwd1, "pw-b5");
        type(info, R.id.et_pwd2, "pw-b5");
        ((CheckBox) info.findViewById(R.id.checkBox)).setChecked(true);
        tap(info, R.id.tv_button);
        // The password step answers asynchronously; peek leaves the intent in place for the check
        // below.
        await(() -> shadowOf(info).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        ShopState.Member m = server.state().memberByMobile(mobile);
        // The password typed twice on the form is what the backend stored for that mobile.
        assertEquals("pw-b5", m.password);
    }

    @Test
    public void inviteLinkFillsTheInviter() {
        // The inviter's name and id come only from these two query parameters of the link.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("wine://register?inviteName=wine_lover&inviteId=1001"));
        Robolectric.buildActivity(RegisterActivity.class, link).setup();
        // Built with no intent, so the inviter can only arrive through the sticky event that the
        // link screen posted.
        RegisterInfoActivity info = Robolectric.buildActivity(RegisterInfoActivity.class).setup().get();
        // Removing the sticky event keeps this inviter from reaching RegisterInfoActivity screens
        // built by later tests.
        EventBus.getDefault().removeStickyEvent(InviteRegisterBus.class);
        assertEquals("1001", ((TextView) info.findViewById(R.id.et_link)).getText().toString());
        assertEquals("wine_lover", ((TextView) info.findViewById(R.id.et_link_name)).getText().toString());
        assertTrue(info.mIsInvite);
    }
}
