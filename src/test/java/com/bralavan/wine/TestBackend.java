package com.bralavan.wine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bralavan.backend.BackendServer;
import com.bralavan.backend.ShopState;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;

import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in once for the test run and points the app's hosts at it. Each call
 * also turns ButterKnife's click guard back on: it is a static flag that a test ending before the
 * main looper runs leaves off, which would swallow the next test's clicks.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer get() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(RetrofitHelper.BACKEND_PROPERTY, server.url());
        }
        return server;
    }

    /** A new member (phone prefix + unique digits) whose token the app holds, as after a login. */
    public static ShopState.Member signIn(String phonePrefix, int inviteId) {
        ShopState state = get().state();
        ShopState.Member m = state.addMember(String.format("%s%08d", phonePrefix, System.nanoTime() % 100000000), "pw123456", inviteId);
        DkSPUtils.saveString("token", state.login(m));
        DkSPUtils.saveString("member_name", m.memberName);
        allowToasts();
        return m;
    }

    /** DkToastUtils drops every toast for 2 s after the last one: take that as past. */
    public static void allowToasts() {
        try {
            java.lang.reflect.Field last = DkToastUtils.class.getDeclaredField("lastToastTime");
            last.setAccessible(true);
            last.setLong(null, 1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what the main looper holds (network answers, ButterKnife's re-armed click guard). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks done once a step (so a check that consumes what it finds holds), up to about 5 s. */
    public static void await(BooleanSupplier done) {
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 250 && !ok; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle();
            ok = done.getAsBoolean();
        }
        assertTrue("timed out", ok);
    }
}
