/*
 * Opens SecKillListActivity through its startThis entry point and checks the flash sale list: rows
 * of the running session, the sold share or sold-out text of each row, the not-started state of a
 * later session, and that recreating the screen does not add a second list fragment. open() starts
 * the screen from a bare host and builds it from the Intent that startThis produced, so the extras
 * the activity gets are the ones startThis sets. Sessions are switched through the Gallery widget,
 * and the list is then expected to reload for the chosen session.
 */
package com.bralavan.wine.ui.main.sec_kill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.bralavan.wine.TestBackend.await;

import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The flash sale shows the running session's goods; each row shows its sale state. */
@RunWith(RobolectricTestRunner.class)
public class SecKillListActivityTest {

    { TestBackend.get(); }

    /**
     * Package-visible, so other tests in this package can open the flash sale the same way.
     */
    static SecKillListActivity open() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SecKillListActivity.startThis(host);
        return Robolectric.buildActivity(SecKillListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /**
     * Throws if the row at position is not bound yet; callers wait on
     * findViewHolderForAdapterPosition first.
     */
    static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theFlashSaleListsTheRunningSessionsGoods() throws Exception {
        SecKillListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Waiting for position 1 ensures both rows are bound.
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("干红葡萄酒 750ml", text(list, 0, R.id.tv_goodsName));
        assertEquals("¥88", text(list, 0, R.id.tv_goodsPrice));
        assertEquals("抢购中 先下单先得哦", ((TextView) activity.findViewById(R.id.tv_label1)).getText().toString());
    }

    @Test
    public void aRecreatedScreenHoldsOneList() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SecKillListActivity.startThis(host);
        ActivityController<SecKillListActivity> screen = Robolectric.buildActivity(SecKillListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        // After recreate() the restored fragment and any fragment the new activity adds would both
        // be present; exactly one is required.
        screen.recreate();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SecKillListFragment).count());
    }

    @Test
    public void rowsShowSoldShareSoldOutAndNotYetStarted() throws Exception {
        SecKillListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler);
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        // The first row shows the sold share as a percentage; the second row is sold out and shows
        // its count instead.
        assertEquals("已售25%", text(list, 0, R.id.tv_percent));
        assertEquals("5件已抢光", text(list, 1, R.id.tv_percent));

        Gallery sessions = activity.findViewById(R.id.gallery);
        // Selecting index 1 switches to the next session, which has a single goods row.
        sessions.setSelection(1);
        // The wait also checks the row's name, because the old session's row could still be bound
        // for a moment after the count changes.
        await(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null
                && "干白葡萄酒 750ml".equals(text(list, 0, R.id.tv_goodsName)));
        assertEquals("距离开场", ((TextView) activity.findViewById(R.id.tv_label2)).getText().toString());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // A session that has not started hides the progress bar but keeps its space, so INVISIBLE
        // is expected rather than GONE.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.progressbar).getVisibility());
    }
}
