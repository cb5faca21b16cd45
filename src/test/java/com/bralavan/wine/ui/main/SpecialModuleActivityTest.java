/*
 * Exercises SpecialModuleActivity as the test backend feeds it. open builds a throwaway host, lets
 * SpecialModuleActivity.start record its intent, and builds the page from that intent. One test
 * checks that special 1's modules fill the adapter and that the goods module's inner list shows
 * its items. The other counts ModeAdDialog instances to check that the popup shows once across two
 * openings of the same page, and that an unknown id leaves the empty view and a blank title.
 */
package com.bralavan.wine.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static com.bralavan.wine.TestBackend.await;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.base.BaseApplication;
import com.bralavan.wine.ui.modeAdapter.SpecialModuleAdapter;
import com.bralavan.wine.view.dialog.ModeAdDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A special page lists its modules from the shop; its popup ad shows once per page. */
@RunWith(RobolectricTestRunner.class)
public class SpecialModuleActivityTest {

    { TestBackend.get(); }

    /** Opens the page the way a banner or module link does. */
    static SpecialModuleActivity open(int specialId) {
        // The plain AppCompatActivity only serves as the context that start launches from.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SpecialModuleActivity.start(host, specialId);
        return Robolectric.buildActivity(SpecialModuleActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theSpecialPageShowsItsModules() throws Exception {
        SpecialModuleActivity page = open(1);
        RecyclerView list = page.findViewById(R.id.recycler);
        // seed special 1: banner, popup, notice text, goods, goods by category, and "guess" as footer
        await(() -> ((SpecialModuleAdapter) list.getAdapter()).getData().size() == 3
                && list.getAdapter().getItemCount() == 4);
        // The wait above required 3 data items but 4 rows, the extra row being the footer; the
        // title then comes from the loaded special.
        assertEquals("金秋美酒节", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.appBar).getVisibility());
        // Position 1 holds the goods module, whose inner RecyclerView shares the outer list's id,
        // so it is looked up inside that item's view.
        RecyclerView goods = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycler);
        assertEquals(2, goods.getAdapter().getItemCount());
        // Checks the goods module's second inner item.
        assertEquals("赤霞珠干红 750ml", ((TextView) goods.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_goodsName)).getText().toString());
    }

    static long popups() {
        // Counts every ModeAdDialog shown so far in the test run, so callers compare against a
        // count taken earlier.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ModeAdDialog).count();
    }

    @Test
    public void thePopupShowsOnceAndAMissingPageShowsTheEmptyView() throws Exception {
        // Clearing special 1 from adPopIsShow lets the first opening below show the popup,
        // whatever ran earlier in the process.
        BaseApplication.adPopIsShow.remove(1);
        long before = popups();
        open(1);
        await(() -> popups() == before + 1);
        SpecialModuleActivity again = open(1);
        // The second opening waits until its modules are loaded, so any popup it would show has
        // had its chance; the count must stay at one more than before.
        await(() -> ((SpecialModuleAdapter) ((RecyclerView) again.findViewById(R.id.recycler)).getAdapter()).getData().size() == 3);
        assertEquals(before + 1, popups());

        // Id 99 names no seeded special, so the adapter ends up with an empty view holding
        // tv_empty and the title stays blank.
        SpecialModuleActivity missing = open(99);
        SpecialModuleAdapter adapter = (SpecialModuleAdapter) ((RecyclerView) missing.findViewById(R.id.recycler)).getAdapter();
        await(() -> adapter.getEmptyView() != null);
        assertNotNull(adapter.getEmptyView().findViewById(R.id.tv_empty));
        assertEquals("", ((TextView) missing.findViewById(R.id.tv_title)).getText().toString());
    }
}
