/*
 * A Robolectric test of editing the nickname. The member's trueName is set before
 * PersonalInfoActivity loads and is shown in the nickname row. A click starts
 * UpdateInfoEditActivity, built here from the started intent. The edit screen's toolbar button
 * passes the new value back to the info screen, and saving writes it to the member and finishes
 * the screen.
 */
package com.bralavan.wine.ui.mine.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.bralavan.wine.TestBackend.await;

import android.content.Intent;
import android.widget.EditText;

import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Personal info: loaded from the stand-in, the nickname edited in UpdateInfoEditActivity, saved. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    private final ShopState state = TestBackend.get().state();

    @Test
    public void nicknameEditedOnItsScreenIsSaved() {
        ShopState.Member m = TestBackend.signIn("137", 0);
        // trueName is set directly on the member object before the screen opens, so the first load
        // shows 老王.
        m.trueName = "老王";
        PersonalInfoActivity a = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        await(() -> rightText(a, R.id.user_nickname).equals("老王"));

        a.findViewById(R.id.user_nickname).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        UpdateInfoEditActivity e = Robolectric.buildActivity(UpdateInfoEditActivity.class, edit).setup().get();
        assertEquals("老王", ((EditText) e.findViewById(R.id.et_edit_name)).getText().toString());
        ((EditText) e.findViewById(R.id.et_edit_name)).setText("小李");
        e.findViewById(R.id.fl_toobar_right).performClick();
        // The new value reaches the info screen as soon as the toolbar button is clicked, with no
        // waiting, and before anything is saved.
        assertEquals("小李", rightText(a, R.id.user_nickname));

        a.findViewById(R.id.tv_save).performClick();
        // Saving finishes the screen, and only then is m.trueName expected to hold the new value.
        await(a::isFinishing);
        assertEquals("小李", m.trueName);
    }

    private static String rightText(PersonalInfoActivity a, int id) {
        android.view.ViewGroup row = a.findViewById(id);
        // Each info row is a ViewGroup whose child at index 1 is the TextView showing the value.
        return ((android.widget.TextView) row.getChildAt(1)).getText().toString();
    }
}
