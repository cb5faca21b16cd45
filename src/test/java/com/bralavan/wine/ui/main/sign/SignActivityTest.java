/*
 * Exercises SignActivity against ShopState: sign in for today, check that a second tap on the same
 * day adds no second record, then open the page again and claim the sign-in task's V bonus. The
 * recorded sign-in days are read from state.signIns through days(), which copies them under the
 * state lock. The task list is measured and laid out by hand in claimButton() so its first row
 * exists before it is read.
 */
package com.bralavan.wine.ui.main.sign;

import static org.junit.Assert.assertEquals;
import static com.bralavan.wine.TestBackend.await;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.utils.DkSPUtils;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Daily sign-in: sign in today, then claim the sign-in task's bonus. */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {
    private final ShopState state = TestBackend.get().state();

    @Test
    public void signInTodayOnceAndClaimTheTaskBonus() throws InterruptedException {
        ShopState.Member m = TestBackend.signIn("137", 0);
        // The page reads token_bralavan, so the token saved when the member signed in is copied
        // over to that key.
        DkSPUtils.saveString("token_bralavan", DkSPUtils.getString("token", ""));
        SignActivity a = Robolectric.buildActivity(SignActivity.class).setup().get();
        TextView sign = a.findViewById(R.id.tvSign);
        RecyclerView week = a.findViewById(R.id.recyclerSign);
        // The week strip holds seven day cells once the page's data has loaded.
        await(() -> week.getAdapter().getItemCount() == 7);
        assertEquals("立即签到", sign.getText().toString());

        sign.performClick();
        await(() -> "今日已签到".equals(sign.getText().toString()));
        assertEquals("今日已签到", sign.getText().toString());
        assertEquals(1, days(m).size());
        // The recorded day is today's ISO date string, as LocalDate.now().toString() gives it.
        assertEquals(LocalDate.now().toString(), days(m).get(0));
        // A second tap the same day sends nothing: the day stays recorded once.
        Thread.sleep(600);
        sign.performClick();
        Thread.sleep(500);
        TestBackend.idle();
        assertEquals(1, days(m).size());

        // Back on the page, the sign-in task can be claimed; claiming credits its V once.
        SignActivity again = Robolectric.buildActivity(SignActivity.class).setup().get();
        RecyclerView tasks = again.findViewById(R.id.recyclerTask);
        await(() -> claimButton(tasks) != null && "立即领取".equals(claimButton(tasks).getText().toString()));
        claimButton(tasks).performClick();
        // The wait needs both the credited V and the button's new label, since the two are updated
        // by separate steps.
        await(() -> state.vAccount(m.memberId).otherV > 0 && "已领取".equals(claimButton(tasks).getText().toString()));
        // Claiming the task credits exactly 1.0 to otherV.
        assertEquals(1.0, state.vAccount(m.memberId).otherV, 0.001);
        assertEquals("已领取", claimButton(tasks).getText().toString());
    }

    private List<String> days(ShopState.Member m) {
        synchronized (state) {
            // The copy is taken while holding the state lock, so the caller gets a snapshot; a
            // member with no entry gets an empty list.
            return new ArrayList<>(state.signIns.getOrDefault(m.memberId, new ArrayList<>()));
        }
    }

    /** The first task row's button (the daily sign-in task), once the list is laid out. */
    private static TextView claimButton(RecyclerView tasks) {
        // Measuring and laying out on every call lets repeated polls see rows that were added
        // since the last call.
        tasks.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        tasks.layout(0, 0, 1000, 2000);
        // Returns null while the list has no children, so the waits can poll this before the data
        // has arrived.
        return tasks.getChildCount() == 0 ? null : tasks.getChildAt(0).findViewById(R.id.tvTaskHandler);
    }
}
