package com.bralavan.wine.ui.mine.store;

import android.view.View;

import com.bralavan.backend.ShopState;
import com.bralavan.wine.TestBackend;

/** Test support for the cloud-store screens: a signed-in member, their open store, waiting on the main looper. */
public final class Uni02Screens {

    public static final ShopState STATE = TestBackend.get().state();

    private Uni02Screens() {
    }

    /** A new member invited by inviteId (0: none) whose token the app holds, as after a login. */
    public static ShopState.Member signIn(int inviteId) {
        return TestBackend.signIn("137", inviteId);
    }

    /** A signed-in member whose store is open (guaranteed) and holds one paid order and its pending refund. */
    public static ShopState.Uni02Store openStore() {
        ShopState.Member m = signIn(1001);
        ShopState.Uni02Store st = new ShopState.Uni02Store();
        synchronized (STATE) {
            st.storeId = ++STATE.uni02NextId;
            st.memberId = m.memberId;
            st.storeName = "云仓" + st.storeId;
            ShopState.GuaranteeRequest g = new ShopState.GuaranteeRequest();
            g.guarantorId = 1001;
            g.memberName = m.memberName;
            g.ensureStatus = 1;
            STATE.guaranteeRequests.add(g);
            ShopState.Uni02Order o = new ShopState.Uni02Order();
            o.ordersId = ++STATE.uni02NextId;
            o.memberName = "taster";
            o.goodsName = "干红";
            o.goodsPrice = 88;
            o.receiverName = "李四";
            o.receiverPhone = "13900000000";
            o.receiverAreaInfo = "北京市东城区";
            o.receiverAddress = "1号楼";
            o.paymentTime = "2025-05-01 10:00:00";
            st.orders.add(o);
            ShopState.Uni02Refund f = new ShopState.Uni02Refund();
            f.refundId = ++STATE.uni02NextId;
            f.ordersId = o.ordersId;
            f.refundAmount = 88;
            f.buyerMessage = "不想要了";
            st.refunds.add(f);
            ShopState.Uni02Review v = new ShopState.Uni02Review();
            v.evaluateId = ++STATE.uni02NextId;
            v.memberName = "taster";
            v.goodsName = "干红";
            v.content = "好喝";
            st.reviews.add(v);
            STATE.uni02Stores.add(st);
        }
        return st;
    }

    /** Taps the row of the mine tab's function grid that holds name. */
    public static void tapFunction(android.app.Activity a, String name) {
        TestBackend.idle();
        View v = TestBackend.withText(a.getWindow().getDecorView(), name);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }
}
