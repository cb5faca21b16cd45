/*
 * Opens the data-flow centre's screens under Robolectric, against the test backend, and checks
 * both what they show and what they change in ShopState. Tests seed rows into the member's
 * DataFlowApi.Centre while holding the state's lock, open a screen directly or through fromMain,
 * and use await until asynchronous loads have filled the views before asserting. Each next screen
 * is built from the intent the previous one started, so its extras arrive as they do in the app.
 * Helpers read adapter counts, bound row holders and the options kept in an AAChartView, and
 * touch() replays a down, move and up gesture.
 */
package com.bralavan.wine.ui.dataflow;

import static com.bralavan.wine.TestBackend.await;
import static com.bralavan.wine.TestBackend.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.backend.DataFlowApi;
import com.bralavan.backend.OssApi;
import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.bean.DataFlowOrderListBean;
import com.bralavan.wine.bean.body.PostAgentShoppingCartBody;
import com.bralavan.wine.bean.updatebean.AddressBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.ui.dataflow.activity.ApplicationEPSSupport_2_Activity;
import com.bralavan.wine.ui.dataflow.activity.ApplicationEPSSupport_3_Activity;
import com.bralavan.wine.ui.dataflow.activity.DataFlowMainActivity;
import com.bralavan.wine.ui.dataflow.activity.DataFlowTakeOutActivity;
import com.bralavan.wine.ui.dataflow.activity.FlowScheduledActivity;
import com.bralavan.wine.ui.dataflow.activity.MyEPSSupportActivity;
import com.bralavan.wine.ui.dataflow.activity.MyEPSSupportDetailActivity;
import com.bralavan.wine.ui.dataflow.activity.MyRecordActivity;
import com.bralavan.wine.ui.dataflow.activity.PaymentOfGoodsNoteActivity;
import com.bralavan.wine.ui.dataflow.activity.PaymentOfGoodsWithdrawActivity;
import com.bralavan.wine.ui.dataflow.activity.PaymentOfGoodsWithdrawDetailsActivity;
import com.bralavan.wine.ui.dataflow.activity.PdfShowActivity;
import com.bralavan.wine.ui.dataflow.activity.RetailRevenueActivity;
import com.bralavan.wine.ui.dataflow.activity.VIncentivePlanActivity;
import com.bralavan.wine.ui.dataflow.activity.VPlanWebActivity;
import com.bralavan.wine.ui.dataflow.activity.VStoreDataFlowVActivity;
import com.bralavan.wine.ui.dataflow.agentmap.AgentMapActivity;
import com.bralavan.wine.ui.dataflow.agentmap.AgentMapListActivity;
import com.bralavan.wine.ui.dataflow.agentmap.AgentMapMainActivity;
import com.bralavan.wine.ui.dataflow.agentmap.AgentMapEditActivity;
import com.bralavan.wine.ui.dataflow.contract.ContractApplicationActivity;
import com.bralavan.wine.ui.dataflow.contract.ContractListActivity;
import com.bralavan.wine.ui.dataflow.cooling.CoolingListActivity;
import com.bralavan.wine.ui.dataflow.project.ProjectActivity;
import com.bralavan.wine.ui.dataflow.project.ProjectDetailsActivity;
import com.bralavan.wine.ui.dataflow.project.ProjectSelectedActivity;
import com.bralavan.wine.ui.dataflow.receipt.ReceiptListActivity;
import com.bralavan.wine.ui.pay.SelectPayWayUpdateActivity;
import com.bralavan.wine.ui.web.H5Activity;
import com.bralavan.wine.view.DragView;
import com.bralavan.wine.view.AAChartCoreLib.AAChartCreator.AAChartView;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AAOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

/** The data-rights centre's jobs, each opened the way the app opens it, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataFlowJobsTest {
    /**
     * All tests share the ShopState of the one backend that TestBackend.get() returns.
     */
    private final ShopState state = TestBackend.get().state();

    private static ShopState.Member signIn() {
        return TestBackend.signIn("134", 0);
    }

    /** The member's data-rights centre on the stand-in. */
    static DataFlowApi.Centre centre(ShopState.Member m) {
        ShopState state = TestBackend.get().state();
        // The centre is read under the ShopState object's own lock, the same lock the tests take
        // while seeding rows.
        synchronized (state) {
            return DataFlowApi.centre(state, m.memberId);
        }
    }

    private static int count(RecyclerView rv) {
        // Returns -1 when no adapter is set yet, so an await on a count cannot pass before the
        // list is wired up.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The row view at the adapter position once the list shows it (not the empty view), else null. */
    private static View row(RecyclerView rv, int position, int childId) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        // Null until the holder for that position is bound and contains childId; the id is what
        // tells a real row apart from an empty-state view at the same position.
        return h == null || h.itemView.findViewById(childId) == null ? null : h.itemView;
    }

    /** What the chart view was asked to draw (the view keeps it to draw it). */
    private static AAOptions chart(AAChartView v) {
        try {
            // The chart options are read from the view's private "options" field by reflection;
            // any reflection failure is rethrown and fails the test.
            java.lang.reflect.Field f = AAChartView.class.getDeclaredField("options");
            f.setAccessible(true);
            return (AAOptions) f.get(v);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The overview shows the business group's V against the next level, and the level gallery. */
    @Test
    public void overviewShowsLevelFigures() {
        ShopState.Member m = signIn();
        synchronized (state) {
            // With a group V of 6000, the screen shows 6000.0V now, 20000.0V for the next level
            // and 14000.0V still needed (20000 − 6000).
            state.vAccount(m.memberId).groupV = 6000;
        }
        DataFlowMainActivity a = Robolectric.buildActivity(DataFlowMainActivity.class).setup().get();
        RecyclerView levels = a.findViewById(R.id.rv_dataflow);
        // The level gallery lists five levels once loaded.
        await(() -> count(levels) == 5);
        assertEquals("6000.0V", ((TextView) a.findViewById(R.id.tv_dangqianv)).getText().toString());
        assertEquals("20000.0V", ((TextView) a.findViewById(R.id.tv_kaohev)).getText().toString());
        assertEquals("14000.0V", ((TextView) a.findViewById(R.id.tv_xiagev)).getText().toString());
        assertEquals(5, count(levels));
    }

    /** Retail revenue lists the member's months. */
    @Test
    public void retailRevenueListsMonths() {
        ShopState.Member m = signIn();
        synchronized (state) {
            // Two monthly revenue rows are seeded, so the list should show two.
            centre(m).revenues.add(DataFlowApi.row("Id", 1, "TJ_MON", "202503", "ShopV", 120, "Income", 80, "Tax", 4, "DaiKuan", 0, "LiXi", 0, "OtherQianKuan", 0, "AlreadySend", 76));
            centre(m).revenues.add(DataFlowApi.row("Id", 2, "TJ_MON", "202504", "ShopV", 60, "Income", 40, "Tax", 2, "DaiKuan", 0, "LiXi", 0, "OtherQianKuan", 0, "AlreadySend", 38));
        }
        RetailRevenueActivity a = Robolectric.buildActivity(RetailRevenueActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_bussinessgroup);
        await(() -> count(rv) == 2);
        assertEquals(2, count(rv));
    }

    /** Applying on a quota needs the agreement ticked, then waits for the signature. */
    @Test
    public void applyingForSupportNeedsTheAgreement() {
        ShopState.Member m = signIn();
        synchronized (state) {
            // The quota's Id 7 matches the ESPId extra passed to the screen; State 0 is its value
            // before the application.
            centre(m).quotas.add(DataFlowApi.row("Id", 7, "Tj_Mon", "202503", "State", 0, "StateName", "可申请", "Remark", "", "Amt", 5000, "Amt_Ok", 0, "ShopV", 100, "ShopKpi", 100, "ShowPdfUrl", ""));
        }
        ApplicationEPSSupport_2_Activity a = Robolectric.buildActivity(ApplicationEPSSupport_2_Activity.class,
                new Intent().putExtra("ESPId", 7)).setup().get();
        a.findViewById(R.id.tv_next).performClick();
        // Without the agreement ticked, the tap only toasts and sends nothing.
        assertEquals("请先同意<<V+创业扶持协议书>>", ShadowToast.getTextOfLatestToast());
        // Pending main-thread work is run before the box is ticked and the button tapped again.
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(true);
        a.findViewById(R.id.tv_next).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        // Submitting moves the quota's State on the server from 0 to 2.
        assertEquals(2, ((Number) centre(m).quotas.get(0).get("State")).intValue());
        // the signing page opens last, over the "submitted" screen
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().contains("/SettSuportAmt/Sign?id=7"));
        assertEquals(ApplicationEPSSupport_3_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** A link or redirect in the agreement page is followed, not answered with the agreement again. */
    @Test
    public void theAgreementPageFollowsItsLinks() {
        signIn();
        ApplicationEPSSupport_2_Activity a = Robolectric.buildActivity(ApplicationEPSSupport_2_Activity.class,
                new Intent().putExtra("ESPId", 7)).setup().get();
        WebView web = a.findViewById(R.id.web_view_eps);
        // the agreement page, which is handed the login token, comes over TLS
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://"));
        // Handing the link to the page's WebViewClient makes the web view load that link itself,
        // so it becomes the last loaded URL.
        String link = "http://h5-test.example/newh5/#/hetong/detail?id=7";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
    }

    /** The store's V of this month, summed over the records shown. */
    @Test
    public void storeVOfTheMonthIsSummed() {
        ShopState.Member m = signIn();
        // AddTime is set to the current time, so both records fall in this month.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        synchronized (state) {
            centre(m).vRecords.add(DataFlowApi.row("JiFen", 30, "Content", "购物", "SourceName", "会员", "AddTime", now, "OrderId", "1", "Source", 0, "UserId", m.memberId, "VType", 1));
            centre(m).vRecords.add(DataFlowApi.row("JiFen", 20, "Content", "核销", "SourceName", "门店", "AddTime", now, "OrderId", "2", "Source", 0, "UserId", m.memberId, "VType", 2));
        }
        VStoreDataFlowVActivity a = Robolectric.buildActivity(VStoreDataFlowVActivity.class).setup().get();
        TextView total = a.findViewById(R.id.tv_totalvnum);
        await(() -> total.getText().toString().endsWith("V"));
        // The month's total is 30 + 20 = 50, shown as "50.0V", and both records are listed.
        assertEquals("50.0V", total.getText().toString());
        assertEquals(2, count(a.findViewById(R.id.rv_comment)));
    }

    /** Waiving the cooling-off period of an order. */
    @Test
    public void coolingOffIsWaived() {
        ShopState.Member m = signIn();
        synchronized (state) {
            // CanApply true is what gives the row its waive button.
            centre(m).coolings.add(DataFlowApi.row("ProjectName", "数据流量套餐A", "ProjectDate", "2025-03-01", "OrderMixId", "M100", "Price", 1000.0, "V", 100.0, "CanApply", true));
        }
        CoolingListActivity a = Robolectric.buildActivity(CoolingListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_content);
        await(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCancelCooling).performClick();
        // The looper runs so the confirmation dialog is showing; button1 is the dialog's positive
        // button.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Waiving sets CanApply to false on the server.
        await(() -> Boolean.FALSE.equals(centre(m).coolings.get(0).get("CanApply")));
        assertEquals(false, centre(m).coolings.get(0).get("CanApply"));
        // the reload replaces the rows: one row for the order, without the button
        await(() -> count(rv) == 1 && row(rv, 0, R.id.tvCancelCooling) != null
                && row(rv, 0, R.id.tvCancelCooling).findViewById(R.id.tvCancelCooling).getVisibility() == View.GONE);
        assertEquals(1, count(rv));
    }

    /** Booking a data-flow plan makes an unpaid order and goes to payment with its price. */
    @Test
    public void bookingAPlanGoesToPayment() {
        ShopState.Member m = signIn();
        Bundle b = new Bundle();
        // The "id" extra chooses which plan the details screen loads.
        b.putInt("id", 1);
        DataFlowDetailsActivity a = Robolectric.buildActivity(DataFlowDetailsActivity.class, new Intent().putExtras(b)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_content);
        // More than two rows means the plan's details have loaded.
        await(() -> count(rv) > 2);
        ((CheckBox) a.findViewById(R.id.cbAgree)).setChecked(true);
        TestBackend.withText(a.getWindow().getDecorView(), "立即预订").performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectPayWayUpdateActivity.class.getName(), pay.getComponent().getClassName());
        // The price is passed to payment as the string "1000.0", and order_id is the OrderMixId of
        // the order the booking created on the server.
        assertEquals("1000.0", pay.getStringExtra("pay_price"));
        assertEquals(pay.getStringExtra("order_id"), centre(m).planOrders.get(0).get("OrderMixId"));
    }

    /** My booked orders come a page at a time, each order once. */
    @Test
    public void bookedOrdersComeAPageAtATime() {
        ShopState.Member m = signIn();
        synchronized (state) {
            // Sixty orders are seeded; the first page brings 50 of them, and one load-more call
            // brings the remaining 10.
            for (int i = 0; i < 60; i++) centre(m).planOrders.add(DataFlowApi.row("OrderMixId", "P" + i, "ProductMixName", "套餐", "OrderMixDate", "2025-03-01 10:00:00",
                    "TotalPrice", 10.0, "OrderStatusTypeId", 5));
        }
        DataFlowSelectedActivity a = Robolectric.buildActivity(DataFlowSelectedActivity.class).setup().get();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.rv_content)).getAdapter();
        await(() -> rows.getData().size() == 50);
        // The load-more listener is called directly instead of scrolling the list.
        a.onLoadMoreListener.onLoadMoreRequested();
        await(() -> rows.getData().size() == 60);
        // Sixty distinct ids show the second page did not repeat rows from the first.
        assertEquals(60, rows.getData().stream().map(o -> ((DataFlowOrderListBean) o).getOrderMixId()).distinct().count());
    }

    /** The agency picker lists the regions; a free county opens the form with it and its city. */
    @Test
    public void pickingARegionOpensTheForm() throws Exception {
        ShopState.Member m = signIn();
        AgentMapMainActivity agency = fromMain(AgentMapMainActivity.class, R.id.linearLayout10);
        await(() -> agency.findViewById(R.id.tvClick) != null);
        agency.findViewById(R.id.tvClick).performClick();
        AgentMapActivity a = Robolectric.buildActivity(AgentMapActivity.class, shadowOf(agency).getNextStartedActivity()).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_region);
        // The region list has nine rows; the row at position 2 must be bound before it can be
        // tapped.
        await(() -> count(rv) == 9 && rv.findViewHolderForAdapterPosition(2) != null);
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent form = shadowOf(a).getNextStartedActivity();
        assertEquals(AgentMapEditActivity.class.getName(), form.getComponent().getClassName());
        // Tapping the county row passes the county as "bean" and its city as "prent_bean".
        assertEquals("天河区", ((AddressBean) form.getSerializableExtra("bean")).getAgentName());
        assertEquals("广州市", ((AddressBean) form.getSerializableExtra("prent_bean")).getAgentName());
        assertEquals(Arrays.asList("广东省", "广州市", "天河区"), Arrays.asList(
                ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString(),
                ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString(),
                ((TextView) rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_name)).getText().toString()));
        // the form's office photo is stored in the bucket and named by the agency order
        AgentMapEditActivity edit = Robolectric.buildActivity(AgentMapEditActivity.class, form).setup().get();
        ((TextView) edit.findViewById(R.id.etAddressValue)).setText("天河路1号");
        // pickImage gives the form an office photo for the ivSelect slot.
        TestBackend.pickImage(edit, edit.findViewById(R.id.ivSelect));
        ((CheckBox) edit.findViewById(R.id.cbAgent)).setChecked(true);
        edit.findViewById(R.id.tvEnter).performClick();
        await(() -> !centre(m).agentOrders.isEmpty());
        String photo = String.valueOf(centre(m).agentOrders.get(0).get("OfficeImgs"));
        // OfficeImgs starts with "1-"; the text after those two characters is the key under which
        // the photo is looked up in storage.
        assertTrue(photo.startsWith("1-"));
        // The upload is polled for separately, since it may finish after the order has been saved.
        await(() -> OssApi.stored(state, photo.substring(2)) != null);
    }

    /** A city agency is applied for from its form (the form names a city by its own AgentCode). */
    @Test
    public void aCityAgencyIsAppliedFor() throws Exception {
        ShopState.Member m = signIn();
        AgentMapActivity a = Robolectric.buildActivity(AgentMapActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_region);
        await(() -> rv.findViewHolderForAdapterPosition(1) != null);
        // Row 1 is the city, and tapping it opens the form for the city itself.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        AgentMapEditActivity edit = Robolectric.buildActivity(AgentMapEditActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ((TextView) edit.findViewById(R.id.etAddressValue)).setText("中山路1号");
        TestBackend.pickImage(edit, edit.findViewById(R.id.ivSelect));
        ((CheckBox) edit.findViewById(R.id.cbAgent)).setChecked(true);
        edit.findViewById(R.id.tvEnter).performClick();
        await(() -> !centre(m).agentOrders.isEmpty());
        assertEquals("广州市", centre(m).agentOrders.get(0).get("AgentName"));
    }

    /** The booked V ring splits paid bookings by what is sold; the support ring splits signed support by what is repaid. */
    @Test
    public void bookedFlowAndSupportCharts() {
        ShopState.Member m = TestBackend.signIn("154", 0);
        synchronized (state) {
            // Only paid orders count: M1 with status 5 gives the 300.0V title, and M2 with status
            // 1 and 100 V is left out.
            centre(m).planOrders.add(DataFlowApi.row("OrderMixId", "M1", "TotalV", 300.0, "OrderStatusTypeId", 5));
            centre(m).planOrders.add(DataFlowApi.row("OrderMixId", "M2", "TotalV", 100.0, "OrderStatusTypeId", 1));
            centre(m).revenues.add(DataFlowApi.row("Id", 1, "TJ_MON", "202503", "ShopV", 120));
            // Signed support is Amt_Ok 2000 of the quota with State 1, and the DeductMoney of 500
            // is what has been repaid.
            centre(m).quotas.add(DataFlowApi.row("Id", 1, "Tj_Mon", "202503", "State", 1, "Amt_Ok", 2000));
            centre(m).supports.add(DataFlowApi.row("Id", 1, "TJ_MON", "202503", "DeductMoney", 500));
        }
        FlowScheduledActivity a = Robolectric.buildActivity(FlowScheduledActivity.class).setup().get();
        // The support chart is waited for, then both charts' options are read.
        await(() -> chart(a.findViewById(R.id.aac_fuchi)) != null);
        AAOptions booked = chart(a.findViewById(R.id.aac_zong)), support = chart(a.findViewById(R.id.aac_fuchi));
        assertEquals("300.0V", booked.title.text);
        // The booked ring splits 300 V into the ShopV of 120 already sold and 300 − 120 = 180 not
        // yet sold.
        assertEquals("[[已零售批发V, 120.0], [未零售批发V, 180.0]]", Arrays.deepToString(booked.series[0].data));
        assertEquals("2000.0元", support.title.text);
        // The support ring splits 2000 into 500 repaid and 2000 − 500 = 1500 still owed.
        assertEquals("[[已还扶持（元）, 500.0], [未还扶持（元）, 1500.0]]", Arrays.deepToString(support.series[0].data));
    }

    /** Support amounts by month; a month opens its details with what is paid out. */
    @Test
    public void supportAmountsByMonthOpenTheirDetails() {
        ShopState.Member m = TestBackend.signIn("154", 0);
        synchronized (state) {
            centre(m).supports.add(DataFlowApi.row("Id", 41, "TJ_MON", "202504", "Amt", 3000, "OtherIncome", 200, "DeductMoney", 700,
                    "Tax", 30, "SupAmtState", 1, "SupAmtStateName", "已发放"));
        }
        MyEPSSupportActivity list = Robolectric.buildActivity(MyEPSSupportActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_myeps);
        await(() -> row(rv, 0, R.id.tv_chakanmingxi) != null);
        View month = row(rv, 0, R.id.tv_chakanmingxi);
        // TJ_MON "202504" is shown as a year and month heading.
        assertEquals("2025年04月", text(month, R.id.tv_time_month));
        // 2500.0 equals Amt 3000 plus OtherIncome 200 minus DeductMoney 700; the Tax of 30 is
        // shown separately as the fee.
        assertEquals("2500.0", text(month, R.id.tv_fafang));
        month.findViewById(R.id.tv_chakanmingxi).performClick();
        MyEPSSupportDetailActivity d = Robolectric.buildActivity(MyEPSSupportDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TextView paid = d.findViewById(R.id.tv_kefajine);
        await(() -> paid.getText().toString().equals("2500.0"));
        assertEquals("30", text(d.getWindow().getDecorView(), R.id.tv_shouxufei));
    }

    /** The sold orders' payments are applied for together, then transferred to the member's card with the pay password. */
    @Test
    public void goodsPaymentsAreAppliedForAndTransferred() {
        ShopState.Member m = TestBackend.signIn("154", 0);
        synchronized (state) {
            // Two sold orders of 80 and 40 give 120 to apply for; a bank card and a pay password
            // are seeded for the transfer.
            centre(m).goodsPayments.add(DataFlowApi.row("originId", "O1", "settAmt", 80.0, "addTime", "2025-03-01 10:00:00", "buyerUserName", "a", "statusName", "已完成"));
            centre(m).goodsPayments.add(DataFlowApi.row("originId", "O2", "settAmt", 40.0, "addTime", "2025-03-02 10:00:00", "buyerUserName", "b", "statusName", "已完成"));
            ShopState.BankCard card = new ShopState.BankCard();
            card.memberId = m.memberId;
            card.bankName = "工商银行";
            card.bankAccount = "6222000011114444";
            state.bankCards.add(card);
            state.payPasswords.put(m.memberId, "123456");
        }
        PaymentOfGoodsNoteActivity note = Robolectric.buildActivity(PaymentOfGoodsNoteActivity.class).setup().get();
        TextView apply = note.findViewById(R.id.tvToApply);
        // The button text changes once the applicable payments have loaded; tapping earlier would
        // not apply for them.
        await(() -> "点击申请".contentEquals(apply.getText()));
        apply.performClick();
        await(note::isFinishing);
        // Applying finishes the note screen with result code 18.
        assertEquals(18, shadowOf(note).getResultCode());

        PaymentOfGoodsWithdrawActivity list = Robolectric.buildActivity(PaymentOfGoodsWithdrawActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.mRecycler);
        await(() -> row(rv, 0, R.id.tvTakeOut) != null);
        // The application lists as one row totalling 80 + 40 = 120.
        assertEquals("￥120.0", text(row(rv, 0, R.id.tvTakeOut), R.id.tv_newv));
        row(rv, 0, R.id.tvTakeOut).findViewById(R.id.tvToDetails).performClick();
        PaymentOfGoodsWithdrawDetailsActivity details = Robolectric.buildActivity(PaymentOfGoodsWithdrawDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TextView orders = details.findViewById(R.id.tvOrderNum);
        // Its details count the two orders that were applied for together.
        await(() -> "2笔".contentEquals(orders.getText()));
        row(rv, 0, R.id.tvTakeOut).findViewById(R.id.tvTakeOut).performClick();
        DataFlowTakeOutActivity out = Robolectric.buildActivity(DataFlowTakeOutActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // the card picker opens once the member's cards have come (before that, a hint to add one)
        await(() -> {
            // The tap is repeated inside the poll, because it opens the card picker only after the
            // cards have arrived; executePendingTransactions makes the fragment findable straight
            // away.
            out.findViewById(R.id.cardInfo).performClick();
            out.getFragmentManager().executePendingTransactions();
            return out.getFragmentManager().findFragmentByTag("SelectBankCardDialog") != null;
        });
        RecyclerView cards = ((DialogFragment) out.getFragmentManager().findFragmentByTag("SelectBankCardDialog")).getDialog().findViewById(R.id.recyclerView);
        await(() -> cards.findViewHolderForAdapterPosition(0) != null);
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        out.findViewById(R.id.tvTakeOut).performClick();
        // The pay password is typed into the most recent popup window, which the take-out tap
        // opens.
        PopupWindow pwd = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pwd.getContentView().findViewById(R.id.et_pwd)).setText("123456");
        pwd.getContentView().findViewById(R.id.tv_confirm).performClick();
        // A completed transfer leaves the withdrawal with state 20 on the server.
        await(() -> ((Number) centre(m).withdrawals.get(0).get("state")).intValue() == 20);
        // A result dialog follows; its right button closes the screen with result code 18.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_right) != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertEquals(18, shadowOf(out).getResultCode());
    }

    /** An application the server refuses keeps the note screen open with the refusal shown. */
    @Test
    public void aRefusedGoodsPaymentApplicationStaysOpen() {
        ShopState.Member m = TestBackend.signIn("154", 0);
        synchronized (state) {
            centre(m).goodsPayments.add(DataFlowApi.row("originId", "O1", "settAmt", 120.0, "addTime", "2025-03-01 10:00:00", "buyerUserName", "a", "statusName", "已完成"));
        }
        PaymentOfGoodsNoteActivity note = Robolectric.buildActivity(PaymentOfGoodsNoteActivity.class).setup().get();
        TextView apply = note.findViewById(R.id.tvToApply);
        await(() -> "点击申请".contentEquals(apply.getText()));
        synchronized (state) {
            // The payments are removed after the screen has shown them, so the refusal comes from
            // the server when the application is made.
            centre(m).goodsPayments.clear();
        }
        TestBackend.allowToasts();
        apply.performClick();
        await(() -> "可申请货款不足100元".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the note screen stays open.
        assertTrue(!note.isFinishing());
    }

    /** A contract to sign opens its preview; signing there marks it signed and tells the list. */
    @Test
    public void aContractIsPreviewedAndSigned() {
        ShopState.Member m = TestBackend.signIn("154", 0);
        synchronized (state) {
            // A contract with status 10 shows the sign button; signing it should set the status to
            // 100.
            centre(m).contracts.add(DataFlowApi.row("Id", 81, "ContractName", "数据流量套餐A合同", "CreatedOn", "2025-03-01", "OrderId", "M81",
                    "ContractStatusTypeId", 10, "Pdfurl", ""));
        }
        ContractListActivity list = Robolectric.buildActivity(ContractListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_content);
        await(() -> row(rv, 0, R.id.tvApplication) != null);
        View sign = row(rv, 0, R.id.tvApplication).findViewById(R.id.tvApplication);
        assertEquals(View.VISIBLE, sign.getVisibility());
        sign.performClick();
        ContractApplicationActivity preview = Robolectric.buildActivity(ContractApplicationActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TestBackend.withText(preview.getWindow().getDecorView(), "签署合同").performClick();
        await(preview::isFinishing);
        assertEquals(100, ((Number) centre(m).contracts.get(0).get("ContractStatusTypeId")).intValue());
        // The preview closes with ContractApplicationActivity.resultCode, which tells the list it
        // has been signed.
        assertEquals(ContractApplicationActivity.resultCode, shadowOf(preview).getResultCode());
    }

    /** An authorisation letter in the receipts opens in the PDF viewer. */
    @Test
    public void anAuthorisationLetterOpensInThePdfViewer() {
        ShopState.Member m = TestBackend.signIn("154", 0);
        // The PDF address is on the test backend's own URL.
        String pdf = TestBackend.get().url() + "/pdf/a1.pdf";
        synchronized (state) {
            centre(m).receipts.add(DataFlowApi.row("OrderId", "A1", "ContractName", "链接区授权书", "ContractTypeId", 21, "CreatedOn", "2025-03-01", "Pdfurl", pdf));
        }
        ReceiptListActivity list = Robolectric.buildActivity(ReceiptListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_content);
        await(() -> row(rv, 0, R.id.tvPowerOfAttorney) != null);
        View letter = row(rv, 0, R.id.tvPowerOfAttorney).findViewById(R.id.tvPowerOfAttorney);
        assertEquals(View.VISIBLE, letter.getVisibility());
        letter.performClick();
        PdfShowActivity viewer = Robolectric.buildActivity(PdfShowActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("链接区授权书", ((TextView) viewer.findViewById(R.id.tv_toolbar_center)).getText().toString());
        // The viewer loads the bundled pdf.js page, with the PDF address encoded as its file
        // parameter.
        assertEquals("file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(pdf),
                shadowOf((WebView) viewer.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** The V+ plan shows the member's shares and opens the share records. */
    @Test
    public void vPlanShowsSharesAndOpensTheRecords() {
        ShopState.Member m = TestBackend.signIn("154", 0);
        synchronized (state) {
            // Shares issued are 300 + 200 = 500, and the usable shares are 100 + 0 = 100.
            centre(m).shares.add(DataFlowApi.row("ShareNum", 300, "UsableNum", 100, "GetNum", 50, "ShareStatusTypeName", "已发放", "ShareUserTypeName", "店长", "CreatedOn", "2025-03-01 10:00:00"));
            centre(m).shares.add(DataFlowApi.row("ShareNum", 200, "UsableNum", 0, "GetNum", 0, "ShareStatusTypeName", "待发放", "ShareUserTypeName", "店长", "CreatedOn", "2025-04-01 10:00:00"));
        }
        VIncentivePlanActivity plan = fromMain(VIncentivePlanActivity.class, R.id.linearLayout13);
        TextView button = plan.findViewById(R.id.tv_chakanhetong);
        // The poll waits until both the share total and the submit button text have loaded.
        await(() -> "500".contentEquals(((TextView) plan.findViewById(R.id.tv_yifafang)).getText()) && "递交协议".contentEquals(button.getText()));
        assertEquals("100", text(plan.getWindow().getDecorView(), R.id.tv_kexingquan));
        assertTrue(button.isShown());
        View records = plan.findViewById(R.id.tv_toolbar_right);
        assertTrue(records.isShown());
        records.performClick();
        MyRecordActivity r = Robolectric.buildActivity(MyRecordActivity.class, shadowOf(plan).getNextStartedActivity()).setup().get();
        RecyclerView rv = r.findViewById(R.id.rv_myrecord);
        await(() -> count(rv) == 2);
        assertEquals(2, count(rv));
    }

    /** Buying the strategic project makes an unpaid order, goes to payment with its price, and lists the order. */
    @Test
    public void buyingTheStrategicProjectLeavesAnUnpaidOrder() {
        ShopState.Member m = TestBackend.signIn("154", 0);
        ProjectActivity home = fromMain(ProjectActivity.class, R.id.linearLayout12);
        await(() -> home.findViewById(R.id.btnToBuy) != null);
        home.findViewById(R.id.btnToBuy).performClick();
        ProjectDetailsActivity buy = Robolectric.buildActivity(ProjectDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rv = buy.findViewById(R.id.rv_content);
        // The project details show three rows once loaded.
        await(() -> count(rv) == 3);
        TestBackend.withText(buy.getWindow().getDecorView(), "立即购买").performClick();
        await(() -> shadowOf(buy).peekNextStartedActivity() != null);
        Intent pay = shadowOf(buy).getNextStartedActivity();
        assertEquals(SelectPayWayUpdateActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("10000.0", pay.getStringExtra("pay_price"));
        Map<String, Object> order = centre(m).projectOrders.get(0);
        assertEquals(pay.getStringExtra("order_id"), order.get("OrderId"));
        // The purchase leaves an unpaid order with status 1 on the server, and the order list
        // shows a pay button for it.
        assertEquals(1, ((Number) order.get("OrderStatusTypeId")).intValue());
        ProjectSelectedActivity orders = Robolectric.buildActivity(ProjectSelectedActivity.class).setup().get();
        RecyclerView ordersRv = orders.findViewById(R.id.rv_content);
        await(() -> row(ordersRv, 1, R.id.tvOrderPay) != null);
        assertEquals(View.VISIBLE, row(ordersRv, 1, R.id.tvOrderPay).findViewById(R.id.tvOrderPay).getVisibility());
    }

    /** Submitting the V+ plan agreement goes through the face check on the face page. */
    @Test
    public void vPlanIsSubmittedThroughTheFaceCheck() throws Exception {
        ShopState.Member m = TestBackend.signIn("154", 0);
        VIncentivePlanActivity plan = fromMain(VIncentivePlanActivity.class, R.id.linearLayout13);
        TextView button = plan.findViewById(R.id.tv_chakanhetong);
        await(() -> "递交协议".contentEquals(button.getText()));
        button.performClick();
        VPlanWebActivity web = Robolectric.buildActivity(VPlanWebActivity.class, shadowOf(plan).getNextStartedActivity()).setup().get();
        web.findViewById(R.id.tv_commit).performClick();
        await(() -> shadowOf(web).peekNextStartedActivity() != null);
        H5Activity face = Robolectric.buildActivity(H5Activity.class, shadowOf(web).getNextStartedActivity()).setup().get();
        // an inner step of the face service loads as usual, before the face is done
        assertFalse(shadowOf(face.dWebView).getWebViewClient().shouldOverrideUrlLoading(face.dWebView, shadowOf(face.dWebView).getLastLoadedUrl() + "&step=2"));
        idle();
        assertFalse(face.isFinishing());
        // what the web view does: it opens the face page, which sends it back to its return address
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(face.dWebView).getLastLoadedUrl()).openConnection();
        page.setInstanceFollowRedirects(false);
        // Passing that return address to the page's WebViewClient is what completes the check.
        shadowOf(face.dWebView).getWebViewClient().shouldOverrideUrlLoading(face.dWebView, page.getHeaderField("Location"));
        await(face::isFinishing);
        assertEquals("人脸识别通过，协议已递交", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        // On success the screen toasts, finishes with RESULT_OK and marks the agreement signed on
        // the server.
        assertTrue(centre(m).shareSigned);
        // the submitted agreement then opens in the viewer, which the stand-in answers with a PDF
        VIncentivePlanActivity signed = fromMain(VIncentivePlanActivity.class, R.id.linearLayout13);
        TextView shown = signed.findViewById(R.id.tv_chakanhetong);
        await(() -> "查看合同".contentEquals(shown.getText()));
        shown.performClick();
        VPlanWebActivity viewer = Robolectric.buildActivity(VPlanWebActivity.class, shadowOf(signed).getNextStartedActivity()).setup().get();
        TestBackend.assertServesPdf(shadowOf((WebView) viewer.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** An agency order applied for lists with its level. */
    @Test
    public void agencyOrdersShowTheirLevel() {
        signIn();
        PostAgentShoppingCartBody body = new PostAgentShoppingCartBody();
        body.AgentType = 30;
        body.AgentCode = "440104";
        body.AreaName = "越秀区";
        body.IsAgree = true;
        // The agency order is posted straight through the API; the list should show the level text
        // for the AgentType posted.
        assertTrue(RetrofitHelper.getInstance().getApiService().postAgentShoppingCart(body).toBlocking().first().getSuccess());
        AgentMapMainActivity agency = fromMain(AgentMapMainActivity.class, R.id.linearLayout10);
        agency.findViewById(R.id.tv_toolbar_right).performClick();
        AgentMapListActivity list = Robolectric.buildActivity(AgentMapListActivity.class, shadowOf(agency).getNextStartedActivity()).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_content);
        await(() -> row(rv, 0, R.id.tvOrderType) != null);
        assertEquals("县(区)链接区", text(row(rv, 0, R.id.tvOrderType), R.id.tvOrderType));
    }

    /** The agency screen's note: a tap, even one that shakes a little, opens its intro; a drag, even a level one, leaves it where it was let go. */
    @Test
    public void theAgencyNoteOpensOnATapAndStaysWhereDragged() {
        signIn();
        AgentMapMainActivity agency = fromMain(AgentMapMainActivity.class, R.id.linearLayout10);
        // The looper runs before getLeft is read, so the view's starting position is in place.
        idle();
        DragView note = agency.findViewById(R.id.dvNote);
        int left = note.getLeft();
        // A 5-pixel shake on each axis still counts as a tap and opens the intro dialog.
        touch(note, 20, 20, 25, 25);
        Dialog intro = ShadowDialog.getLatestDialog();
        assertTrue(intro.isShowing());
        intro.dismiss();
        // Dragging from x 20 to x −80 moves 100 pixels left, with y changing by only 1; the margin
        // shifts by 100 and no new dialog opens.
        touch(note, 20, 20, -80, 21);
        assertEquals(left - 100, ((RelativeLayout.LayoutParams) note.getLayoutParams()).leftMargin);
        assertSame(intro, ShadowDialog.getLatestDialog());
        assertFalse(intro.isShowing());
    }

    private static void touch(View v, float downX, float downY, float upX, float upY) {
        // Down, move and up at times 0, 10 and 20, with the up event at the same point as the
        // move.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, downX, downY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, upX, upY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, upX, upY, 0));
        // Work the gesture posted to the looper, such as showing a dialog, runs before the caller
        // asserts.
        idle();
    }

    /** The screen that a row of the data-rights centre (DataFlowMainActivity) opens. */
    private static <T extends android.app.Activity> T fromMain(Class<T> type, int row) {
        // A new main screen is built on each call; its row tap must start exactly the expected
        // activity, which is then built from that intent.
        DataFlowMainActivity main = Robolectric.buildActivity(DataFlowMainActivity.class).setup().get();
        main.findViewById(row).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
