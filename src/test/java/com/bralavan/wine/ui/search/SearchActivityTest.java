/*
 * Exercises the search screens against the test backend. A search types a keyword into the box,
 * taps the search icon and idles the main looper; the results are then read from the goods or
 * store page's adapter. Each page is found by the SearchEnum stored in its fragment arguments. The
 * tests also cover history kept in DkSPUtils under "key_search_history", the hot-word grid, the
 * category drawer, recreation of the goods search, and a store search opened over the platform
 * search. Static state (SearchActivity.mLabelIds) is cleared at the end of the test that sets it.
 */
package com.bralavan.wine.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.bralavan.wine.TestBackend.await;
import static com.bralavan.wine.TestBackend.idle;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.fragment.app.Fragment;

import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.bean.SearchResponse;
import com.bralavan.wine.utils.DkSPUtils;
import com.fenvera.bralavan.modules.search.platformsort.PlatformCategoryFrament;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Search: keyword, results from the stand-in, the history and hot-word grids, the filter drawer. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    { TestBackend.get(); }

    /**
     * Matches the page by the SearchEnum in its arguments; == works because enum constants are
     * singletons. Returns null when no such page is attached yet.
     */
    private static SearchFragment page(SearchActivity a, SearchEnum kind) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchFragment && f.requireArguments().getSerializable(SearchFragment.KEY_SEARCH_TYPE) == kind) return (SearchFragment) f;
        }
        return null;
    }

    /** Names of what a results page lists: goods or stores. */
    private static List<String> names(SearchActivity a, SearchEnum kind) {
        // A missing page, view or list yields an empty list instead of failing, so await can poll
        // before the page exists.
        SearchFragment frag = page(a, kind);
        List<String> out = new ArrayList<>();
        RecyclerView list = frag == null || frag.getView() == null ? null : frag.getView().findViewById(R.id.mRecycler);
        if (list == null) return out;
        for (Object o : ((SearchAdapter) list.getAdapter()).getData()) {
            SearchResponse.ContentBean b = (SearchResponse.ContentBean) o;
            // Goods rows carry goodsName and store rows storeName, so one list of names serves
            // both pages.
            out.add(b.goodsName != null ? b.goodsName : b.storeName);
        }
        return out;
    }

    private static void search(SearchActivity a, String keyword) {
        ((EditText) a.findViewById(R.id.et_search)).setText(keyword);
        a.findViewById(R.id.iv_search).performClick();
        // Idling the main looper runs the work the click posted before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keywordSearchesGoodsAndStoresAndIsRemembered() throws Exception {
        // Empty history makes the stored string below exactly the two keywords this test searches.
        DkSPUtils.saveString("key_search_history", "");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView hot = a.findViewById(R.id.discovery_recycler);
        // The hot-word grid is filled from the backend, so its three entries are awaited rather
        // than read at once.
        await(() -> hot.getAdapter().getItemCount() == 3);
        assertEquals("干红", ((HistoryAdapter) hot.getAdapter()).getItem(0));

        await(() -> !names(a, SearchEnum.goods).isEmpty());   // the first page, before any keyword

        // The padded keyword is stored trimmed: the history check below expects "干红", not " 干红 ".
        search(a, " 干红 ");
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_content).getVisibility());
        await(() -> names(a, SearchEnum.goods).equals(Arrays.asList("干红葡萄酒 750ml", "赤霞珠干红 750ml")));
        search(a, "酒柜");
        await(() -> names(a, SearchEnum.store).equals(Arrays.asList("恒温酒柜电器店")));
        // History is one comma-joined string, oldest first, appended once per keyword.
        assertEquals("干红,酒柜", DkSPUtils.getString("key_search_history", ""));

        // clearing the box on the stores page drops its keyword: a pull lists every store again
        ((ViewPager) a.findViewById(R.id.mViewPager)).setCurrentItem(1);
        ((EditText) a.findViewById(R.id.et_search)).setText("");
        // Calling onRefresh directly stands for the user's pull on the stores page.
        page(a, SearchEnum.store).onRefresh();
        // More than one store shows the keyword "酒柜" was dropped, since it matched a single store.
        await(() -> names(a, SearchEnum.store).size() > 1);
    }

    @Test
    public void goodsSearchKeepsOneResultsListWhenRecreated() {
        Intent i = new Intent().putExtra(SearchGoodsActivity.KEY_WORD, "干红");
        ActivityController<SearchGoodsActivity> c = Robolectric.buildActivity(SearchGoodsActivity.class, i).setup();
        // After recreate exactly one SearchFragment must exist, so the restored page is not joined
        // by a second one.
        c.recreate();
        assertEquals(1, c.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SearchFragment).count());
    }

    @Test
    public void historyKeepsKeywordsOnceNewestFirstAndAtMostSix() throws Exception {
        // Eight stored entries, with "a" twice.
        DkSPUtils.saveString("key_search_history", "a,b,a,c,d,e,f,g");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        HistoryAdapter his = (HistoryAdapter) ((RecyclerView) a.findViewById(R.id.his_recycler)).getAdapter();
        // Duplicates go first, keeping the first occurrence (a,b,c,d,e,f,g); the list is reversed
        // (g,f,e,d,c,b,a) and cut to six, which drops "a".
        assertEquals(Arrays.asList("g", "f", "e", "d", "c", "b"), his.getData());

        // an empty keyword searches but is not remembered
        search(a, "  ");
        // A blank keyword leaves the stored string as it was.
        assertEquals("a,b,a,c,d,e,f,g", DkSPUtils.getString("key_search_history", ""));

        // clearing the box goes back to the history; tapping an entry searches it again
        ((EditText) a.findViewById(R.id.et_search)).setText("");
        // Runs the work the text change posted, which brings the history back into view.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_history).getVisibility());
        ((RecyclerView) a.findViewById(R.id.his_recycler)).findViewHolderForAdapterPosition(5).itemView.performClick();
        // Position 5 of the list checked above is "b"; tapping it puts the word in the box.
        assertEquals("b", ((EditText) a.findViewById(R.id.et_search)).getText().toString());
        // The tap appends "b" to the stored string although it is already there; duplicates are
        // dropped only when the list is shown.
        assertEquals("a,b,a,c,d,e,f,g,b", DkSPUtils.getString("key_search_history", ""));
    }

    @Test
    public void drawerCategoriesNarrowTheGoods() throws Exception {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        await(() -> !names(a, SearchEnum.goods).isEmpty());
        // The goods page's filter opens the category drawer, whose list lives inside fl_content.
        page(a, SearchEnum.goods).getView().findViewById(R.id.ll_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cats = a.findViewById(R.id.fl_content).findViewById(R.id.mRecyclerView);
        // Waits until both categories are listed and the second row is bound, so it can be
        // clicked.
        await(() -> cats.getAdapter() != null && cats.getAdapter().getItemCount() == 2 && cats.findViewHolderForAdapterPosition(1) != null);
        cats.findViewHolderForAdapterPosition(1).itemView.performClick();   // 烈酒
        a.findViewById(R.id.tv_confirm).performClick();
        // Only the goods of the chosen category remain after confirming.
        await(() -> names(a, SearchEnum.goods).equals(Arrays.asList("干邑白兰地 700ml")));
        // mLabelIds is static; clearing it keeps the chosen category out of later tests.
        SearchActivity.mLabelIds.clear();
    }

    /** A store's search opened over the platform search, then left, leaves the platform one its own categories. */
    @Test
    public void aStoreSearchOnTopLeavesThePlatformSearchItsCategories() {
        // The platform search is set up and then stopped, as if covered by the screen opened next.
        ActivityController<SearchActivity> platform = Robolectric.buildActivity(SearchActivity.class).setup().pause().stop();
        // KEY_STORE_ID makes this one a store's search.
        ActivityController<SearchActivity> store = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra(SearchActivity.KEY_STORE_ID, 1)).setup();
        store.get().onBackPressed();
        store.pause().stop().destroy();
        platform.restart().resume().get().openDrawerLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // The drawer's category fragment, found by its tag, must still be the platform one after
        // the store search is gone.
        assertTrue(platform.get().getSupportFragmentManager().findFragmentByTag(SearchActivity.TAG_STORE_CATOGORY_FRAGMENT) instanceof PlatformCategoryFrament);
    }
}
