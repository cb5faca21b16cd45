/*
 * Drives AddressListActivity and AddressEditActivity under Robolectric against the test backend
 * and checks the results in ShopState. The first test adds an address through the editor and its
 * region dialog, checks the stored fields, makes the address the default, deletes it through a
 * confirmation dialog fragment, and expects one AddressDeleteBus event carrying its id. The second
 * test shows that each missing or malformed field is stopped with a toast before anything is sent.
 * Every activity opened is recorded so that @After can destroy those still alive, and the test is
 * unregistered from EventBus there.
 */
package com.bralavan.wine.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.bralavan.wine.TestBackend.await;
import static com.bralavan.wine.TestBackend.idle;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bralavan.backend.BackendServer;
import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.bean.AddressDeleteBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Addresses against the stand-in: the editor with its region picker, the list, default and delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private final BackendServer server = TestBackend.get();
    private final ShopState state = server.state();
    /**
     * Every controller created by open() is kept here so close() can tear down whatever a test
     * left running.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private final List<AddressDeleteBus> deleted = new ArrayList<>();

    @After
    public void close() {
        // Only activities that are not yet destroyed are torn down, because the first test
        // destroys its editor itself.
        for (ActivityController<?> c : opened) if (!c.get().isDestroyed()) c.pause().stop().destroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onDeleted(AddressDeleteBus bus) {
        deleted.add(bus);
    }

    @Test
    public void addedAddressIsListedMadeDefaultAndDeleted() {
        ShopState.Member m = signIn();
        // Registration comes before the list opens, so the event posted when the address is
        // deleted is captured.
        EventBus.getDefault().register(this);
        AddressListActivity list = open(Robolectric.buildActivity(AddressListActivity.class));
        list.findViewById(R.id.tv_add).performClick();
        ActivityController<AddressEditActivity> edit =
                Robolectric.buildActivity(AddressEditActivity.class, shadowOf(list).getNextStartedActivity());
        AddressEditActivity e = open(edit);
        fill(e, "王五", "13912345678", "1号楼101");
        pickRegion(e, "北京", "北京市", "东城区");
        assertEquals("北京市东城区", text(e, R.id.tv_address_area));
        confirm(e);
        // Saving replies asynchronously; await keeps polling until the editor finishes after the
        // server has answered.
        await(e::isFinishing);
        edit.pause().stop().destroy();

        ShopState.Address a = state.addresses(m.memberId).get(0);
        assertEquals("王五", a.realName);
        assertEquals(110000, a.areaId1);
        assertEquals(110101, a.areaId);
        assertEquals("北京市东城区", a.areaInfo);
        // A new address is stored as not default; it only becomes default through the list below.
        assertEquals(0, a.isDefault);

        // The list reloads once the editor has closed, so the row is polled until it appears among
        // the RecyclerView's children.
        await(() -> row(list, "王五") != null);
        // The row's address line is the area text and the detail joined by one space.
        assertEquals("北京市东城区 1号楼101", ((TextView) row(list, "王五").findViewById(R.id.tv_adress)).getText().toString());
        // The sv view in the row sets this address as the default; the server flag is polled until
        // it changes from 0 to 1.
        row(list, "王五").findViewById(R.id.sv).performClick();
        await(() -> state.addresses(m.memberId).get(0).isDefault == 1);

        row(list, "王五").findViewById(R.id.tv_delete).performClick();
        // found by its tag: the reload after the default change may show a loading dialog after it
        await(() -> list.getFragmentManager().findFragmentByTag("FlowerTipDialog") != null);
        ((android.app.DialogFragment) list.getFragmentManager().findFragmentByTag("FlowerTipDialog"))
                .getDialog().findViewById(R.id.tv_right).performClick();
        // The deletion is checked in three places, in this order: the server state, the list row,
        // and the EventBus event.
        await(() -> state.addresses(m.memberId).isEmpty());
        await(() -> row(list, "王五") == null);
        await(() -> !deleted.isEmpty());
        assertEquals(1, deleted.size());
        assertEquals(a.addressId, deleted.get(0).addressListEntity.addressId);
    }

    @Test
    public void editorRejectsMissingOrWrongFieldsBeforeSending() {
        ShopState.Member m = signIn();
        // Built without an intent, so the editor starts blank, as it does for a new address.
        AddressEditActivity e = open(Robolectric.buildActivity(AddressEditActivity.class));

        // Each confirm stops at the first field that fails and toasts for that field, so the
        // fields are filled in one at a time, in order.
        confirm(e);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        fill(e, "赵六", "", "");
        confirm(e);
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        fill(e, "赵六", "12345678901", "");
        confirm(e);
        // a malformed phone stops the check there, without a toast of its own: it never reaches the area
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        fill(e, "赵六", "13912345678", "");
        confirm(e);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        pickRegion(e, "广东省", "深圳市", "南山区");
        assertEquals("广东省深圳市南山区", text(e, R.id.tv_address_area));
        // the hint text typed as the detail counts as empty, like the other fields' hints
        fill(e, "赵六", "13912345678", "详细地址、入街道、楼牌号等");
        confirm(e);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        // Running the looper lets any queued save work happen; the editor is still open and no
        // address exists, so none of the rejected attempts reached the server.
        idle();
        assertFalse(e.isFinishing());
        assertTrue(state.addresses(m.memberId).isEmpty());
    }

    private static ShopState.Member signIn() {
        // Both tests sign in with the same arguments; the returned member's memberId is the key
        // for state.addresses.
        return TestBackend.signIn("136", 0);
    }

    private <T extends android.app.Activity> T open(ActivityController<T> c) {
        opened.add(c);
        // setup() takes the activity through create, start and resume, so its views and first
        // loads have begun when it is returned.
        return c.setup().get();
    }

    private static void fill(AddressEditActivity e, String name, String phone, String detail) {
        ((EditText) e.findViewById(R.id.et_name)).setText(name);
        ((EditText) e.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) e.findViewById(R.id.et_address_detail)).setText(detail);
    }

    /** Opens the picker from the area field and taps one name per level, as each level arrives. */
    private static void pickRegion(AddressEditActivity e, String... names) {
        // The area field opens the region dialog, which is then taken as the most recent dialog.
        e.findViewById(R.id.tv_address_area).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView lv = dialog.findViewById(R.id.lv_address_list);
        for (String name : names) {
            // Each level's names arrive asynchronously, so the picker waits for the name before
            // tapping it; the position is also passed as the item id.
            await(() -> position(lv, name) >= 0);
            int p = position(lv, name);
            lv.performItemClick(null, p, p);
        }
        // The dialog closes on its own after the last level, which is when the area text has been
        // filled in.
        await(() -> !dialog.isShowing());
    }

    /** Taps save; the tap listener is debounced until the main looper runs again. */
    private static void confirm(AddressEditActivity e) {
        e.findViewById(R.id.tv_confirm).performClick();
        // idle() runs the main looper, so the debounced listener's queued work and any toast
        // happen before the caller asserts.
        idle();
    }

    private static int position(ListView lv, String name) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Each item view is built from the adapter with getView rather than read from laid-out
            // children, so items that are not on screen are found too; -1 means the name is not
            // listed.
            if (name.equals(((TextView) lv.getAdapter().getView(i, null, lv)).getText().toString())) return i;
        }
        return -1;
    }

    private static String text(AddressEditActivity e, int id) {
        return ((TextView) e.findViewById(id)).getText().toString();
    }

    /** The address row showing this name, or null. */
    private static View row(AddressListActivity list, String name) {
        ViewGroup rv = list.findViewById(R.id.recyclerView);
        // Only the children currently attached to the RecyclerView are searched, and the first
        // child whose tv_name matches is returned.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (tv != null && name.equals(tv.getText().toString())) return rv.getChildAt(i);
        }
        return null;
    }
}
