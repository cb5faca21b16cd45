/*
 * Robolectric tests that reach the guarantee status screen from the mine tab for a member whose
 * store application is waiting on a guarantor, then tap its not-connected control. Each test puts
 * the guarantor, the member, the store and the request straight into the shared STATE before any
 * screen opens. It then checks the request object that the backend changes. `opened` records every
 * controller built, so the @After method can tear down the ones still alive.
 */
package com.bralavan.wine.ui.mine.settlein.uni02.activity;

import static com.bralavan.wine.TestBackend.await;
import static com.bralavan.wine.ui.mine.store.Uni02Screens.STATE;
import static com.bralavan.wine.TestBackend.clickLater;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.ui.main.mine.MineFragment;
import com.bralavan.wine.ui.mine.store.Uni02Screens;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The settle-in status from the mine tab ("入驻云仓") while the guarantor has not answered, and asking for another one. */
@RunWith(RobolectricTestRunner.class)
public class UNI02GuaranteeStatusTest {

    /**
     * Filled by statusScreen in build order: the hosting tab first, then the status screen it
     * started.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        // The isDestroyed check means an activity that is already destroyed is not driven through
        // pause, stop and destroy a second time.
        for (ActivityController<?> c : opened) if (!c.get().isDestroyed()) c.pause().stop().destroy();
    }

    @Test
    public void anUnreachableGuarantorIsReplacedByTheirInviter() {
        // This guarantor was invited by member 1001, so 1001 is the one above them that the
        // request should move to.
        ShopState.Member guarantor = member(1001);
        ShopState.GuaranteeRequest q = waitingStore(guarantor);
        UNI02_6_Activity status = statusScreen();
        assertEquals(guarantor.memberName, text(status, R.id.tv_guarantee_name));
        clickLater(status.findViewById(R.id.cd_notconnet));
        // The screen finishes itself once the backend has accepted the replacement, so the test
        // polls for that rather than reading the request at once.
        await(status::isFinishing);
        // guarantorId now holds the guarantor's inviter rather than the guarantor, and
        // ensureStatus 2 is the same value a freshly submitted application has in
        // UNI02SettleInTest.
        assertEquals(1001, q.guarantorId);
        assertEquals(2, q.ensureStatus);
    }

    @Test
    public void withNobodyAboveTheGuarantorTheScreenSaysSoAndStays() {
        // An inviteId of 0 leaves this guarantor with nobody above them to move the request to.
        ShopState.Member guarantor = member(0);
        ShopState.GuaranteeRequest q = waitingStore(guarantor);
        UNI02_6_Activity status = statusScreen();
        clickLater(status.findViewById(R.id.cd_notconnet));
        await(() -> "没有更高一级的担保人".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(status.isFinishing());
        // Both the screen and the request are left as they were.
        assertEquals(guarantor.memberId, q.guarantorId);
    }

    private static ShopState.Member member(int inviteId) {
        // Builds the account name from "153" plus the last eight digits of nanoTime, zero-padded;
        // for example, a nanoTime ending in 123456789 gives 123456789 % 100000000 = 23456789 and
        // the name "15323456789".
        return STATE.addMember(String.format("153%08d", System.nanoTime() % 100000000), "pw123456", inviteId);
    }

    /** A signed-in member whose store application waits for guarantor. */
    private static ShopState.GuaranteeRequest waitingStore(ShopState.Member guarantor) {
        // The member signs in with the guarantor's id as the second argument, the same id the
        // request is filed against.
        ShopState.Member m = TestBackend.signIn("153", guarantor.memberId);
        ShopState.Uni02Store st = new ShopState.Uni02Store();
        ShopState.GuaranteeRequest q = new ShopState.GuaranteeRequest();
        // The store and its request are added together while holding STATE's monitor, the lock
        // that every other writer to STATE in these tests also takes.
        synchronized (STATE) {
            // Ids come from the shared pre-incremented counter, and the store name is built from
            // the id; for example, a counter at 6 gives id 7 and the name "云仓7".
            st.storeId = ++STATE.uni02NextId;
            st.memberId = m.memberId;
            st.storeName = "云仓" + st.storeId;
            q.guarantorId = guarantor.memberId;
            q.memberName = m.memberName;
            STATE.guaranteeRequests.add(q);
            STATE.uni02Stores.add(st);
        }
        return q;
    }

    /** Mine tab -> 入驻云仓 -> the status screen it starts. */
    private UNI02_6_Activity statusScreen() {
        ActivityController<FragmentActivity> tab = Robolectric.buildActivity(FragmentActivity.class).setup();
        opened.add(tab);
        FragmentActivity mine = tab.get();
        // commitNow attaches the fragment synchronously, so its tiles exist before tapFunction
        // looks for one.
        mine.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MineFragment.Companion.newInstance()).commitNow();
        Uni02Screens.tapFunction(mine, "入驻云仓");
        await(() -> shadowOf(mine).peekNextStartedActivity() != null);
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(UNI02_6_Activity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the started intent, so the status screen is built from it here
        // and registered for teardown.
        ActivityController<UNI02_6_Activity> c = Robolectric.buildActivity(UNI02_6_Activity.class, next);
        opened.add(c);
        TestBackend.allowToasts();
        return c.setup().get();
    }

    private static String text(UNI02_6_Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
