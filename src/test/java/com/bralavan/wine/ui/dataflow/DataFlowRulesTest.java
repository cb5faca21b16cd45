/*
 * Tests the data-rights centre's business rules against the test backend, driving each one through
 * the app's own Retrofit ApiService or, for the screen-level rules, through Robolectric-built
 * activities. Each test signs a member in, seeds or edits that member's records in the shared
 * ShopState, then calls the API in a set order so that each refusal message is checked before the
 * step that would lift it. Calls are blocked on with toBlocking().first(), so every assertion sees
 * the backend's answer to the preceding request.
 */
package com.bralavan.wine.ui.dataflow;

import static com.bralavan.wine.TestBackend.await;
import static com.bralavan.wine.ui.dataflow.DataFlowJobsTest.centre;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bralavan.backend.DataFlowApi;
import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.bean.ApplicationEPSSupportBody;
import com.bralavan.wine.bean.BaseOrderIdBody;
import com.bralavan.wine.bean.BySupportAmtWithdrawBody;
import com.bralavan.wine.bean.DataFlowMainBean;
import com.bralavan.wine.bean.body.PostAgentShoppingCartBody;
import com.bralavan.wine.bean.body.PostShoppingCartBody;
import com.bralavan.wine.bean.updatebean.AddressBean;
import com.bralavan.wine.bean.updatebean.BaseExtDataBean;
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.wine.net.ApiService;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.ui.dataflow.activity.VIncentivePlanActivity;
import com.bralavan.wine.ui.dataflow.activity.VPlanWebActivity;
import com.bralavan.wine.ui.dataflow.project.ProjectDetailsActivity;
import com.bralavan.wine.ui.web.H5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The rules the data-rights centre's jobs rest on, through the app's own API on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataFlowRulesTest {
    /**
     * Shared backend state; tests edit it only inside synchronized(state), so a change doesn't
     * interleave with other code that holds the same lock.
     */
    private final ShopState state = TestBackend.get().state();
    private final ApiService api = RetrofitHelper.getInstance().getApiService();

    private static ShopState.Member signIn() {
        return TestBackend.signIn("135", 0);
    }

    /**
     * Builds a withdrawal request; card is the bank-card index as a string, and application is the
     * id of a withdrawal row created by the confirm call.
     */
    private static BySupportAmtWithdrawBody withdraw(String card, int application, String pwd) {
        BySupportAmtWithdrawBody b = new BySupportAmtWithdrawBody();
        b.merDrawId = card;
        b.serviceId = application;
        b.pwd = pwd;
        return b;
    }

    @Test
    public void levelFollowsTheGroupVThresholds() {
        ShopState.Member m = signIn();
        // Parallel arrays, one case per index; the expected levels and distances imply thresholds
        // at 5000 and 20000: 4999.99 is 0.01 short of 5000, 5000 is 15000 short of 20000, and
        // 60000 sits at level 4 with nothing left to reach.
        double[] group = {4999.99, 5000, 60000};
        int[] level = {1, 2, 4};
        double[] toNext = {0.01, 15000, 0};
        for (int i = 0; i < group.length; i++) {
            synchronized (state) {
                state.vAccount(m.memberId).groupV = group[i];
            }
            DataFlowMainBean.BodyBean b = api.getDataFlowMain().toBlocking().first().body;
            assertEquals((Integer) level[i], b.CurrentUserLevel.Level);
            assertEquals(toNext[i], b.NextGroupV.doubleValue(), 0.001);
        }
    }

    @Test
    public void goodsPaymentsNeedAnApplicationThePasswordAndTheMembersCard() {
        ShopState.Member m = signIn();
        synchronized (state) {
            centre(m).goodsPayments.add(DataFlowApi.row("originId", "O1", "settAmt", 60.0, "addTime", "2025-03-01 10:00:00", "buyerUserName", "a", "statusName", "已完成"));
            centre(m).goodsPayments.add(DataFlowApi.row("originId", "O2", "settAmt", 50.0, "addTime", "2025-03-02 10:00:00", "buyerUserName", "b", "statusName", "已完成"));
            ShopState.BankCard card = new ShopState.BankCard();
            card.memberId = m.memberId;
            card.bankName = "工商银行";
            card.bankAccount = "6222000011113333";
            state.bankCards.add(card);
        }
        // The card just added is the last one, so its index is size - 1; size itself is one past
        // the end and is used below to reach the bad-card case.
        String cardId = String.valueOf(state.bankCards.size() - 1);
        // 60 + 50 from the two seeded payments; after confirming, the sum drops to 0 and a second
        // confirm fails because nothing is left to apply for.
        assertEquals(110.0, api.getPaymentOfGoodCanApplyPrice().toBlocking().first().Data, 0.001);
        assertTrue(api.postPaymentOfGoodOrderConfirm().toBlocking().first().Success);
        assertEquals(0.0, api.getPaymentOfGoodCanApplyPrice().toBlocking().first().Data, 0.001);
        assertFalse(api.postPaymentOfGoodOrderConfirm().toBlocking().first().Success);
        int application = ((Number) centre(m).withdrawals.get(0).get("id")).intValue();

        // The order of the checks matters: with no pay password set the backend refuses first, and
        // only after one is stored do the wrong-password and bad-card refusals appear.
        BaseUpdateDataBean<String> r = api.postPaymentOfGoodTakeout(withdraw(cardId, application, "123456")).toBlocking().first();
        assertEquals("请先设置支付密码", r.Message);
        synchronized (state) {
            state.payPasswords.put(m.memberId, "123456");
        }
        assertEquals("支付密码错误", api.postPaymentOfGoodTakeout(withdraw(cardId, application, "654321")).toBlocking().first().Message);
        assertEquals("请选择银行卡", api.postPaymentOfGoodTakeout(withdraw(String.valueOf(state.bankCards.size()), application, "123456")).toBlocking().first().Message);
        assertTrue(api.postPaymentOfGoodTakeout(withdraw(cardId, application, "123456")).toBlocking().first().Success);
        // A successful takeout moves the application to state 20, and the next attempt on the same
        // application is refused.
        assertEquals(20, ((Number) centre(m).withdrawals.get(0).get("state")).intValue());
        assertEquals("该申请不能转出", api.postPaymentOfGoodTakeout(withdraw(cardId, application, "123456")).toBlocking().first().Message);
    }

    @Test
    public void bookingsCloseOnlyUnpaidAndRefundOnlyPaid() {
        ShopState.Member m = signIn();
        PostShoppingCartBody body = new PostShoppingCartBody();
        body.ProductMixId = 2;
        body.ProductJson = "[{\"ProductId\":13,\"SendNum\":0,\"StorageNum\":2}]";
        // One mix booking with a storage quantity of 2 yields a 6000 order; while it is unpaid a
        // second booking is refused, and a refund request is refused too.
        BaseExtDataBean<String, String> booked = api.postProductMixShoppingCart(body).toBlocking().first();
        assertTrue(booked.getSuccess());
        assertEquals(6000.0, (Double) centre(m).planOrders.get(0).get("TotalPrice"), 0.001);
        assertTrue(api.postProductMixShoppingCart(body).toBlocking().first().getMessage().contains("您有订单未付款"));
        assertEquals("该订单不能退款", api.OrderRefundApply(booked.getData()).toBlocking().first().getMessage());
        BaseOrderIdBody id = new BaseOrderIdBody();
        id.orderId = booked.getData();
        // Closing works once; the second close and the pay-price lookup are both refused because
        // the order is no longer unpaid.
        assertTrue(api.OrderClose(id).toBlocking().first().getSuccess());
        assertEquals("只能关闭未支付的订单", api.OrderClose(id).toBlocking().first().getMessage());
        assertEquals("订单不存在或无需支付", api.getPayPrice(booked.getData()).toBlocking().first().getMessage());

        Map<String, Object> paid = centre(m).planOrders.get(0);
        synchronized (state) {
            // Status 5 is written by hand so the order counts as paid; the refund then succeeds
            // and moves it to 6.
            paid.put("OrderStatusTypeId", 5);
        }
        assertTrue(api.OrderRefundApply(booked.getData()).toBlocking().first().getSuccess());
        assertEquals(6, ((Number) paid.get("OrderStatusTypeId")).intValue());
    }

    @Test
    public void aRegionHeldByAPaidAgencyCannotBeAppliedFor() {
        ShopState.Member holder = signIn();
        synchronized (state) {
            // A paid agency (State 20) held by this member marks the city as taken for everyone
            // querying the map.
            centre(holder).agentOrders.add(DataFlowApi.row("OrderSn", "A1", "AgentType", 20, "AgentName", "深圳市", "State", 20));
        }
        signIn();
        // The first map entry's second child is the held city and reports Buy true, while the
        // first child reports false.
        AddressBean guangdong = api.getAgentMap(10).toBlocking().first().getData().get(0);
        assertEquals("深圳市", guangdong.getChild().get(1).getAgentName());
        assertTrue(guangdong.getChild().get(1).getBuy());
        assertFalse(guangdong.getChild().get(0).getBuy());
        assertTrue(api.AgentHasBeenAgent(-99).toBlocking().first().getData().getShowHasBeenAgentCity().contains("深圳市"));

        PostAgentShoppingCartBody body = new PostAgentShoppingCartBody();
        body.AgentType = 20;
        body.AgentCode = "440300";
        body.AreaName = "深圳市";
        // The agreement flag is checked before region availability, so the held-region refusal
        // only shows once IsAgree is set.
        assertEquals("请先同意链接区合作协议", api.postAgentShoppingCart(body).toBlocking().first().getMessage());
        body.IsAgree = true;
        assertEquals("该区域已被链接", api.postAgentShoppingCart(body).toBlocking().first().getMessage());
    }

    @Test
    public void aSupportQuotaIsAppliedForOnceAndOnlyThenSigned() {
        ShopState.Member m = signIn();
        synchronized (state) {
            // A quota in state -1 can be applied for but not yet signed: the sign URL is refused
            // until the single application succeeds, and a repeat application is refused.
            centre(m).quotas.add(DataFlowApi.row("Id", 3, "Tj_Mon", "202503", "State", -1, "StateName", "可申请", "Amt", 2000, "Amt_Ok", 0));
        }
        assertEquals("该额度无需签约", api.getSettSupportAmtSignUrl(3).toBlocking().first().getMessage());
        ApplicationEPSSupportBody body = new ApplicationEPSSupportBody();
        body.id = 3;
        assertTrue(api.postSettSupportAmtApplyV3(body).toBlocking().first().getSuccess());
        assertEquals("该额度已申请", api.postSettSupportAmtApplyV3(body).toBlocking().first().getMessage());
        assertTrue(api.getSettSupportAmtSignUrl(3).toBlocking().first().getData().contains("/SettSuportAmt/Sign?id=3"));
    }

    @Test
    public void theVPlanAgreementIsSubmittedUntilSignedThenShown() {
        ShopState.Member m = TestBackend.signIn("154", 0);
        VIncentivePlanActivity plan = Robolectric.buildActivity(VIncentivePlanActivity.class).setup().get();
        TextView button = plan.findViewById(R.id.tv_chakanhetong);
        // The button text is loaded asynchronously, so the test waits for it before clicking;
        // initType 0 opens the submit flow.
        TestBackend.await(() -> "递交协议".contentEquals(button.getText()));
        button.performClick();
        Intent submit = shadowOf(plan).getNextStartedActivity();
        assertEquals(0, submit.getIntExtra("initType", -1));
        // the face page comes back before the face was checked: not submitted
        VPlanWebActivity web = Robolectric.buildActivity(VPlanWebActivity.class, submit).setup().get();
        web.findViewById(R.id.tv_commit).performClick();
        TestBackend.await(() -> shadowOf(web).peekNextStartedActivity() != null);
        H5Activity face = Robolectric.buildActivity(H5Activity.class, shadowOf(web).getNextStartedActivity()).setup().get();
        // Loading a plain URL in the face page's WebView makes it finish cancelled with a toast,
        // and the agreement stays unsigned.
        shadowOf(face.dWebView).getWebViewClient().shouldOverrideUrlLoading(face.dWebView, "about:blank");
        TestBackend.await(face::isFinishing);
        assertEquals("人脸识别未通过，请重新识别", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(face).getResultCode());
        assertFalse(centre(m).shareSigned);

        synchronized (state) {
            // Marking it signed by hand switches a freshly built screen to the other label, which
            // opens initType 1 with the PDF address built from the backend URL and member id.
            centre(m).shareSigned = true;
        }
        VIncentivePlanActivity signed = Robolectric.buildActivity(VIncentivePlanActivity.class).setup().get();
        TextView shown = signed.findViewById(R.id.tv_chakanhetong);
        TestBackend.await(() -> "查看合同".contentEquals(shown.getText()));
        shown.performClick();
        Intent contract = shadowOf(signed).getNextStartedActivity();
        assertEquals(1, contract.getIntExtra("initType", -1));
        assertEquals(TestBackend.get().url() + "/v1/dCenter/sharePdf?member=" + m.memberId, contract.getStringExtra("pdfUrl"));
    }

    @Test
    public void aSecondProjectPurchaseWhileOneIsUnpaidOffersTheOrders() {
        ShopState.Member m = TestBackend.signIn("154", 0);
        ProjectDetailsActivity buy = Robolectric.buildActivity(ProjectDetailsActivity.class).setup().get();
        // The first purchase starts the next screen and leaves an unpaid order; a second click
        // then shows the confirm dialog instead of creating another order, so only one order
        // exists.
        TestBackend.withText(buy.getWindow().getDecorView(), "立即购买").performClick();
        TestBackend.await(() -> shadowOf(buy).getNextStartedActivity() != null);
        TestBackend.withText(buy.getWindow().getDecorView(), "立即购买").performClick();
        TestBackend.await(() -> buy.getFragmentManager().findFragmentByTag("common_confirm_dialog") != null);
        assertEquals(1, centre(m).projectOrders.size());
    }
}
