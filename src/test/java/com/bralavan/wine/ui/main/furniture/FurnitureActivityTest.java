/*
 * Opens FurnitureActivity and reads the first row of its stores tab, which FurnitureStoreFragment
 * fills from the backend. The fragment is found among the activity's fragments by type and its
 * list by id. The list is measured and laid out by hand on every poll, so rows are attached as
 * children before they are read.
 */
package com.bralavan.wine.ui.main.furniture;

import static org.junit.Assert.assertEquals;
import static com.bralavan.wine.TestBackend.await;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Furniture cloud warehouse: the stores tab lists the stand-in's warehouse stores. */
@RunWith(RobolectricTestRunner.class)
public class FurnitureActivityTest {

    @Test
    public void storesTabListsTheWarehouseStores() {
        TestBackend.get();
        FurnitureActivity a = Robolectric.buildActivity(FurnitureActivity.class).setup().get();
        RecyclerView stores = null;
        // The loop keeps the last FurnitureStoreFragment it finds; if there is none, stores stays
        // null and the wait below fails.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof FurnitureStoreFragment) stores = f.getView().findViewById(R.id.rv_content);
        }
        // Copied into an effectively final local so the lambda can use it.
        RecyclerView list = stores;
        // Layout is forced on every poll because rows only become children once the list has a
        // size.
        await(() -> laidOut(list).getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tvStoreName) != null);
        View row = list.getChildAt(0);
        assertEquals("酒庄旗舰店", ((TextView) row.findViewById(R.id.tvStoreName)).getText().toString());
        // The second line of the row shows the store's domain.
        assertEquals("store1.example", ((TextView) row.findViewById(R.id.tvDomain)).getText().toString());
    }

    private static RecyclerView laidOut(RecyclerView v) {
        // EXACTLY specs give the list a fixed 1000 by 2000 pixel size, so layout() attaches as
        // many rows as fit.
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 2000);
        return v;
    }
}
