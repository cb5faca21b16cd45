/*
 * Drives real-name verification against the test backend. Before each test a member is signed in
 * and VerifiedActivity is opened with status 0; the automatic form (Fragment1) and the manual form
 * (Fragment2) are then found among the attached fragments. The first test verifies through the
 * automatic form and checks the member record and the success toast. The second shows that a wrong
 * number is refused and that the manual form stops at missing fields or photos without finishing
 * the screen.
 */
package com.bralavan.wine.ui.verified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.bralavan.wine.TestBackend.await;
import static com.bralavan.wine.TestBackend.idle;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.bralavan.backend.BackendServer;
import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.fenvera.bralavan.modules.verified.Fragment2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Real-name verification against the stand-in: the auto form verifies at once; the manual one needs photos. */
@RunWith(RobolectricTestRunner.class)
public class VerifiedActivityTest {

    /**
     * Eighteen characters; the seventeen-character prefix is typed first to show the submit button
     * stays disabled.
     */
    private static final String ID_NUMBER = "11010519491231002X";
    private final BackendServer server = TestBackend.get();
    private ShopState.Member member;
    private VerifiedActivity activity;

    @Before
    public void open() throws Exception {
        member = TestBackend.signIn("134", 0);
        Intent intent = new Intent().putExtra("key_status", 0);
        activity = Robolectric.buildActivity(VerifiedActivity.class, intent).setup().get();
        // Lets the fragments attach and lay out before form() looks for them.
        idle();
    }

    @Test
    public void autoVerificationMakesTheMemberVerified() {
        View form = form(Fragment1.class);
        ((EditText) form.findViewById(R.id.tv_name)).setText("王五");
        ((EditText) form.findViewById(R.id.tv_id_num)).setText(ID_NUMBER.substring(0, 17));
        // With one character short the button stays disabled; it becomes enabled only at full
        // length.
        assertFalse(form.findViewById(R.id.tv_submit).isEnabled());
        ((EditText) form.findViewById(R.id.tv_id_num)).setText(ID_NUMBER);
        assertTrue(form.findViewById(R.id.tv_submit).isEnabled());
        form.findViewById(R.id.tv_submit).performClick();
        // A successful verification finishes the screen, which is what the await waits for.
        await(activity::isFinishing);
        // Read straight from the member signed in above, after the screen has finished.
        assertEquals(1, member.isReal);
        assertEquals("王五", member.realName);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongNumberOrMissingPhotosAreRefused() {
        View auto = form(Fragment1.class);
        ((EditText) auto.findViewById(R.id.tv_name)).setText("王五");
        ((EditText) auto.findViewById(R.id.tv_id_num)).setText("110105194912310021");
        auto.findViewById(R.id.tv_submit).performClick();
        await(() -> "身份证号码有误".equals(ShadowToast.getTextOfLatestToast()));

        View manual = form(Fragment2.class);
        ((EditText) manual.findViewById(R.id.tv_name)).setText("王五");
        manual.findViewById(R.id.tv_submit).performClick();
        // The manual form's checks answer at once, so the toasts are asserted without waiting.
        assertEquals("请输入证件上面的名字", ShadowToast.getTextOfLatestToast());
        ((EditText) manual.findViewById(R.id.tv_id_num)).setText(ID_NUMBER);
        manual.findViewById(R.id.tv_submit).performClick();
        assertEquals("请上传证件正面", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Neither refusal finished the screen or changed the member.
        assertEquals(0, member.isReal);
    }

    /**
     * Returns the view of the first attached fragment of the given type and fails the test when
     * none is attached.
     */
    private View form(Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.requireView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
