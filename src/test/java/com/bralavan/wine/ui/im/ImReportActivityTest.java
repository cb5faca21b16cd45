package com.bralavan.wine.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.bralavan.wine.TestBackend.idle;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImReportActivityTest {

    @Before
    public void afresh() {
        TestBackend.get(); // turns ButterKnife's click guard back on
        TestBackend.allowToasts();
    }

    /**
     * Reporting the user of a chat, opened as the chat's report sheet opens it: an empty reason is
     * refused; with "add to blacklist" the screen waits for the IM SDK (not signed in here, so it
     * stays open); without it the report is submitted and the screen closes.
     */
    @Test
    public void reportNeedsAReasonAndBlacklistWaitsForTheImSdk() {
        ChatInfo chat = new ChatInfo();
        chat.setId("10002");
        chat.setChatName("酒庄旗舰店");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ImReportActivity.startThis(from, chat);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ImReportActivity report = Robolectric.buildActivity(ImReportActivity.class, intent).setup().get();
        assertEquals("@酒庄旗舰店", ((TextView) report.findViewById(R.id.tvContent)).getText().toString());

        submit(report);
        assertEquals("请输入投诉理由说明", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());

        ((EditText) report.findViewById(R.id.etInput)).setText("发送虚假广告");
        CheckBox blacklist = report.findViewById(R.id.cbAddBlackList);
        blacklist.setChecked(true);
        submit(report);
        assertFalse(report.isFinishing());

        blacklist.setChecked(false);
        submit(report);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }

    private static void submit(ImReportActivity report) {
        report.findViewById(R.id.button5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
