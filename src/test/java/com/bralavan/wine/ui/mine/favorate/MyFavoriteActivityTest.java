package com.bralavan.wine.ui.mine.favorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.utils.DkSPUtils;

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
        ShopState.Member m = state.addMember(String.format("138%08d", System.nanoTime() % 100000000), "pw123456", 0);
        synchronized (state) {
            state.favoriteStores.put(m.memberId, new ArrayList<>(Arrays.asList(1)));
        }
        DkSPUtils.saveString("token", state.login(m));
        MyFavoriteActivity a = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_home_omyo);
        for (int i = 0; i < 250 && (rv.getAdapter() == null || rv.getChildCount() == 0); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            rv.measure(0, 0);
            rv.layout(0, 0, 1000, 2000);
        }
        assertTrue(rv.getChildCount() > 0);
        assertEquals("酒庄旗舰店", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals("1人收藏", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_fav)).getText().toString());
    }
}
