package com.bralavan.wine.ui.mine;

import static com.bralavan.wine.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.ui.login.LoginActivity;
import com.bralavan.wine.ui.mine.personal.PersonalInfoActivity;
import com.bralavan.wine.utils.DkSPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings: the rows open their screens, the version check, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static final ShopState STATE = TestBackend.get().state();

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        TestBackend.signIn("136", 0);
        String token = DkSPUtils.getString("token", "");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.user_info).performClick();
        assertEquals(PersonalInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        TestBackend.idle();
        a.findViewById(R.id.tv_login_out).performClick();
        await(() -> DkSPUtils.getString("token", "").isEmpty());
        assertNull(STATE.byToken(token));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void versionCheckOffersOnlyANewerRelease() {
        TestBackend.signIn("136", 0);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.userinfo_update).performClick();
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        TestBackend.idle();

        synchronized (STATE) {
            STATE.appVersion = "9.9";
            STATE.appUrl = "https://download.example/app.apk";
        }
        try {
            a.findViewById(R.id.userinfo_update).performClick();
            Intent[] view = new Intent[1];
            await(() -> (view[0] = shadowOf(a).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, view[0].getAction());
            assertEquals("https://download.example/app.apk", view[0].getDataString());
        } finally {
            synchronized (STATE) {
                STATE.appVersion = "1.003";
                STATE.appUrl = "";
            }
        }
    }
}
