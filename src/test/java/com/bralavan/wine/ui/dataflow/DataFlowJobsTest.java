package com.bralavan.wine.ui.dataflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.backend.DataFlowApi;
import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.bean.updatebean.AddressBean;
import com.bralavan.wine.ui.dataflow.activity.ApplicationEPSSupport_2_Activity;
import com.bralavan.wine.ui.dataflow.activity.ApplicationEPSSupport_3_Activity;
import com.bralavan.wine.ui.dataflow.activity.DataFlowMainActivity;
import com.bralavan.wine.ui.dataflow.activity.RetailRevenueActivity;
import com.bralavan.wine.ui.dataflow.activity.VStoreDataFlowVActivity;
import com.bralavan.wine.ui.dataflow.agentmap.AgentMapActivity;
import com.bralavan.wine.ui.dataflow.agentmap.AgentMapEditActivity;
import com.bralavan.wine.ui.dataflow.cooling.CoolingListActivity;
import com.bralavan.wine.ui.pay.SelectPayWayUpdateActivity;
import com.bralavan.wine.utils.DkSPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.function.BooleanSupplier;

/** The data-rights centre's jobs, each opened the way the app opens it, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataFlowJobsTest {
    private final ShopState state = TestBackend.get().state();

    private ShopState.Member signIn() {
        ShopState.Member m = state.addMember(String.format("134%08d", System.nanoTime() % 100000000), "pw123456", 0);
        DkSPUtils.saveString("token", state.login(m));
        return m;
    }

    private DataFlowApi.Centre centre(ShopState.Member m) {
        synchronized (state) {
            return DataFlowApi.centre(state, m.memberId);
        }
    }

    static void await(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** G1: the overview shows the business group's V against the next level, and the level gallery. */
    @Test
    public void overviewShowsLevelFigures() {
        ShopState.Member m = signIn();
        synchronized (state) {
            state.vAccount(m.memberId).groupV = 6000;
        }
        DataFlowMainActivity a = Robolectric.buildActivity(DataFlowMainActivity.class).setup().get();
        RecyclerView levels = a.findViewById(R.id.rv_dataflow);
        await(() -> count(levels) == 5);
        assertEquals("6000.0V", ((TextView) a.findViewById(R.id.tv_dangqianv)).getText().toString());
        assertEquals("20000.0V", ((TextView) a.findViewById(R.id.tv_kaohev)).getText().toString());
        assertEquals("14000.0V", ((TextView) a.findViewById(R.id.tv_xiagev)).getText().toString());
        assertEquals(5, count(levels));
    }

    /** G3: retail revenue lists the member's months. */
    @Test
    public void retailRevenueListsMonths() {
        ShopState.Member m = signIn();
        synchronized (state) {
            centre(m).revenues.add(DataFlowApi.row("Id", 1, "TJ_MON", "202503", "ShopV", 120, "Income", 80, "Tax", 4, "DaiKuan", 0, "LiXi", 0, "OtherQianKuan", 0, "AlreadySend", 76));
            centre(m).revenues.add(DataFlowApi.row("Id", 2, "TJ_MON", "202504", "ShopV", 60, "Income", 40, "Tax", 2, "DaiKuan", 0, "LiXi", 0, "OtherQianKuan", 0, "AlreadySend", 38));
        }
        RetailRevenueActivity a = Robolectric.buildActivity(RetailRevenueActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_bussinessgroup);
        await(() -> count(rv) == 2);
        assertEquals(2, count(rv));
    }

    /** G5: applying on a quota needs the agreement ticked, then waits for the signature. */
    @Test
    public void applyingForSupportNeedsTheAgreement() {
        ShopState.Member m = signIn();
        synchronized (state) {
            centre(m).quotas.add(DataFlowApi.row("Id", 7, "Tj_Mon", "202503", "State", 0, "StateName", "可申请", "Remark", "", "Amt", 5000, "Amt_Ok", 0, "ShopV", 100, "ShopKpi", 100, "ShowPdfUrl", ""));
        }
        ApplicationEPSSupport_2_Activity a = Robolectric.buildActivity(ApplicationEPSSupport_2_Activity.class,
                new Intent().putExtra("ESPId", 7)).setup().get();
        a.findViewById(R.id.tv_next).performClick();
        assertEquals("请先同意<<V+创业扶持协议书>>", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(true);
        a.findViewById(R.id.tv_next).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(2, ((Number) centre(m).quotas.get(0).get("State")).intValue());
        // the signing page opens last, over the "submitted" screen
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().contains("/SettSuportAmt/Sign?id=7"));
        assertEquals(ApplicationEPSSupport_3_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** G6: the store's V of this month, summed over the records shown. */
    @Test
    public void storeVOfTheMonthIsSummed() {
        ShopState.Member m = signIn();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        synchronized (state) {
            centre(m).vRecords.add(DataFlowApi.row("JiFen", 30, "Content", "购物", "SourceName", "会员", "AddTime", now, "OrderId", "1", "Source", 0, "UserId", m.memberId, "VType", 1));
            centre(m).vRecords.add(DataFlowApi.row("JiFen", 20, "Content", "核销", "SourceName", "门店", "AddTime", now, "OrderId", "2", "Source", 0, "UserId", m.memberId, "VType", 2));
        }
        VStoreDataFlowVActivity a = Robolectric.buildActivity(VStoreDataFlowVActivity.class).setup().get();
        TextView total = a.findViewById(R.id.tv_totalvnum);
        await(() -> total.getText().toString().endsWith("V"));
        assertEquals("50.0V", total.getText().toString());
        assertEquals(2, count(a.findViewById(R.id.rv_comment)));
    }

    /** G9: waiving the cooling-off period of an order. */
    @Test
    public void coolingOffIsWaived() {
        ShopState.Member m = signIn();
        synchronized (state) {
            centre(m).coolings.add(DataFlowApi.row("ProjectName", "数据流量套餐A", "ProjectDate", "2025-03-01", "OrderMixId", "M100", "Price", 1000.0, "V", 100.0, "CanApply", true));
        }
        CoolingListActivity a = Robolectric.buildActivity(CoolingListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_content);
        await(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCancelCooling).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        await(() -> Boolean.FALSE.equals(centre(m).coolings.get(0).get("CanApply")));
        assertEquals(false, centre(m).coolings.get(0).get("CanApply"));
    }

    /** G12: booking a data-flow plan makes an unpaid order and goes to payment with its price. */
    @Test
    public void bookingAPlanGoesToPayment() {
        ShopState.Member m = signIn();
        Bundle b = new Bundle();
        b.putInt("id", 1);
        DataFlowDetailsActivity a = Robolectric.buildActivity(DataFlowDetailsActivity.class, new Intent().putExtras(b)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_content);
        await(() -> count(rv) > 2);
        ((CheckBox) a.findViewById(R.id.cbAgree)).setChecked(true);
        a.doNetPostShoppingCart(null);
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectPayWayUpdateActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1000.0", pay.getStringExtra("pay_price"));
        assertEquals(pay.getStringExtra("order_id"), centre(m).planOrders.get(0).get("OrderMixId"));
    }

    /** G13: the agency picker lists the regions; a free county opens the form with it and its city. */
    @Test
    public void pickingARegionOpensTheForm() {
        signIn();
        AgentMapActivity a = Robolectric.buildActivity(AgentMapActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_region);
        await(() -> count(rv) == 9 && rv.findViewHolderForAdapterPosition(2) != null);
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent form = shadowOf(a).getNextStartedActivity();
        assertEquals(AgentMapEditActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("天河区", ((AddressBean) form.getSerializableExtra("bean")).getAgentName());
        assertEquals("广州市", ((AddressBean) form.getSerializableExtra("prent_bean")).getAgentName());
        assertEquals(Arrays.asList("广东省", "广州市", "天河区"), Arrays.asList(
                ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString(),
                ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString(),
                ((TextView) rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_name)).getText().toString()));
    }
}
