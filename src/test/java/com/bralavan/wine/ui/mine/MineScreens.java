package com.bralavan.wine.ui.mine;

import com.bralavan.backend.ShopState;
import com.bralavan.wine.TestBackend;

import java.util.function.BooleanSupplier;

/** Test support for the mine screens: a fresh signed-in member, waiting on the main looper. */
final class MineScreens {

    static final ShopState STATE = TestBackend.get().state();

    private MineScreens() {
    }

    /** A new member with a real name whose token the app holds, as after a login. */
    static ShopState.Member signIn() {
        ShopState.Member m = TestBackend.signIn("136", 0);
        m.trueName = "老王";
        return m;
    }

    static void idle() {
        TestBackend.idle();
    }

    static void await(BooleanSupplier done) {
        TestBackend.await(done);
    }
}
