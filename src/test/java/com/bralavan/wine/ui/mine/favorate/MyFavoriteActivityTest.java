/*
 * Robolectric tests of the favourite-store list, reading from the shared backend state. One test
 * seeds store 1 as a favourite of a signed-in member, then checks the first row's store name and
 * its favourite count. The other opens the screen with an empty token, signs in and seeds
 * afterwards, then checks that a pull refresh loads the one store.
 */
package com.bralavan.wine.ui.mine.favorate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.utils.DkSPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Favourites: the member's favourite stores, from the stand-in's state. */
@RunWith(RobolectricTestRunner.class)
public class MyFavoriteActivityTest {

    @Test
    public void favouriteStoresAreListed() {
        ShopState state = TestBackend.get().state();
        ShopState.Member m = TestBackend.signIn("138", 0);
        synchronized (state) {
            // favoriteStores maps a member id to a list of store ids; this list holds store 1
            // only.
            state.favoriteStores.put(m.memberId, new ArrayList<>(Arrays.asList(1)));
        }
        MyFavoriteActivity a = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_home_omyo);
        TestBackend.await(() -> {
            // The list is not attached to a window, so it is measured and laid out on each poll;
            // without this it never creates child views.
            rv.measure(0, 0);
            rv.layout(0, 0, 1000, 2000);
            return rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.tv_store_name) != null;
        });
        assertEquals("酒庄旗舰店", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_store_name)).getText().toString());
        // The count text reflects the single member who marked the store as a favourite.
        assertEquals("1人收藏", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_fav)).getText().toString());
    }

    /** A first load the server refuses (signed out) is retried by a pull once signed in. */
    @Test
    public void aRefusedFirstLoadIsRetriedByAPull() throws InterruptedException {
        // An empty token makes the first load go out signed out, so the server refuses it.
        DkSPUtils.saveString("token", "");
        MyFavoriteActivity a = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        // the refusal shows nothing on screen: give its answer time to arrive
        Thread.sleep(1000);
        TestBackend.idle();
        ShopState state = TestBackend.get().state();
        ShopState.Member m = TestBackend.signIn("138", 0);
        synchronized (state) {
            state.favoriteStores.put(m.memberId, new ArrayList<>(Arrays.asList(1)));
        }
        ((SmartRefreshLayout) a.findViewById(R.id.smart_refresh)).autoRefresh();
        // The main looper is advanced one second so the work the refresh schedules can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rv = a.findViewById(R.id.rv_home_omyo);
        // This checks the adapter's item count rather than child views, so no layout pass is
        // needed.
        TestBackend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
    }
}
