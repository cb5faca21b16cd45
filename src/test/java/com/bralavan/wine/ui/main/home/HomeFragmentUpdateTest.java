/*
 * Checks that MainActivity's home tab fills its category tabs, warehouse stores and selection
 * goods from the backend, and that tapping a category tab or the shown banner opens the matching
 * page. Each test builds MainActivity, waits on the adapters' item counts until the network
 * replies have arrived, taps a bound view, and reads the started Intent from Robolectric's shadow.
 * The banner test has to find the page that is actually on screen, because the pager keeps more
 * than one page as a child.
 */
package com.bralavan.wine.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.bralavan.wine.TestBackend.await;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.ui.main.MainActivity;
import com.bralavan.wine.ui.main.SpecialModuleActivity;
import com.bralavan.wine.ui.search.secondcategory.SecondCategoryActivity;

import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab reads its sections from the shop; a category tab and a banner open their pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentUpdateTest {

    { com.bralavan.wine.TestBackend.get(); }

    /**
     * The instance initializer calls TestBackend.get() for each test instance, before any activity
     * is built.
     */
    @Test
    public void homeShowsTheCatalogueAndACategoryTabOpensItsGoods() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView categories = activity.findViewById(R.id.recyclerCategoryTab);
        RecyclerView warehouse = activity.findViewById(R.id.recyclerWarehouse);
        RecyclerView selection = activity.findViewById(R.id.recyclerSelection);
        // top-level categories 葡萄酒 and 烈酒; store 1 is the cloud warehouse; 葡萄酒 holds three goods
        await(() -> categories.getAdapter().getItemCount() == 2 && warehouse.getAdapter().getItemCount() == 1
                && selection.getAdapter().getItemCount() == 3);
        assertEquals("酒庄旗舰店", ((TextView) warehouse.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvStoreName)).getText().toString());

        // The second category tab, 烈酒, is tapped.
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecondCategoryActivity.class.getName(), started.getComponent().getClassName());
        // The tab passes its own id as the level-3 id: 6 here is the id of the top-level category
        // 烈酒.
        assertEquals(6, started.getIntExtra(SecondCategoryActivity.KEY_CATEGORY_ID_3, -1));
    }

    @Test
    public void theBannerOpensItsSpecialPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BannerViewPager<?, ?> banner = activity.findViewById(R.id.bannerHome);
        // The banner's first child is cast to its inner ViewPager, which holds the page views.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // the seed's banners: special page 1, then goods 101; the first is shown first
        await(() -> banner.getList().size() == 2 && pages.getWidth() > 0 && pages.getChildCount() > 0);
        // The shown page is the one whose left edge matches the pager's scroll offset; the
        // neighbour pages that are kept are not tapped.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (page.getLeft() == pages.getScrollX()) page.performClick();
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpecialModuleActivity.class.getName(), started.getComponent().getClassName());
        SpecialModuleActivity special = Robolectric.buildActivity(SpecialModuleActivity.class, started).setup().get();
        // The title arrives with the special page's reply, so the test waits for it instead of
        // asserting right away.
        await(() -> "金秋美酒节".equals(((TextView) special.findViewById(R.id.tv_title)).getText().toString()));
    }
}
