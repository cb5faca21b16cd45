/*
 * Robolectric tests for the last two steps of a cloud store application: step four
 * (UNI02_4_Activity) and step five (UNI02_5_Activity). A serializable "RequestBody" bean is
 * carried from step four's started intent into step five. Each test puts its preconditions
 * straight into STATE under its lock: seller membership, a pay password, or a profile
 * certification. After submitting, the tests check the store, its categories and the guarantee
 * request that the backend wrote. Only the step-five controller is kept in `step` for teardown;
 * step four is built inside the helpers or the test.
 */
package com.bralavan.wine.ui.mine.settlein.uni02.activity;

import static com.bralavan.wine.ui.mine.store.Uni02Screens.STATE;
import static com.bralavan.wine.TestBackend.await;
import static com.bralavan.wine.TestBackend.clickLater;
import static com.bralavan.wine.ui.mine.store.Uni02Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.backend.OssApi;
import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.bean.UNI02RequestBodyBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The last step of applying for a cloud store (UNI02_5): store name, categories, then the application. */
@RunWith(RobolectricTestRunner.class)
public class UNI02SettleInTest {

    /**
     * Holds the controller from the latest stepFive call; each test calls stepFive at most once.
     */
    private ActivityController<UNI02_5_Activity> step;

    @After
    public void close() {
        // `step` is still null in a test that never reaches step five, such as the certification
        // test.
        if (step != null) step.pause().stop().destroy();
    }

    @Test
    public void theApplicationGoesToTheInviterToVouchFor() throws Exception {
        // The member is made a seller beforehand, so commit goes straight to the application
        // without the pay-password confirmation that the next test has to get through.
        ShopState.Member m = seller(signIn(1001));
        UNI02_5_Activity a = stepFive(fromStepFour(), "品酒小铺");
        pickCategory(a);
        clickLater(a.findViewById(R.id.cd_commit));
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UNI02_6_Activity.class.getName(), next.getComponent().getClassName());
        // uni02Store looks up the store by its owning member's id.
        assertEquals("品酒小铺", STATE.uni02Store(m.memberId).storeName);
        assertEquals("赤霞珠", STATE.uni02Store(m.memberId).categories.get(0).categoryName3);
        ShopState.GuaranteeRequest g = STATE.guaranteeOf(m.memberName);
        // 1001 is the inviter passed to signIn, now named as the guarantor.
        assertEquals(1001, g.guarantorId);
        assertEquals(2, g.ensureStatus);
        // the licence picked on step four is named by the application and stored in the bucket
        await(() -> OssApi.stored(STATE, STATE.uni02Store(m.memberId).businessLicenceImage) != null);
    }

    /** A member who may not sell yet confirms store entry with the pay password typed, then the application goes. */
    @Test
    public void storeEntryTakesThePayPasswordTyped() throws Exception {
        // This member is not added to sellers, so commit first asks them to confirm store entry.
        ShopState.Member m = signIn(1001);
        synchronized (STATE) {
            // Must equal the text typed into the password popup below, or the member is never
            // added to sellers.
            STATE.payPasswords.put(m.memberId, "246810");
        }
        UNI02_5_Activity a = stepFive(fromStepFour(), "品酒小铺");
        pickCategory(a);
        clickLater(a.findViewById(R.id.cd_commit));
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog opens a popup window, and that window holds the password field and
        // its confirm button.
        View pwd = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("246810");
        pwd.findViewById(R.id.tv_confirm).performClick();
        // The member becomes a seller only after the password is accepted, and only then is the
        // application sent and step six started.
        await(() -> STATE.sellers.contains(m.memberId));
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("品酒小铺", STATE.uni02Store(m.memberId).storeName);
    }

    @Test
    public void anApplicationNeedsItsFieldsAndAnInviter() {
        // signIn(0) gives the member no inviter, which is the case the second commit is refused
        // for.
        ShopState.Member m = seller(signIn(0));
        // An empty bean stands in for step four, and no category is picked yet, so the first
        // commit fails on the screen itself.
        UNI02_5_Activity a = stepFive(new Intent().putExtra("RequestBody", new UNI02RequestBodyBean()), "品酒小铺");
        clickLater(a.findViewById(R.id.cd_commit));
        // Read straight after the click without awaiting, so the required-field check must run
        // before any network call.
        assertEquals("请填写所有必填项", ShadowToast.getTextOfLatestToast());
        pickCategory(a);
        clickLater(a.findViewById(R.id.cd_commit));
        // nobody invited this member, so nobody can vouch for the store
        await(() -> "没有可担保的邀请人".equals(ShadowToast.getTextOfLatestToast()));
        // A refused application creates no store and starts no screen.
        assertNull(STATE.uni02Store(m.memberId));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void stepFourTakesTheLicenceFromTheMembersCertification() {
        ShopState.Member m = seller(signIn(1001));
        // Keys of one certification entry in the member's profile, which step four fills its
        // fields from.
        java.util.Map<String, String> cert = new java.util.HashMap<>();
        cert.put("companyName", "品酒贸易有限公司");
        cert.put("businessLic", "91440101MA5TEST");
        cert.put("realName", "张三");
        cert.put("businessLicPic", "https://images.example/android/lic.jpg");
        synchronized (STATE) {
            com.bralavan.backend.ProfileApi.profile(STATE, m.memberId).certifications.add(cert);
        }
        UNI02RequestBodyBean body = new UNI02RequestBodyBean();
        body.storeCertificate = new UNI02RequestBodyBean.StoreCertificateBean();
        ActivityController<UNI02_4_Activity> four = Robolectric.buildActivity(UNI02_4_Activity.class, new Intent().putExtra("RequestBody", body));
        UNI02_4_Activity a = four.setup().get();
        EditText name = a.findViewById(R.id.et_businessname);
        // Awaited because step four fills the field only once the profile has loaded.
        await(() -> "品酒贸易有限公司".equals(name.getText().toString()));
        assertEquals("91440101MA5TEST", ((EditText) a.findViewById(R.id.et_licenseid)).getText().toString());
        ((EditText) a.findViewById(R.id.et_showgoods)).setText("酒类销售");
        clickLater(a.findViewById(R.id.cd_next));
        UNI02RequestBodyBean next = (UNI02RequestBodyBean) shadowOf(a).getNextStartedActivity().getSerializableExtra("RequestBody");
        // The certification's picture address is reduced to its path part after the host, which
        // serves as the stored key.
        assertEquals("android/lic.jpg", next.storeCertificate.businessLicenceImage);
        assertEquals("张三", next.storeCertificate.legalName);
        // the authorisation template cannot be saved without storage, and the member is told so
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        TestBackend.allowToasts();
        clickLater(a.findViewById(R.id.cd_download));
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        four.pause().stop().destroy();
    }

    private static ShopState.Member seller(ShopState.Member m) {
        synchronized (STATE) {
            STATE.sellers.add(m.memberId);
        }
        return m;
    }

    /** Step four: a picked business licence and the company's fields; the intent it opens step five with. */
    private static Intent fromStepFour() throws Exception {
        UNI02RequestBodyBean body = new UNI02RequestBodyBean();
        body.storeCertificate = new UNI02RequestBodyBean.StoreCertificateBean();
        UNI02_4_Activity four = Robolectric.buildActivity(UNI02_4_Activity.class, new Intent().putExtra("RequestBody", body)).setup().get();
        TestBackend.pickImage(four, four.findViewById(R.id.iv_license_select));
        // The same text goes into all four required fields, which is enough for step four to start
        // step five.
        for (int id : new int[]{R.id.et_businessname, R.id.et_licenseid, R.id.et_legalperson, R.id.et_showgoods}) {
            ((EditText) four.findViewById(id)).setText("佳酿贸易");
        }
        clickLater(four.findViewById(R.id.cd_next));
        // The started intent carries the filled bean, and it is returned for stepFive to build
        // from.
        return shadowOf(four).getNextStartedActivity();
    }

    private UNI02_5_Activity stepFive(Intent fromStepFour, String storeName) {
        step = Robolectric.buildActivity(UNI02_5_Activity.class, fromStepFour);
        UNI02_5_Activity a = step.setup().get();
        ((EditText) a.findViewById(R.id.et_businessname)).setText(storeName);
        return a;
    }

    /** The category picker, one level at a time: 葡萄酒 / 红葡萄酒 / 赤霞珠. */
    private static void pickCategory(UNI02_5_Activity a) {
        clickLater(a.findViewById(R.id.ll_jingyingleimu));
        Dialog d = ShadowDialog.getLatestDialog();
        // One RecyclerView in the dialog serves every level and is refilled after each pick.
        RecyclerView rv = d.findViewById(R.id.rv_jingyingleimu_1);
        for (String name : new String[]{"葡萄酒", "红葡萄酒", "赤霞珠"}) {
            await(() -> com.bralavan.wine.TestBackend.withText(rv, name) != null);
            // The first visible row is clicked, so each wanted name must be the first row its
            // level lists; the await only ensures the level has loaded.
            View row = rv.getChildAt(0);
            row.performClick();
        }
        RecyclerView table = a.findViewById(R.id.rv_jingyingleimu);
        // One chosen category path ends up as one row in the screen's table.
        await(() -> table.getAdapter().getItemCount() == 1);
    }
}
