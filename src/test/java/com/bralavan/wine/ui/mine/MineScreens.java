package com.bralavan.wine.ui.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bralavan.backend.ShopState;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Test support for the mine screens: a fresh signed-in member, waiting on the main looper. */
final class MineScreens {

    static final ShopState STATE = TestBackend.get().state();

    private MineScreens() {
    }

    /** A new member whose token the app holds, as after a login. */
    static ShopState.Member signIn() {
        ShopState.Member m = STATE.addMember(String.format("136%08d", System.nanoTime() % 100000000), "pw123456", 0);
        m.trueName = "老王";
        DkSPUtils.saveString("token", STATE.login(m));
        try {
            // DkToastUtils drops every toast for 2 s after the process's first one: take that as past
            Field first = DkToastUtils.class.getDeclaredField("lastToastTime");
            first.setAccessible(true);
            first.setLong(null, 1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return m;
    }

    /** Runs what the main looper holds (ButterKnife's debounced clicks re-arm there). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks done once a step, so a check that consumes what it finds (a started intent) holds. */
    static void await(BooleanSupplier done) {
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
