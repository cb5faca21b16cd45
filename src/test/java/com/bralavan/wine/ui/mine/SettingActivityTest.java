/*
 * Robolectric tests of SettingActivity's rows against the ShopState that TestBackend serves. One
 * test opens personal info and logs out. Another runs the version check against the state's
 * appVersion and appUrl. A third opens the company-upgrade screen for each companyStatus. Every
 * edit of shared state happens inside synchronized(STATE), and the version test puts its fields
 * back in a finally block so later tests see the old release again.
 */
package com.bralavan.wine.ui.mine;

import static com.bralavan.wine.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bralavan.backend.ProfileApi;
import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.ui.login.LoginActivity;
import com.bralavan.wine.ui.mine.company_update.CompanyUpgradesActivity;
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

    /**
     * This is the same state object the backend answers from, so changing its fields changes what
     * the screens receive.
     */
    private static final ShopState STATE = TestBackend.get().state();

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        TestBackend.signIn("136", 0);
        // The token is captured before logout so the test can later prove the backend no longer
        // resolves it.
        String token = DkSPUtils.getString("token", "");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.user_info).performClick();
        // The started intent is only read from the shadow; PersonalInfoActivity is never built.
        assertEquals(PersonalInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        TestBackend.idle();
        a.findViewById(R.id.tv_login_out).performClick();
        // Logout completes asynchronously, and the cleared token in preferences is the signal that
        // it has finished.
        await(() -> DkSPUtils.getString("token", "").isEmpty());
        // A null from byToken shows that the session ended on the backend side too, not only in
        // preferences.
        assertNull(STATE.byToken(token));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void versionCheckOffersOnlyANewerRelease() {
        TestBackend.signIn("136", 0);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.userinfo_update).performClick();
        // With the version the state starts with, the check answers with the already-latest toast
        // and starts nothing.
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        TestBackend.idle();

        // Version 9.9 is set as the newer release, together with a download URL the screen should
        // open.
        synchronized (STATE) {
            STATE.appVersion = "9.9";
            STATE.appUrl = "https://download.example/app.apk";
        }
        try {
            a.findViewById(R.id.userinfo_update).performClick();
            // A one-element array lets the lambda store the intent it finds, since a lambda can
            // capture only effectively final locals.
            Intent[] view = new Intent[1];
            await(() -> (view[0] = shadowOf(a).getNextStartedActivity()) != null);
            // A newer release makes the screen start an ACTION_VIEW intent whose data is exactly
            // appUrl.
            assertEquals(Intent.ACTION_VIEW, view[0].getAction());
            assertEquals("https://download.example/app.apk", view[0].getDataString());
        } finally {
            // Fixed values are written back even on failure, so other tests sharing STATE are not
            // offered the newer release.
            synchronized (STATE) {
                STATE.appVersion = "1.003";
                STATE.appUrl = "";
            }
        }
    }

    /** The company upgrade row opens its application's state: in review the result, passed the result as the layout holds it, rejected the result whose 重新认证 loads the application. */
    @Test
    public void companyUpgradeRowOpensTheApplicationsState() {
        ShopState.Member m = TestBackend.signIn("136", 0);
        ProfileApi.Profile p = ProfileApi.profile(STATE, m.memberId);
        synchronized (STATE) {
            p.company = new java.util.HashMap<>();
            p.company.put("companyName", "佳酿贸易有限公司");
            p.company.put("companyDate", "2200-01-01");
            p.company.put("auditContent", "营业执照不清晰");
            // Status 0 is in review: the hint reads in-review and tvHandler is hidden.
            p.companyStatus = 0;
        }
        // Each fromSettings call opens a new CompanyUpgradesActivity through the settings row, so
        // every status is loaded fresh.
        FragmentActivity review = ProfileJobsTest.fromSettings(R.id.userinfoCompanyUpgrades, CompanyUpgradesActivity.class);
        assertEquals("审核中", ((TextView) review.findViewById(R.id.tvHint)).getText().toString());
        assertEquals(View.GONE, review.findViewById(R.id.tvHandler).getVisibility());

        synchronized (STATE) {
            p.companyStatus = 1;
        }
        FragmentActivity passed = ProfileJobsTest.fromSettings(R.id.userinfoCompanyUpgrades, CompanyUpgradesActivity.class);
        assertEquals("企业升级已通过", ((TextView) passed.findViewById(R.id.tvHint)).getText().toString());
        // For a passed application, tvHandler keeps an empty text, as the layout holds it.
        assertEquals("", ((TextView) passed.findViewById(R.id.tvHandler)).getText().toString());

        synchronized (STATE) {
            // Status -1 is the rejected case, with the application's fields still stored in the
            // company map.
            p.companyStatus = -1;
        }
        FragmentActivity rejected = ProfileJobsTest.fromSettings(R.id.userinfoCompanyUpgrades, CompanyUpgradesActivity.class);
        assertEquals("认证失败", ((TextView) rejected.findViewById(R.id.tvHint)).getText().toString());
        // The form fragment is found by its tag, and its company-name field fills from the loaded
        // application asynchronously.
        View form = rejected.getSupportFragmentManager().findFragmentByTag("企业升级").requireView();
        await(() -> "佳酿贸易有限公司".equals(((TextView) form.findViewById(R.id.etCompanyName)).getText().toString()));
        // Tapping tvHandler (the re-certify action) after idle leaves the form fragment's view
        // visible.
        rejected.findViewById(R.id.tvHandler).performClick();
        TestBackend.idle();
        assertEquals(View.VISIBLE, form.getVisibility());
    }
}
