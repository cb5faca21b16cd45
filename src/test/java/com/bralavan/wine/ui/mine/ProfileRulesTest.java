/*
 * Robolectric tests that check the rule each member-profile screen enforces, read from the latest
 * toast, a finishing activity, or the profile held in the backend state. Each test signs a member
 * in with TestBackend.signIn and seeds ShopState members or the ProfileApi profile directly. The
 * tests share the STATE object with ProfileJobsTest, so edits made here show up in the screens'
 * backend replies. The test then builds the screen with Robolectric, clicks, and uses await to
 * poll for results that arrive later. Checks made right after a click read the toast at once;
 * checks that follow TestBackend.allowToasts wait for the toast through await.
 */
package com.bralavan.wine.ui.mine;

import static com.bralavan.wine.TestBackend.await;
import static com.bralavan.wine.ui.mine.ProfileJobsTest.STATE;
import static com.bralavan.wine.ui.mine.ProfileJobsTest.clickLater;
import static com.bralavan.wine.ui.mine.ProfileJobsTest.fromSettings;
import static com.bralavan.wine.ui.mine.ProfileJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bralavan.backend.ProfileApi;
import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.bean.HFRegisterMemberBody;
import com.bralavan.wine.ui.mine.personal.AccountCancelActivity;
import com.bralavan.wine.ui.mine.register_hf.RegisterHfBindBankCardActivity;
import com.bralavan.wine.ui.mine.setting.BusinessCertificateActivity;
import com.bralavan.wine.ui.mine.setting.UserChangeLianJieRenActivity;
import com.bralavan.wine.ui.mine.setting.UserLianJieRenActivity;
import com.bralavan.wine.utils.DkSPUtils;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the member's own pages rest on: what the stand-in refuses and what the screens check first. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {

    /**
     * The inviter change form refuses two ID fields that differ. It also refuses a member that the
     * signed-in member invited. Once the profile's inviterChanged flag is set, the inviter screen
     * shows its not-changeable block and hides the change link.
     */
    @Test
    public void inviterMustDifferInBothFieldsNotBeAFanAndChangesOnce() throws Exception {
        ShopState.Member m = TestBackend.signIn("151", 0);
        // The third argument makes m the fan's inviter. The mobile is "151" plus nanoTime mod
        // 10^8, zero-padded to eight digits, so a nanoTime ending in 00012345 gives 15100012345,
        // an 11-digit number unlikely to collide with earlier members.
        ShopState.Member fan = STATE.addMember(String.format("151%08d", System.nanoTime() % 100000000), "pw123456", m.memberId);
        // The mobile is stored under key_mobile before setup(), so the screen has the signed-in
        // member's mobile in preferences from creation.
        DkSPUtils.saveString("key_mobile", m.mobile);
        UserChangeLianJieRenActivity c = Robolectric.buildActivity(UserChangeLianJieRenActivity.class).setup().get();
        ((TextView) c.findViewById(R.id.et_lianjierenid1)).setText(String.valueOf(fan.memberId));
        ((TextView) c.findViewById(R.id.et_lianjierenid2)).setText("1");
        ((TextView) c.findViewById(R.id.et_yanzhengma)).setText("000000");
        // The fields hold the fan's id and "1", so they differ; the refusal toast is already there
        // when the click returns and is asserted without await.
        clickLater(c, R.id.tv_commit);
        assertEquals("请检查溯源数字ID是否一致", ShadowToast.getTextOfLatestToast());

        ((TextView) c.findViewById(R.id.et_lianjierenid2)).setText(String.valueOf(fan.memberId));
        // Both fields now match, so the refusal comes later; toasts are allowed and the text is
        // polled.
        TestBackend.allowToasts();
        clickLater(c, R.id.tv_commit);
        await(() -> "不能填写自己或自己邀请的会员".equals(ShadowToast.getTextOfLatestToast()));
        // An inviteId still at 0 shows that the refused change wrote nothing to the member.
        assertEquals(0, m.inviteId);

        // The profile is flagged as already changed once, then UserLianJieRenActivity is reached
        // through its settings row.
        ProfileApi.profile(STATE, m.memberId).inviterChanged = true;
        Activity lian = fromSettings(R.id.userinfo_lianjieren, UserLianJieRenActivity.class);
        // The not-changeable block is filled in after loading, so its visibility is polled before
        // the change link is checked.
        await(() -> lian.findViewById(R.id.cl_notchange1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, lian.findViewById(R.id.tv_xiugailianjieren).getVisibility());
    }

    @Test
    public void accountDeletionWaitingForReviewClosesTheForm() {
        ShopState.Member m = TestBackend.signIn("151", 0);
        ProfileApi.profile(STATE, m.memberId).cancellation = new HashMap<>();
        AccountCancelActivity a = Robolectric.buildActivity(AccountCancelActivity.class).setup().get();
        // Finishing happens after the profile is loaded, so the test waits for isFinishing before
        // reading the toast.
        await(a::isFinishing);
        assertEquals("您的注销申请正在审核中，请耐心等待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void businessCertificateNeedsAnOpenStore() {
        TestBackend.signIn("151", 0);
        Activity a = fromSettings(R.id.userinfo_jingyingzhengming, BusinessCertificateActivity.class);
        await(a::isFinishing);
        assertEquals("您还没有开通云仓店铺", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void huifuCardMustBeInTheMembersOwnName() {
        ShopState.Member m = TestBackend.signIn("151", 0);
        HFRegisterMemberBody body = new HFRegisterMemberBody();
        body.realName = "张三";
        body.certId = ProfileJobsTest.ID;
        body.telNo = m.mobile;
        // A blank host activity gives startThis a context; the intent it starts is captured and
        // replayed, so the bank screen receives the body extras.
        Activity person = Robolectric.buildActivity(Activity.class).setup().get();
        RegisterHfBindBankCardActivity.startThis(person, body);
        Activity bank = Robolectric.buildActivity(RegisterHfBindBankCardActivity.class, shadowOf(person).getNextStartedActivity()).setup().get();
        // Submitting before any bank type is chosen is refused on the spot.
        bank.findViewById(R.id.tvCommit).performClick();
        assertEquals("请选择银行类型", ShadowToast.getTextOfLatestToast());

        // idle lets pending work finish before the bank-type picker is opened.
        TestBackend.idle();
        bank.findViewById(R.id.tvBankType).performClick();
        // The picker's btnSubmit exists only once the picker is shown. Confirming it without
        // moving the selection sets tvBankType to the value asserted at the end.
        await(() -> bank.findViewById(R.id.btnSubmit) != null);
        bank.findViewById(R.id.btnSubmit).performClick();
        ((TextView) bank.findViewById(R.id.etBankCardNo)).setText("6222020200112233445");
        ((TextView) bank.findViewById(R.id.etBankCardAccount)).setText("李四");
        // The holder name typed above differs from body.realName, so this commit must be refused.
        TestBackend.idle();
        TestBackend.allowToasts();
        bank.findViewById(R.id.tvCommit).performClick();
        await(() -> "持卡人姓名须与实名姓名一致".equals(ShadowToast.getTextOfLatestToast()));
        // A null huifu entry together with a screen that is still open shows that nothing was
        // registered.
        assertTrue(ProfileApi.profile(STATE, m.memberId).huifu == null && !bank.isFinishing());
        assertEquals("中国工商银行", text(bank, R.id.tvBankType));
    }
}
