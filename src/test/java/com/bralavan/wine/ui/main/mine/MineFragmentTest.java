/*
 * Runs MineFragment on its own inside a FragmentActivity against the backend, checking the
 * logged-in profile figures, the logged-out login gate and the path through the message centre to
 * the system message list. open() stores its ActivityController in a field so the @After method
 * can pause, stop and destroy the host after each test; screens opened further along in a test are
 * closed by that test. Member data is put into ShopState before the fragment is attached, so the
 * first requests already see it.
 */
package com.bralavan.wine.ui.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.bralavan.wine.TestBackend.await;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.backend.BackendServer;
import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.ui.login.LoginActivity;
import com.bralavan.wine.ui.msgcenter.MsgCenterActivity;
import com.bralavan.wine.ui.msgcenter.MsgListActivity;
import com.bralavan.wine.utils.DkSPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The mine tab against the stand-in: the member's profile and V figures, and the login gate. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private final BackendServer server = TestBackend.get();
    /**
     * Set by open(); close() tears it down, so every test has to call open().
     */
    private ActivityController<FragmentActivity> controller;

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void loggedInShowsTheMembersNameAndFigures() {
        ShopState state = server.state();
        ShopState.Member m = TestBackend.signIn("136", 0);
        // The profile figures are changed straight on the member and its V account before the tab
        // requests them.
        m.trueName = "王五";
        state.vAccount(m.memberId).shopV = 12.5;
        state.vAccount(m.memberId).groupV = 3;
        FragmentActivity activity = open();

        TextView name = activity.findViewById(R.id.tvName);
        await(() -> "王五".equals(name.getText().toString()));
        TextView total = activity.findViewById(R.id.tvDataValueTotal);
        // groupV 3 is shown as "3.00V": two decimals followed by a V.
        await(() -> "3.00V".equals(total.getText().toString()));
        // the store's V comes from a request of its own
        TextView shop = activity.findViewById(R.id.tvDataValue);
        // shopV 12.5 is shown as "12.50", with two decimals and no suffix.
        await(() -> "12.50".equals(shop.getText().toString()));
        // The fragment is expected to have stored the member's mobile under key_mobile; the token
        // check only asks that some token has been saved.
        assertEquals(m.mobile, DkSPUtils.getString("key_mobile", ""));
        assertTrue(DkSPUtils.getString("token", "").length() > 0);
    }

    @Test
    public void loggedOutTilesLeadToLogin() {
        // An empty token is saved so the tab starts logged out.
        DkSPUtils.saveString("token", "");
        FragmentActivity activity = open();

        activity.findViewById(R.id.ivSetting).performClick();
        // The settings icon and the all-orders tile both lead to LoginActivity while logged out;
        // each started Intent is taken in turn.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        activity.findViewById(R.id.tvOrderAll).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("点击登录", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void messageCentreListsTheMembersSystemMessages() {
        ShopState.Member m = TestBackend.signIn("136", 0);
        ShopState.Message msg = new ShopState.Message();
        msg.memberId = m.memberId;
        msg.type = "system";
        msg.title = "发货通知";
        msg.content = "您的订单已发货";
        msg.createTime = "2026-12-17 09:00";
        // The message is added under the state's lock, the same lock the other tests here hold
        // while they read or write ShopState.
        synchronized (server.state()) {
            server.state().messages.add(msg);
        }
        FragmentActivity tab = open();
        tab.findViewById(R.id.ivMsg).performClick();
        ActivityController<MsgCenterActivity> centre =
                Robolectric.buildActivity(MsgCenterActivity.class, shadowOf(tab).getNextStartedActivity()).setup();
        centre.get().findViewById(R.id.cons_system).performClick();
        ActivityController<MsgListActivity> list =
                Robolectric.buildActivity(MsgListActivity.class, shadowOf(centre.get()).getNextStartedActivity()).setup();
        RecyclerView rv = list.get().findViewById(R.id.recyclerView);
        // Exactly one row is expected, so only this member's single system message is listed.
        await(() -> rv.getChildCount() == 1);
        assertEquals("您的订单已发货", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_msg_content)).getText().toString());
        // The two screens opened here are destroyed by the test; the tab's host is left to
        // close().
        list.pause().stop().destroy();
        centre.pause().stop().destroy();
    }

    /** The tab as MainActivity holds it: added to a FragmentActivity's content and resumed. */
    private FragmentActivity open() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MineFragment.Companion.newInstance()).commitNow();
        return activity;
    }
}
