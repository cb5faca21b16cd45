package com.bralavan.wine.ui.mine.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bralavan.wine.R;
import com.bralavan.wine.utils.DkSPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bound phone: "change" opens PhoneHandlerActivity's change flow, "unbind" its unbind flow. */
@RunWith(RobolectricTestRunner.class)
public class PhoneDetailsActivityTest {

    @Test
    public void changeAndUnbindOpenTheirOwnSteps() {
        DkSPUtils.saveString("key_mobile", "13800000009");
        PhoneDetailsActivity a = Robolectric.buildActivity(PhoneDetailsActivity.class).setup().get();
        a.findViewById(R.id.tvUpdate).performClick();
        Intent change = shadowOf(a).getNextStartedActivity();
        assertEquals(2, change.getIntExtra(PhoneHandlerActivity.stepKey, -1));
        PhoneHandlerActivity h = Robolectric.buildActivity(PhoneHandlerActivity.class, change).setup().get();
        assertEquals("旧手机号", ((android.widget.TextView) h.findViewById(R.id.tvPhone)).getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.tvUnbind).performClick();
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra(PhoneHandlerActivity.stepKey, -1));
    }
}
