/*
 * Checks with Robolectric that each dialog in the list, once shown on a running activity, can be
 * found by its tag, and that it is gone after the activity is re-created. One activity controller
 * is shared by the whole loop. Each dialog is built from the current activity, shown under its
 * simple class name, and looked up again after the re-creation.
 */
package com.bralavan.wine.view.dialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static com.bralavan.wine.TestBackend.idle;

import android.app.DialogFragment;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvera.dialoglib.CommonConfirmDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The dialogs the app builds with callbacks or Contexts, when the system re-creates their screen. */
@RunWith(RobolectricTestRunner.class)
public class RecreatedDialogsTest {

    @Test
    public void aDialogShownWhenTheScreenIsRecreatedClosesItself() {
        // setup() takes the activity through create, start and resume, so the dialogs can be shown
        // on it.
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // each built with what its screen gives it, and shown on the activity's fragment manager as there
        List<Function<AppCompatActivity, DialogFragment>> dialogs = Arrays.asList(
                a -> new ShopCartDialog("确定删除选中的商品吗", "提示", null),
                a -> new FlowerTipDialog("是否收到该商品", "收货提醒", null),
                a -> new DelayReceiveDialog("2026-01-11 10:00:00", "确认延长收货？", null),
                a -> new NormalTipDialog("你确定删除该地址吗", "删除地址", null),
                a -> new RefundTipDialog("您确认要取消退款吗", "取消退款", null),
                a -> new AgentDataDialog("套餐明细", a, new ArrayList<>()),
                a -> new CommonConfirmDialog("提示", "当前未实名认证，请先认证", "取消", "去认证", null),
                a -> new OrderRefundDialog(new ArrayList<>(), reason -> { }),
                a -> new CommitResultDialog(a, "请耐心等待审核结果", () -> { }),
                a -> new FullSubDialog(new ArrayList<>(), "促销", a),
                a -> new SelectBankCardDialog(a, null, new ArrayList<>(), -1),
                a -> new BottomListDialog(a, position -> { }, Arrays.asList("拍照", "从相册选择")),
                a -> new ConfirmReceiveDialog("1"));
        // Each pass works on the activity left by the previous pass's recreate, so c.get() is read
        // again for every dialog rather than kept.
        for (Function<AppCompatActivity, DialogFragment> make : dialogs) {
            DialogFragment dialog = make.apply(c.get());
            // Each class appears only once in the list, so a tag such as "ShopCartDialog" can't
            // match a dialog left over from an earlier pass.
            String tag = dialog.getClass().getSimpleName();
            // These are android.app.DialogFragment instances, so they go on the framework fragment
            // manager, not the support one.
            dialog.show(c.get().getFragmentManager(), tag);
            idle();
            // The tag is the assertion message, so a failure names the dialog.
            assertNotNull(tag, c.get().getFragmentManager().findFragmentByTag(tag));
            // recreate() replaces the activity, so c.get() returns a new instance whose fragment
            // manager is rebuilt from saved state.
            c.recreate();
            idle();
            // Null means the dialog was not restored onto the new activity.
            assertNull(tag, c.get().getFragmentManager().findFragmentByTag(tag));
        }
    }
}
