/*
 * Exercises MerchantUpdateActivity against ShopState: following and unfollowing a store, refusing
 * to shelve goods onto the V-shop when the member has no real name, and the module list of a
 * decorated store whose entries open the special, store-special and web pages. open() builds the
 * page for a store id and waits until both the follow button and merchantStoreInfo exist; the
 * other checks depend on that. The favourites and V-shop goods are read from ShopState under its
 * lock, and lists are laid out by hand before rows are read.
 */
package com.bralavan.wine.ui.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.bralavan.wine.TestBackend.await;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.ui.main.SpecialModuleActivity;
import com.bralavan.wine.ui.web.WebActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Store page: open a store, follow it; shelving a store item onto the V-shop needs a real name; a
 * decorated store's recommend tab links its modules to their pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantUpdateActivityTest {
    private final ShopState state = TestBackend.get().state();

    @Test
    public void openStoreAndFollowIt() {
        // isReal 1 marks the member as having a real name; this test does not depend on it, but
        // the shelving test does.
        ShopState.Member m = signIn(1);
        MerchantUpdateActivity a = open(2);
        Button follow = a.findViewById(R.id.btnCollect);
        assertEquals("收藏", follow.getText().toString());
        // The follower count is read before the tap, so the later label can be checked as that
        // number plus one.
        int fans = a.merchantStoreInfo.getFavoriteNum();
        follow.performClick();
        // The wait needs both the state change and the new button label, because one tap updates
        // the backend and the view separately.
        await(() -> followed(m, 2) && "已收藏".equals(follow.getText().toString()));
        assertTrue(followed(m, 2));
        // For example, 7 followers before the tap should show "8人收藏" afterwards.
        assertEquals((fans + 1) + "人收藏", ((android.widget.TextView) a.findViewById(R.id.tvStoreCollectNum)).getText().toString());
        follow.performClick();
        await(() -> !followed(m, 2) && "收藏".equals(follow.getText().toString()));
        assertFalse(followed(m, 2));
        assertEquals("收藏", follow.getText().toString());
    }

    @Test
    public void shelvingWithoutRealNameIsRefused() {
        // isReal 0 means no real name; shelving must then stop at a confirm dialog.
        ShopState.Member m = signIn(0);
        MerchantUpdateActivity a = open(1);
        RecyclerView goods = a.findViewById(R.id.mRecycler);
        // the first row is a goods row once the page has come (before that it may be the empty view)
        await(() -> layout(goods).getChildCount() > 0 && goods.getChildAt(0).findViewById(R.id.tv_shelves) != null);
        goods.getChildAt(0).findViewById(R.id.tv_shelves).performClick();
        // The dialog is looked up through the activity's platform FragmentManager, not the support
        // one.
        await(() -> a.getFragmentManager().findFragmentByTag("common_confirm_dialog") != null);
        assertNotNull(a.getFragmentManager().findFragmentByTag("common_confirm_dialog"));
        // No goods may reach the V-shop list for this member; a member with no entry counts as
        // empty.
        assertTrue(state.vShopGoods.getOrDefault(m.memberId, new ArrayList<>()).isEmpty());
    }

    @Test
    public void aDecoratedStoreRecommendsItsModules() {
        signIn(0);
        MerchantUpdateActivity a = open(3);
        TabLayout tabs = a.findViewById(R.id.tab);
        // The second tab appears together with the recommend list, so both are waited on.
        await(() -> tabs.getTabCount() == 2 && a.findViewById(R.id.recycler) != null);
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        // seed store 3: a banner, then an image module, a text module and a goods module
        RecyclerView modules = a.findViewById(R.id.recycler);
        // Three rows are expected: the image, text and goods modules; the banner is not one of the
        // list's rows.
        await(() -> layout(modules).getChildCount() == 3);
        assertEquals(View.VISIBLE, a.findViewById(R.id.appBar).getVisibility());
        // Taps the first entry of each module row in turn: image to SpecialModuleActivity, text to
        // StoreSpecialActivity, goods to WebActivity.
        assertEquals(SpecialModuleActivity.class.getName(), tap(a, modules, 0).getComponent().getClassName());
        Intent storeSpecial = tap(a, modules, 1);
        assertEquals(StoreSpecialActivity.class.getName(), storeSpecial.getComponent().getClassName());
        assertEquals(WebActivity.class.getName(), tap(a, modules, 2).getComponent().getClassName());

        // the store's special page: its title and its modules (an image module and goods)
        StoreSpecialActivity special = Robolectric.buildActivity(StoreSpecialActivity.class, storeSpecial).setup().get();
        RecyclerView specialModules = special.findViewById(R.id.recycler);
        // The store special page lists two modules once its reply has arrived.
        await(() -> specialModules.getAdapter().getItemCount() == 2);
        assertEquals("名庄周末品鉴会", ((TextView) special.findViewById(R.id.tv_title)).getText().toString());
    }

    /** Taps the first entry of the module at position; the page that it starts. */
    private static Intent tap(MerchantUpdateActivity a, RecyclerView modules, int position) {
        // Each module row holds its own nested list, and only its first child is tapped.
        RecyclerView entries = modules.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.recycler);
        entries.getChildAt(0).performClick();
        // Returns null if the tap started nothing, so the class-name check would then fail with a
        // NullPointerException.
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    private ShopState.Member signIn(int isReal) {
        // The returned member is changed in place, so isReal is set before the page asks for it.
        ShopState.Member m = TestBackend.signIn("139", 0);
        m.isReal = isReal;
        return m;
    }

    private MerchantUpdateActivity open(int storeId) {
        Intent i = new Intent().putExtra(MerchantUpdateActivity.KEY_STORE_ID, storeId);
        MerchantUpdateActivity a = Robolectric.buildActivity(MerchantUpdateActivity.class, i).setup().get();
        // Callers read merchantStoreInfo straight away, so open() only returns once the store data
        // has been bound.
        await(() -> a.findViewById(R.id.btnCollect) != null && a.merchantStoreInfo != null);
        return a;
    }

    private boolean followed(ShopState.Member m, int storeId) {
        synchronized (state) {
            // Read under the state lock; a member with no favourites counts as following nothing.
            return state.favoriteStores.getOrDefault(m.memberId, new ArrayList<>()).contains(storeId);
        }
    }

    /**
     * Fixes the view at 1000 by 2000 pixels and lays it out, so RecyclerView rows exist as
     * children.
     */
    private static <T extends View> T layout(T v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 2000);
        return v;
    }
}
