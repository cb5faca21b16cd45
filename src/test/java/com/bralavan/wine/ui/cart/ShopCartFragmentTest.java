/*
 * Opens ShopCartActivity under Robolectric and checks its list against the test backend's
 * ShopState. For a signed-in member, the cart lines come from the server and the plus and delete
 * actions change them there. A checkout from the cart goes through OrderConfirmActivity and leaves
 * one order per store. For a logged-out user, the cart is a Gson-encoded OfflineGoodsIBean stored
 * under "OFFLINE_GOODID", priced by the server and deleted from that local copy. Rows are found by
 * walking the view tree for swipe layouts that show a given goods name.
 */
package com.bralavan.wine.ui.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.bralavan.wine.TestBackend.await;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralavan.backend.BackendServer;
import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.bean.OfflineGoodsIBean;
import com.bralavan.wine.ui.ordercommit.OrderConfirmActivity;
import com.bralavan.wine.ui.pay.SelectPayWayActivity;
import com.bralavan.wine.ui.web.WebActivity;
import com.bralavan.wine.utils.DkSPUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The cart screen against the stand-in: a member's cart on the server, and the logged-out cart kept locally. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartFragmentTest {

    private final BackendServer server = TestBackend.get();
    /**
     * Set by open(); close() uses it without a null check, so every test must call open().
     */
    private ActivityController<ShopCartActivity> controller;
    private ShopCartActivity activity;

    @After
    public void close() {
        // the fragment leaves EventBus when destroyed, so later tests' cart events don't reach it
        controller.pause().stop().destroy();
    }

    @Test
    public void memberCartIsListedEditedAndDeletedOnTheServer() {
        ShopState state = server.state();
        ShopState.Member m = TestBackend.signIn("137", 0);
        // Cart lines are put straight into the server state before the screen opens, so the first
        // load already shows them.
        state.addToCart(m.memberId, 101, 2);
        state.addToCart(m.memberId, 102, 1);
        open();

        await(() -> row("干红葡萄酒 750ml") != null);
        View red = row("干红葡萄酒 750ml");
        assertEquals("2", ((TextView) red.findViewById(R.id.tv_buy_num)).getText().toString());
        red.findViewById(R.id.fl_plus).performClick();
        // The plus button sends an update; the 101 line was added first, so it is get(0), and its
        // quantity goes from 2 to 3.
        await(() -> state.cart(m.memberId).get(0).buyNum == 3);

        row("干白葡萄酒 750ml").findViewById(R.id.ll_delete).performClick();
        await(() -> row("干白葡萄酒 750ml") == null);
        List<ShopState.CartLine> left = state.cart(m.memberId);
        assertEquals(1, left.size());
        // Deleting the second line leaves only goods 101 on the server.
        assertEquals(101, left.get(0).goodsId);
    }

    @Test
    public void tappingAGoodsImageOpensItsPageOnce() {
        ShopState.Member m = TestBackend.signIn("137", 0);
        server.state().addToCart(m.memberId, 101, 1);
        open();
        await(() -> row("干红葡萄酒 750ml") != null);
        row("干红葡萄酒 750ml").findViewById(R.id.iv_goods_image).performClick();
        assertEquals(WebActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so a null on the second call shows
        // the tap started exactly one activity.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void checkoutFromTheCartPlacesOneOrderPerStoreAndEmptiesThoseLines() {
        ShopState state = server.state();
        ShopState.Member m = TestBackend.signIn("137", 0);
        // The member is given a default address before checkout begins.
        TestBackend.defaultAddress(m);
        state.addToCart(m.memberId, 101, 2);
        state.addToCart(m.memberId, 104, 1);
        open();
        await(() -> row("干邑白兰地 700ml") != null);
        TestBackend.allowToasts();
        activity.findViewById(R.id.tvToClose).performClick();
        // Checking out with nothing ticked is refused with a toast.
        assertEquals("请勾选您要买的商品", ShadowToast.getTextOfLatestToast());
        // llSvAll ticks every line, so the second checkout carries both goods.
        activity.findViewById(R.id.llSvAll).performClick();
        activity.findViewById(R.id.tvToClose).performClick();

        ActivityController<OrderConfirmActivity> confirm = Robolectric.buildActivity(OrderConfirmActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivity()).setup();
        OrderConfirmActivity c = confirm.get();
        // The total price text is filled only after the confirm screen has loaded, which is when
        // paying can go ahead.
        await(() -> ((TextView) c.findViewById(R.id.tv_total_price)).length() > 0);
        c.findViewById(R.id.tv_pay).performClick();
        // peekNextStartedActivity does not remove the intent, so the later getNextStartedActivity
        // still returns it.
        await(() -> Shadows.shadowOf(c).peekNextStartedActivity() != null);
        confirm.pause().stop().destroy();
        assertEquals(SelectPayWayActivity.class.getName(), Shadows.shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        List<String> bought = new ArrayList<>();
        for (ShopState.Order o : state.orders) {
            // Each order of this member is written as store, first goods id and quantity;
            // "1:101x2" means store 1, goods 101, quantity 2. The expected list means one order
            // for each store, in the order state.orders holds them.
            if (o.memberId == m.memberId) bought.add(o.storeId + ":" + o.ordersGoodsVoList.get(0).goodsId + "x" + o.ordersGoodsVoList.get(0).buyNum);
        }
        assertEquals(Arrays.asList("1:101x2", "2:104x1"), bought);
        // Both goods were bought, so the member's cart on the server is left empty.
        assertTrue(state.cart(m.memberId).isEmpty());
    }

    @Test
    public void loggedOutCartIsPricedByTheServerAndDeletedFromTheLocalCopy() {
        // An empty token makes the screen treat the user as logged out.
        DkSPUtils.saveString("token", "");
        OfflineGoodsIBean local = new OfflineGoodsIBean();
        local.mapGoods = new HashMap<>();
        // The local map holds goods ids and quantities as strings: goods "103", quantity "2".
        local.mapGoods.put("103", "2");
        DkSPUtils.saveString("OFFLINE_GOODID", new Gson().toJson(local));
        open();

        await(() -> row("赤霞珠干红 750ml") != null);
        View row = row("赤霞珠干红 750ml");
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_buy_num)).getText().toString());
        // The local copy holds only ids and quantities, so the price shown here must have come
        // from the server.
        assertEquals("¥168.00", ((TextView) row.findViewById(R.id.tv_good_price)).getText().toString());

        row.findViewById(R.id.ll_delete).performClick();
        await(() -> row("赤霞珠干红 750ml") == null);
        // The saved JSON is read back; an empty map shows the line was removed from the stored
        // copy, not only from the screen.
        OfflineGoodsIBean saved = new Gson().fromJson(DkSPUtils.getString("OFFLINE_GOODID", ""), OfflineGoodsIBean.class);
        assertTrue(saved.mapGoods.isEmpty());
        assertNull(row("赤霞珠干红 750ml"));
    }

    private void open() {
        controller = Robolectric.buildActivity(ShopCartActivity.class).setup();
        activity = controller.get();
    }

    /** The goods row (its swipe layout) whose name is shown, or null. */
    private View row(String name) {
        return find(activity.findViewById(R.id.recyclerParent), name);
    }

    private static View find(View v, String name) {
        // The search stops at any swipe_layout and checks only its tv_good_name, so a non-matching
        // swipe layout is not searched further.
        if (v.getId() == R.id.swipe_layout) {
            TextView tv = v.findViewById(R.id.tv_good_name);
            return name.equals(tv.getText().toString()) ? v : null;
        }
        // The search is depth-first through all groups, and the first match wins; null means no
        // row shows the name.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }
}
