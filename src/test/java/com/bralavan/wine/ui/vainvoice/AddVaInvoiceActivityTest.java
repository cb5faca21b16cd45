/*
 * Checks the VAT invoice qualification form against the test backend. The first test submits a
 * filled form, waits for the status to read as under review, checks the stored record by member
 * id, and opens the screen again to see the record read back with the commit area hidden. The
 * second test submits bad forms in turn and checks each refusal toast, in the order agreement,
 * company name, taxpayer number, email format, and that nothing was stored. A member is signed in
 * before each test, and every screen is opened through open(), which waits for the first status
 * text.
 */
package com.bralavan.wine.ui.vainvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.bralavan.wine.TestBackend.await;
import static com.bralavan.wine.TestBackend.idle;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bralavan.backend.BackendServer;
import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The VAT invoice qualification against the stand-in: submit, then read back under review. */
@RunWith(RobolectricTestRunner.class)
public class AddVaInvoiceActivityTest {

    private final BackendServer server = TestBackend.get();
    /**
     * The backend's live state, read after each submit to see what arrived.
     */
    private final ShopState state = server.state();
    private ShopState.Member member;

    @Before
    public void signIn() throws Exception {
        // Runs before each test; the returned member's id is the key of the stored invoice record.
        member = TestBackend.signIn("135", 0);
    }

    @Test
    public void submittedQualificationWaitsForReviewAndIsReadBack() {
        AddVaInvoiceActivity a = open();
        // A fresh form shows this hint as its status until a qualification exists.
        assertEquals("请确保填写内容准确", text(a, R.id.tv_status));
        fill(a, "布拉万酒业有限公司", "91440300MA5XXXXX1X", "a@b.cn");
        ((CheckBox) a.findViewById(R.id.checkBox2)).setChecked(true);
        a.findViewById(R.id.tv_commit).performClick();
        // The submit answers asynchronously, so the status change is awaited.
        await(() -> "增票资质审核中".equals(text(a, R.id.tv_status)));
        ShopState.VaInvoice v = state.vaInvoices.get(member.memberId);
        assertEquals("布拉万酒业有限公司", v.title);
        // A newly submitted record waits for review rather than being accepted at once.
        assertEquals("WAIT", v.auditStatus);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cons_modify).getVisibility());

        AddVaInvoiceActivity again = open();
        assertEquals("增票资质审核中", text(again, R.id.tv_status));
        assertEquals("91440300MA5XXXXX1X", text(again, R.id.tv_invoice_code));
        // With a record under review the commit area is hidden and the modify area is shown
        // instead.
        assertEquals(View.GONE, again.findViewById(R.id.cons_commit).getVisibility());
    }

    @Test
    public void commitNeedsAgreementNameCodeAndAWellFormedEmail() {
        AddVaInvoiceActivity a = open();
        fill(a, "布拉万酒业有限公司", "91440300MA5XXXXX1X", "");
        a.findViewById(R.id.tv_commit).performClick();
        // The agreement is checked before any field, so the filled fields do not matter here.
        assertEquals("请先阅读并同意《增票资质确认书》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.checkBox2)).setChecked(true);
        fill(a, "", "91440300MA5XXXXX1X", "");
        a.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入单位名称", ShadowToast.getTextOfLatestToast());
        fill(a, "布拉万酒业有限公司", "", "");
        a.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入纳税人识别号", ShadowToast.getTextOfLatestToast());
        fill(a, "布拉万酒业有限公司", "91440300MA5XXXXX1X", "not-an-email");
        a.findViewById(R.id.tv_commit).performClick();
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        // Runs pending work several times so a request sent by mistake would have reached the
        // backend before the null check.
        for (int i = 0; i < 10; i++) idle();
        assertNull(state.vaInvoices.get(member.memberId));
    }

    private AddVaInvoiceActivity open() {
        AddVaInvoiceActivity a = Robolectric.buildActivity(AddVaInvoiceActivity.class).setup().get();
        // The status is empty until the screen's first load fills it.
        await(() -> !text(a, R.id.tv_status).isEmpty());
        return a;
    }

    /**
     * Overwrites all three fields each time, so a value from an earlier step never carries into
     * the next submit.
     */
    private static void fill(AddVaInvoiceActivity a, String title, String code, String email) {
        ((EditText) a.findViewById(R.id.tv_company_name)).setText(title);
        ((EditText) a.findViewById(R.id.tv_invoice_code)).setText(code);
        ((EditText) a.findViewById(R.id.tv_email)).setText(email);
    }

    private static String text(AddVaInvoiceActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
