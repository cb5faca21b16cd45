/*
 * Covers the member's own pages that are reached from SettingActivity or opened directly: account
 * deletion, changing the inviter, feedback, store and company certification, Huifu person and
 * company registration, coupons, follows and fans, and footprints. Each test signs a member in
 * through TestBackend, walks the screens by building each started Intent with Robolectric, fills
 * the form views, and then checks what the backend stored through ProfileApi or ShopState. Image
 * uploads go through TestBackend.pickImage and are followed by a wait on the matching body field,
 * so the form is not submitted before its upload has finished. The static helpers at the end hold
 * the shared steps of settings navigation, picking images, deferred clicks and text lookup.
 */
package com.bralavan.wine.ui.mine;

import static com.bralavan.wine.TestBackend.await;
import static com.bralavan.wine.TestBackend.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.backend.BackendServer;
import com.bralavan.backend.OssApi;
import com.bralavan.backend.ProfileApi;
import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.ui.mine.businessgroup.GroupType;
import com.bralavan.wine.ui.mine.businessgroup.FansFragment;
import com.bralavan.wine.ui.mine.businessgroup.OtherFansFragment;
import com.bralavan.wine.ui.mine.company_update.CompanyUpgradesActivity;
import com.bralavan.wine.ui.mine.company_update.CompanyUpgradesFragment;
import com.bralavan.wine.ui.mine.coupon.CouponActivity;
import com.bralavan.wine.ui.mine.coupon.MyCouponAdapter;
import com.bralavan.wine.ui.mine.footprint.FootPrintActivity;
import com.bralavan.wine.ui.mine.personal.AccountCancelActivity;
import com.bralavan.wine.ui.mine.personal.PersonalInfoActivity;
import com.bralavan.wine.ui.mine.register_hf.CompanyRegisterStep1Fragment;
import com.bralavan.wine.ui.mine.register_hf.RegisterHfBindBankCardActivity;
import com.bralavan.wine.ui.mine.register_hf.RegisterHfCompanyActivity;
import com.bralavan.wine.ui.mine.register_hf.RegisterHfChooseActivity;
import com.bralavan.wine.ui.mine.register_hf.RegisterHfPersonActivity;
import com.bralavan.wine.ui.mine.setting.BusinessCertificateActivity;
import com.bralavan.wine.ui.mine.setting.UserChangeLianJieRenActivity;
import com.bralavan.wine.ui.mine.setting.UserLianJieRenActivity;
import com.bralavan.wine.ui.mine.setting.UserReportActivity;
import com.bralavan.wine.ui.mine.setting.certification.CertificationStoreActivity;
import com.bralavan.wine.ui.mine.setting.certification.CertificationStoreInfoActivity;
import com.bralavan.wine.utils.DkSPUtils;
import com.previewlibrary.GPreviewActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The member's own pages opened from the settings and the mine tab, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Static and shared by all the tests in the class; every write from a test takes its lock.
     */
    static final ShopState STATE = TestBackend.get().state();
    /**
     * One identity number, used in every ID-card field in these tests.
     */
    static final String ID = "11010519491231002X";

    @Test
    public void accountDeletionIsSentWithReasonAndBothIdPhotos() throws Exception {
        ShopState.Member m = TestBackend.signIn("151", 0);
        m.realName = "张三";
        m.idCard = ID;
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        info.findViewById(R.id.user_cancel).performClick();
        AccountCancelActivity a = Robolectric.buildActivity(AccountCancelActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // The name and card number are shown on the page from the member record set just above.
        await(() -> "张三".equals(text(a, R.id.etTrueName)));
        assertEquals(ID, text(a, R.id.etCardNo));

        ((TextView) a.findViewById(R.id.etCancel)).setText("不再使用");
        pickImage(a, R.id.ivIdCard0);
        // Each pick is followed by a wait for its uploaded path, so the second pick never overlaps
        // the first upload.
        await(() -> !a.getBody().img1.isEmpty());
        pickImage(a, R.id.ivIdCard1);
        await(() -> !a.getBody().img2.isEmpty());
        a.findViewById(R.id.tvCommit).performClick();
        // The page finishing is what marks the request as sent; the stored record is only read
        // after that.
        await(a::isFinishing);
        Map<String, String> sent = ProfileApi.profile(STATE, m.memberId).cancellation;
        assertEquals("不再使用", sent.get("reason"));
        // Both photos are stored as upload paths, not as the picked files themselves.
        assertTrue(sent.get("img1").startsWith("/upload/") && sent.get("img2").startsWith("/upload/"));
    }

    @Test
    public void inviterIsChangedWithAnSmsCode() throws Exception {
        // Each mobile is 151 followed by the last eight digits of System.nanoTime(), zero-padded:
        // a value ending in 12345678 gives 15112345678. The two calls normally read different
        // times, so the two numbers differ.
        ShopState.Member old = STATE.addMember(String.format("151%08d", System.nanoTime() % 100000000), "pw123456", 0);
        ShopState.Member next = STATE.addMember(String.format("151%08d", System.nanoTime() % 100000000), "pw123456", 0);
        // The member starts with old as inviter; the page is expected to show old's name.
        ShopState.Member m = TestBackend.signIn("151", old.memberId);
        DkSPUtils.saveString("key_mobile", m.mobile);
        Activity lian = fromSettings(R.id.userinfo_lianjieren, UserLianJieRenActivity.class);
        await(() -> old.memberName.equals(text(lian, R.id.tv_lianjieren)));

        lian.findViewById(R.id.tv_xiugailianjieren).performClick();
        UserChangeLianJieRenActivity c = Robolectric.buildActivity(UserChangeLianJieRenActivity.class, shadowOf(lian).getNextStartedActivity()).setup().get();
        // The phone field is filled from key_mobile, which was saved just before.
        assertEquals(m.mobile, text(c, R.id.et_phone));
        ((TextView) c.findViewById(R.id.et_lianjierenid1)).setText(String.valueOf(next.memberId));
        ((TextView) c.findViewById(R.id.et_lianjierenid2)).setText(String.valueOf(next.memberId));
        // clickLater defers the tap; the SMS code is then read back from the state with
        // latestCode.
        clickLater(c, R.id.tv_huoquyanzhengma);
        await(() -> STATE.latestCode(m.mobile) != null);
        ((TextView) c.findViewById(R.id.et_yanzhengma)).setText(STATE.latestCode(m.mobile));
        clickLater(c, R.id.tv_commit);
        await(c::isFinishing);
        // After the change the member's inviteId points at next, and the earlier inviter page has
        // also closed.
        assertEquals(next.memberId, m.inviteId);
        assertTrue(lian.isFinishing());
    }

    @Test
    public void feedbackIsConfirmed() {
        TestBackend.signIn("151", 0);
        Activity a = fromSettings(R.id.userinfo_yijianfankui, UserReportActivity.class);
        a.findViewById(R.id.button5).performClick();
        // The confirmation toast and the page closing come right after the tap, so nothing is
        // awaited here.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void storeCertificationIsSentForReview() throws Exception {
        ShopState.Member m = TestBackend.signIn("151", 0);
        Activity store = fromSettings(R.id.user_my_store_info, CertificationStoreActivity.class);
        pickImage(store, R.id.iv_select_activity_certification_store);
        // once uploaded, the licence's preview shows the picture stored under its key
        await(() -> {
            clickLater(store, R.id.iv_activity_certification_store);
            return shadowOf(store).peekNextStartedActivity() != null;
        });
        // The preview Intent is taken off the queue here, so the next getNextStartedActivity after
        // commit returns the info screen.
        shadowOf(store).getNextStartedActivity();
        // The preview library keeps its images in a static list; the first entry is the licence
        // picture.
        String pic = GPreviewActivity.images.get(0).getUrl();
        assertTrue(pic.startsWith("https://pics.example/android/"));
        // The key in that URL must resolve to the bytes {1, 2, 3} in the backend's stored objects.
        assertArrayEquals(new byte[]{1, 2, 3}, OssApi.stored(STATE, pic));
        clickLater(store, R.id.tv_commit_activity_certification_store);
        Activity info = Robolectric.buildActivity(CertificationStoreInfoActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        // the shop knows no licence behind this picture, so nothing is read from it: the member types the licence
        await(() -> "图片识别失败".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) info.findViewById(R.id.et_code)).setText("91110000600037341L");
        ((TextView) info.findViewById(R.id.et_username)).setText("张三");
        ((TextView) info.findViewById(R.id.et_name)).setText("佳酿贸易有限公司");
        clickLater(info, R.id.cd_commit);
        await(info::isFinishing);
        // The first certification record keeps the typed company name together with the uploaded
        // picture's URL.
        assertEquals("佳酿贸易有限公司", ProfileApi.profile(STATE, m.memberId).certifications.get(0).get("companyName"));
        assertEquals(pic, ProfileApi.profile(STATE, m.memberId).certifications.get(0).get("businessLicPic"));
    }

    @Test
    public void aLicenceThatFailsToUploadHasNoPreview() throws Exception {
        TestBackend.signIn("151", 0);
        Activity store = fromSettings(R.id.user_my_store_info, CertificationStoreActivity.class);
        // The backend property is pointed at a local port where nothing listens, so the upload
        // fails; the finally block restores the old value so that later requests reach the backend
        // again.
        String backend = System.getProperty(RetrofitHelper.BACKEND_PROPERTY);
        System.setProperty(RetrofitHelper.BACKEND_PROPERTY, "http://127.0.0.1:1");
        try {
            pickImage(store, R.id.iv_select_activity_certification_store);
            await(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty(RetrofitHelper.BACKEND_PROPERTY, backend);
        }
        clickLater(store, R.id.iv_activity_certification_store);
        // With no uploaded licence, tapping the preview starts nothing.
        assertNull(shadowOf(store).getNextStartedActivity());
    }

    @Test
    public void businessCertificateShowsTheOpenStoresAddress() {
        ShopState.Member m = TestBackend.signIn("151", 0);
        ShopState.Uni02Store st = new ShopState.Uni02Store();
        ShopState.GuaranteeRequest g = new ShopState.GuaranteeRequest();
        synchronized (STATE) {
            // The store id is taken from the state's counter while the lock is held, so it cannot
            // clash with ids handed out by the backend.
            st.storeId = ++STATE.uni02NextId;
            st.memberId = m.memberId;
            st.storeName = "老王酒庄";
            STATE.uni02Stores.add(st);
            g.memberName = m.memberName;
            // A guarantee request with ensureStatus 1 for this member's name is added next to the
            // store.
            g.ensureStatus = 1;
            STATE.guaranteeRequests.add(g);
        }
        Activity a = fromSettings(R.id.userinfo_jingyingzhengming, BusinessCertificateActivity.class);
        // The address shown ends with the store's uni02 path and its id.
        await(() -> text(a, R.id.tvNetAddress).endsWith("/uni02/store/" + st.storeId));
        a.findViewById(R.id.tvCopy).performClick();
        assertEquals("店铺地址已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void companyUpgradeIsSentAndShownInReview() throws Exception {
        ShopState.Member m = TestBackend.signIn("151", 0);
        Activity a = fromSettings(R.id.userinfoCompanyUpgrades, CompanyUpgradesActivity.class);
        // The form fragment is found by the tag the activity gives it, and its body collects the
        // uploaded picture URLs.
        CompanyUpgradesFragment form = (CompanyUpgradesFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("企业升级");
        pickImage(a, R.id.ivCompany);
        // Each upload is awaited before the next pick, in the order company licence, ID front, ID
        // back.
        await(() -> form.body.companyPicUrl != null);
        pickImage(a, R.id.ivIdCard0);
        await(() -> form.body.identityCardPicUrl1 != null);
        pickImage(a, R.id.ivIdCard1);
        await(() -> form.body.identityCardPicUrl2 != null);
        ((TextView) a.findViewById(R.id.etCompanyName)).setText("佳酿贸易有限公司");
        ((TextView) a.findViewById(R.id.etCompanyCode)).setText("91110000600037341L");
        ((TextView) a.findViewById(R.id.etUserName)).setText("张三");
        ((TextView) a.findViewById(R.id.etUserCode)).setText(ID);
        a.findViewById(R.id.tvCommit).performClick();
        // After submitting, the hint shows the in-review text.
        await(() -> "审核中".equals(text(a, R.id.tvHint)));
        // The company record stored for this member must carry the expected companyDate value.
        assertEquals("2200-01-01", ProfileApi.profile(STATE, m.memberId).company.get("companyDate"));
    }

    @Test
    public void companyUpgradeShowsOnePageAfterRotation() {
        TestBackend.signIn("151", 0);
        // recreate() rotates the screen once before the checks.
        FragmentActivity a = Robolectric.buildActivity(CompanyUpgradesActivity.class).setup().recreate().get();
        assertEquals(2, a.getSupportFragmentManager().getFragments().size());
        // Two fragments exist after rotation but only one is shown, so the restored fragment and a
        // re-added one do not both appear.
        assertEquals(1, a.getSupportFragmentManager().getFragments().stream().filter(f -> !f.isHidden()).count());
    }

    @Test
    public void huifuPersonRegistrationBindsABankCard() {
        ShopState.Member m = TestBackend.signIn("151", 0);
        // key_mobile is stored first; the registration's telNo is checked against this same
        // number.
        DkSPUtils.saveString("key_mobile", m.mobile);
        Activity choose = fromSettings(R.id.userinfo_registerHF, RegisterHfChooseActivity.class);
        choose.findViewById(R.id.tvPerson).performClick();
        // Idling lets the person choice settle before the commit tap reads it.
        TestBackend.idle();
        choose.findViewById(R.id.tvCommit).performClick();
        Activity person = Robolectric.buildActivity(RegisterHfPersonActivity.class, shadowOf(choose).getNextStartedActivity()).setup().get();
        ((TextView) person.findViewById(R.id.etTrueName)).setText("张三");
        ((TextView) person.findViewById(R.id.etCardNo)).setText(ID);
        person.findViewById(R.id.tvCommit).performClick();
        Activity bank = Robolectric.buildActivity(RegisterHfBindBankCardActivity.class, shadowOf(person).getNextStartedActivity()).setup().get();
        // The bank type picker appears with a btnSubmit button; submitting without a scroll keeps
        // the first bank in the list.
        bank.findViewById(R.id.tvBankType).performClick();
        await(() -> bank.findViewById(R.id.btnSubmit) != null);
        bank.findViewById(R.id.btnSubmit).performClick();
        assertEquals("中国工商银行", text(bank, R.id.tvBankType));
        ((TextView) bank.findViewById(R.id.etBankCardNo)).setText("6222020200112233445");
        ((TextView) bank.findViewById(R.id.etBankCardAccount)).setText("张三");
        // Idling lets pending main-thread work finish before the final commit.
        TestBackend.idle();
        bank.findViewById(R.id.tvCommit).performClick();
        await(() -> ProfileApi.profile(STATE, m.memberId).huifu != null);
        // The stored bankCode is the code of the bank picked above.
        assertEquals("01020000", ProfileApi.profile(STATE, m.memberId).huifu.get("bankCode"));
        assertEquals(m.mobile, ProfileApi.profile(STATE, m.memberId).huifu.get("telNo"));
    }

    @Test
    public void huifuCompanyRegistrationTakesTwoStepsAndACard() throws Exception {
        ShopState.Member m = TestBackend.signIn("151", 0);
        Activity choose = fromSettings(R.id.userinfo_registerHF, RegisterHfChooseActivity.class);
        choose.findViewById(R.id.tvCompany).performClick();
        TestBackend.idle();
        choose.findViewById(R.id.tvCommit).performClick();
        FragmentActivity a = Robolectric.buildActivity(RegisterHfCompanyActivity.class, shadowOf(choose).getNextStartedActivity()).setup().get();
        CompanyRegisterStep1Fragment step1 = (CompanyRegisterStep1Fragment) a.getSupportFragmentManager().findFragmentByTag("步骤一");
        // Slot i is paired with body field img(i+1): licence, ID front, ID back, bank card.
        int[] slots = {R.id.ivCompany, R.id.ivIDCard0, R.id.ivIDCard1, R.id.ivBankCard};
        for (int i = 0; i < 4; i++) {
            pickImage(a, slots[i]);
            // Copied into an effectively final local so the lambda can index the body fields.
            int slot = i;
            await(() -> !new String[]{step1.getBody().img1, step1.getBody().img2, step1.getBody().img3, step1.getBody().img4}[slot].isEmpty());
        }
        step1.requireView().findViewById(R.id.tvCommit).performClick();
        // Tapping step one's commit shows the fragment tagged for step two, and its view is filled
        // next.
        View step2 = a.getSupportFragmentManager().findFragmentByTag("步骤二").requireView();
        String[][] fields = {{"etCompanyName", "佳酿贸易有限公司"}, {"etCompanyAddress", "长安街1号"}, {"etCompanyCode", "91110000600037341L"},
                {"etCompanyScope", "酒类销售"}, {"etPersonName", "张三"}, {"etPersonId", ID}, {"etPersonPhone", m.mobile}};
        // Field ids are looked up by resource name so that one loop can fill all seven views.
        for (String[] f : fields) ((TextView) step2.findViewById(a.getResources().getIdentifier(f[0], "id", a.getPackageName()))).setText(f[1]);
        step2.findViewById(R.id.tvCompanyCity).performClick();
        // The city picker's btnSubmit sits in the activity window, not in step two's view.
        a.findViewById(R.id.btnSubmit).performClick();
        step2.findViewById(R.id.tvCompanyCodeLimit).performClick();
        // Each limit tap opens a dialog that is closed through its 确定 button.
        TestBackend.withText(a.getWindow().getDecorView(), "确定").performClick();
        step2.findViewById(R.id.tvPersonIdLimit).performClick();
        TestBackend.withText(a.getWindow().getDecorView(), "确定").performClick();
        TestBackend.idle();
        step2.findViewById(R.id.tvCommit).performClick();
        Activity bank = Robolectric.buildActivity(RegisterHfBindBankCardActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        bank.findViewById(R.id.tvBankType).performClick();
        await(() -> bank.findViewById(R.id.btnSubmit) != null);
        bank.findViewById(R.id.btnSubmit).performClick();
        ((TextView) bank.findViewById(R.id.etBankCardNo)).setText("6222020200112233445");
        ((TextView) bank.findViewById(R.id.etBankCardAccount)).setText("张三");
        TestBackend.idle();
        bank.findViewById(R.id.tvCommit).performClick();
        await(() -> ProfileApi.profile(STATE, m.memberId).huifu != null);
        Map<String, String> sent = ProfileApi.profile(STATE, m.memberId).huifu;
        // The picked city is sent as province code and area code, and both are checked together.
        assertEquals("110000/110100", sent.get("provCode") + "/" + sent.get("areaCode"));
        assertEquals("佳酿贸易有限公司", sent.get("name"));
        assertTrue(sent.get("img4").startsWith("/upload/"));
    }

    @Test
    public void couponsListTheClaimedOnesPageByPage() {
        ShopState.Member m = TestBackend.signIn("151", 0);
        // twelve: a page of ten and a second page
        for (int limit = 199; limit < 211; limit++) claimCoupon(m, 8000 + limit, limit, "2099.12.31");
        FragmentActivity a = Robolectric.buildActivity(CouponActivity.class).setup().get();
        await(() -> hasText(a.getWindow().getDecorView(), "满199.00元可使用"));
        // The "android:switcher:<pager id>:<index>" tag is how FragmentPagerAdapter names its
        // pages; index 0 is the all-coupons tab.
        RecyclerView all = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0").requireView().findViewById(R.id.recycler);
        // Scrolling to the last item on every poll makes the list ask for the next page until all
        // twelve are loaded.
        await(() -> {
            all.scrollToPosition(all.getAdapter().getItemCount() - 1);
            return ((MyCouponAdapter) all.getAdapter()).getData().size() == 12;
        });
        // Idling after the wait checks that no further page adds rows beyond twelve.
        idle();
        assertEquals(12, ((MyCouponAdapter) all.getAdapter()).getData().size());
    }

    @Test
    public void theUnusedCouponsTabStillLeavesOutExpiredOnesAfterRotation() {
        ShopState.Member m = TestBackend.signIn("151", 0);
        claimCoupon(m, 9199, 199, "2099.12.31");
        // The second coupon's end date has already passed, so the unused tab must leave it out.
        claimCoupon(m, 9299, 299, "2020.12.31");
        // orderState 1 opens the unused tab, and recreate() rotates once before anything is read.
        FragmentActivity a = Robolectric.buildActivity(CouponActivity.class, new Intent().putExtra("orderState", 1)).setup().recreate().get();
        // the pager finds the restored 未使用 page by its tag and shows it again
        View unused = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1").requireView();
        await(() -> hasText(unused, "满199.00元可使用"));
        assertFalse(hasText(unused, "满299.00元可使用"));
    }

    /** A coupon of store 1, from 2020 until useEndTime, that the member claimed. */
    private static void claimCoupon(ShopState.Member m, int templateId, int limit, String useEndTime) {
        // Only fields the tests vary are set from the arguments: store 1, price 15, start time
        // fixed.
        ShopState.CouponTemplate t = new ShopState.CouponTemplate();
        t.templateId = templateId;
        t.storeId = 1;
        t.templatePrice = 15;
        t.limitAmount = limit;
        t.useStartTime = "2020.01.01";
        t.useEndTime = useEndTime;
        // claimedBy is filled before the template is added to the state, so the backend never sees
        // an unclaimed copy.
        t.claimedBy.add(m.memberId);
        // Added under the state lock because the backend may be reading couponTemplates at the
        // same time.
        synchronized (STATE) {
            STATE.couponTemplates.add(t);
        }
    }

    @Test
    public void followsAndFansAreAskedForAgainAfterRotation() {
        TestBackend.signIn("151", 0);
        // Copy-on-write, because the handlers add to it from the backend's threads while the test
        // reads it.
        List<String> asked = new CopyOnWriteArrayList<>();
        // the stand-in serves no other member's lists nor the fans list: these answer an empty last page and note whose
        TestBackend.get().on("GET", "/v1/member/attention/{memberId}", r -> {
            // The member id in the path is recorded, so the count shows whose follows were asked
            // for.
            asked.add(r.args.get(0));
            return BackendServer.ok(Collections.singletonMap("last", true));
        });
        TestBackend.get().on("GET", "/v1/member/fans", r -> {
            asked.add("fans");
            return BackendServer.ok(Collections.singletonMap("last", true));
        });
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        c.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new OtherFansFragment(GroupType.关注, "4242"))
                .add(android.R.id.content, new FansFragment(GroupType.粉丝)).commitNow();
        c.recreate();
        // Each fragment asks once on creation and once after recreate, so four requests in total,
        // two of each kind.
        await(() -> asked.size() == 4);
        assertEquals(2, Collections.frequency(asked, "4242"));
        assertEquals(2, Collections.frequency(asked, "fans"));
    }

    @Test
    public void footprintsListTheGoodsLookedAt() {
        ShopState.Member m = TestBackend.signIn("151", 0);
        // Records a browse of goods 101 at the given time; the page shows that time followed by
        // 浏览.
        ProfileApi.browsed(STATE, m.memberId, 101, "2025-03-01 10:00");
        Activity a = Robolectric.buildActivity(FootPrintActivity.class).setup().get();
        await(() -> hasText(a.getWindow().getDecorView(), "干红葡萄酒 750ml"));
        assertTrue(hasText(a.getWindow().getDecorView(), "2025-03-01 10:00浏览"));
    }

    /** Opens the settings, taps the row and opens the screen it starts (some rows ask the server first). */
    static <T extends Activity> T fromSettings(int row, Class<T> screen) {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(row).performClick();
        // A one-element array lets the lambda store the Intent it finds.
        Intent[] next = new Intent[1];
        // The wait both polls and keeps the first started Intent, since some rows start their
        // screen only after a reply.
        await(() -> (next[0] = shadowOf(s).getNextStartedActivity()) != null);
        // Fails fast if the row opened a different screen than the one expected.
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    static void pickImage(Activity a, int view) throws Exception {
        // Looks the view up by id and hands it to TestBackend.pickImage.
        TestBackend.pickImage(a, a.findViewById(view));
    }

    static void clickLater(Activity a, int view) {
        // Defers the tap through TestBackend.clickLater, for steps whose click handler needs a
        // reply first.
        TestBackend.clickLater(a.findViewById(view));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean hasText(View v, String text) {
        // True when some view under v shows exactly this text, as TestBackend.withText finds it.
        return TestBackend.withText(v, text) != null;
    }
}
