/*
 * A Robolectric test of refusing a guarantee request. It seeds a request naming the signed-in
 * member as guarantor and opens the guarantee screen. It checks that the requester's name is
 * listed, refuses the request through its confirm dialog, and waits for the request's status and
 * the row to change. The await helper lays the detached list out on every poll, so rows can
 * appear.
 */
package com.bralavan.wine.ui.mine.guarantee;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.ui.mine.guarantee.activity.GuaranteeActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Guarantee requests: a waiting request is listed and refused through JuJueDanBaoDialog. */
@RunWith(RobolectricTestRunner.class)
public class GuaranteeActivityTest {

    @Test
    public void refusedRequestLeavesTheList() {
        ShopState state = TestBackend.get().state();
        ShopState.Member m = TestBackend.signIn("139", 0);
        ShopState.GuaranteeRequest g = new ShopState.GuaranteeRequest();
        // guarantorId ties the request to the signed-in member, which is what puts it in this
        // member's list.
        g.guarantorId = m.memberId;
        // The requester name includes the member id, so the row can be matched to this request.
        g.memberName = "asker" + m.memberId;
        synchronized (state) {
            state.guaranteeRequests.add(g);
        }
        GuaranteeActivity a = Robolectric.buildActivity(GuaranteeActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_guarantee);
        await(rv, () -> rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.tv_member_name) != null);
        assertEquals(g.memberName, ((TextView) rv.getChildAt(0).findViewById(R.id.tv_member_name)).getText().toString());

        rv.getChildAt(0).findViewById(R.id.cd_refuse).performClick();
        // The latest dialog is the one the refuse button just showed, and its tv_confirm sends the
        // refusal.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        // g is the same object held in state.guaranteeRequests, so the server side's status change
        // is seen here.
        await(rv, () -> g.ensureStatus == 3);
        // Either no rows or a first row without tv_member_name counts as the request having left
        // the list.
        await(rv, () -> rv.getChildCount() == 0 || rv.getChildAt(0).findViewById(R.id.tv_member_name) == null);
    }

    /** Waits, laying the list out each step (it is not attached to a window that would). */
    private static void await(RecyclerView rv, BooleanSupplier done) {
        TestBackend.await(() -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 1000, 2000);
            return done.getAsBoolean();
        });
    }
}
