/*
 * Walks the categories tab of MainActivity: choose the second top-level category, choose its first
 * level-3 category, and check the Intent that opens SecondCategoryActivity and the goods that
 * activity lists. The parent and child lists are connected: a tap on a parent row rebinds the
 * child list, and each child row holds its own nested list of level-3 entries. Screens are reached
 * by reading the started Intent from the shadow and building it with Robolectric.
 */
package com.bralavan.wine.ui.main.category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.bralavan.wine.TestBackend.await;
import static com.bralavan.wine.TestBackend.idle;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.ui.main.MainActivity;
import com.bralavan.wine.ui.search.secondcategory.SecondCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The categories tab: pick a top level, then a level-3 category lists its goods. */
@RunWith(RobolectricTestRunner.class)
public class CateGoryFragmentTest {

    { com.bralavan.wine.TestBackend.get(); }

    /**
     * Reads a TextView from a bound row; it throws if that position has no view holder yet, so
     * callers wait for binding before they call it.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void levelThreeCategoryShowsItsGoods() throws Exception {
        // The categories tab is the second child of the bottom bar, so index 1 is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.mBottomBarLayout)).getChildAt(1).performClick();
        RecyclerView parents = main.findViewById(R.id.recyclerParent);
        RecyclerView children = main.findViewById(R.id.recyclerChild);
        // Both lists have to be bound before reading: two top-level parents, and a first child row
        // present.
        await(() -> parents.getAdapter().getItemCount() == 2 && children.findViewHolderForAdapterPosition(0) != null);
        assertEquals("红葡萄酒", text(children, 0, R.id.tv_label));

        parents.findViewHolderForAdapterPosition(1).itemView.performClick();   // 烈酒
        // Running the main looper's pending work lets the child list rebind to the chosen parent
        // before its first label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("白兰地", text(children, 0, R.id.tv_label));
        // Level-3 entries sit in a RecyclerView nested inside each child row, not in the child
        // list itself.
        RecyclerView level3 = children.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler3);
        level3.findViewHolderForAdapterPosition(0).itemView.performClick();    // 干邑
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondCategoryActivity.class.getName(), started.getComponent().getClassName());
        // The started Intent carries the top-level id and the level-3 id: here 6 and 8.
        assertEquals(6, started.getIntExtra(SecondCategoryActivity.KEY_CATEGORY_ID_1, -1));
        assertEquals(8, started.getIntExtra(SecondCategoryActivity.KEY_CATEGORY_ID_3, -1));

        SecondCategoryActivity goods = Robolectric.buildActivity(SecondCategoryActivity.class, started).setup().get();
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        // The goods list fills in after a network reply; the row's name view is checked as well
        // because a holder can exist before its content view is bound.
        await(() -> list.getAdapter().getItemCount() >= 1 && list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_goodsName) != null);
        // The page title is the chosen level-3 category's name.
        assertEquals("干邑", ((TextView) goods.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("干邑白兰地 700ml", text(list, 0, R.id.tv_goodsName));
    }
}
