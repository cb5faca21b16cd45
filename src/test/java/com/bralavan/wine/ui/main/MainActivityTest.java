package com.bralavan.wine.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.ui.cart.ShopCartFragment;
import com.bralavan.wine.ui.main.category.CateGoryFragment;
import com.bralavan.wine.ui.main.featuredarticles.activity.ArticlesWebActivity;
import com.bralavan.wine.ui.main.home.HomeFragmentUpdate;
import com.bralavan.wine.ui.main.mine.MineFragment;
import com.bralavan.wine.utils.DkAcManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The launcher: its five tabs, a wine:// link, the back-press rule and KEY_SELECT_TAB. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    { TestBackend.get(); }

    /** Resolves the launcher intent the way Android does and starts what it names. */
    static ActivityController<MainActivity> launch() {
        // Limiting the query to this app's package means exactly one launcher entry must match,
        // and it must be MainActivity.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        assertEquals(1, found.size());
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);
        intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        // setup creates, starts and resumes the activity; idling afterwards lets posted fragment
        // transactions finish.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static void tapTab(MainActivity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.mBottomBarLayout)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Class<?> shownTab(MainActivity activity) {
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments in flContent are counted, so other fragments the activity holds do
            // not affect the result.
            if (f.getId() == R.id.flContent && !f.isHidden()) shown.add(f.getClass());
        }
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    @Test
    public void launcherOpensEachTabFromTheBottomBar() {
        MainActivity activity = launch().get();
        assertEquals(HomeFragmentUpdate.class, shownTab(activity));
        Class<?>[] tabs = {CateGoryFragment.class, SimpleFragment.class, ShopCartFragment.class, MineFragment.class, HomeFragmentUpdate.class};
        // tabs[i] is the fragment expected after tapping order[i]; for example, i=2 taps index 3
        // and expects ShopCartFragment, and the final tap on 0 checks that home shows again after
        // it was left.
        int[] order = {1, 2, 3, 4, 0};
        for (int i = 0; i < order.length; i++) {
            tapTab(activity, order[i]);
            assertEquals(tabs[i], shownTab(activity));
        }
    }

    @Test
    public void wineLinkIsRoutedToItsScreen() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("wine://share-article?categoryId=2&articleId=7"));
        // The link arrives as the starting intent, and the routed screen is already recorded after
        // setup with no looper idle.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, view).setup().get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticlesWebActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainActivity activity = launch().get();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // ToastUtils shows its own view holding the text as android.R.id.message
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        // The first back press only shows the press-again toast and keeps the activity open.
        assertEquals("再按一次退出APP", toast.getText().toString());
        assertFalse(activity.isFinishing());
        // The second press follows at once, well inside the two-second window, with no looper time
        // passing in between.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Re-created by the system (as on rotation), the launcher holds its five tabs once and shows one. */
    @Test
    public void recreatedLauncherHoldsEachTabOnce() {
        ActivityController<MainActivity> controller = launch();
        // Recreation restores the saved fragments; counting those in flContent catches any extra
        // set of five added on top of them.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeFragmentUpdate.class, shownTab(controller.get()));
        assertEquals(5, controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.flContent).count());
    }

    /** A closed launcher leaves no network receiver behind, and the open screens no longer hold it. */
    @Test
    public void closedLauncherLetsGoOfItsReceiverAndItsPlace() {
        ActivityController<MainActivity> controller = launch();
        // The receiver is captured before destroy so it can be matched by identity among the
        // application's registered receivers.
        Object receiver = controller.get().getNetBroadcastReceiver();
        controller.pause().stop().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver == receiver));
        // After destroy, DkAcManager must no longer return a MainActivity.
        assertNull(DkAcManager.getInstance().getActivity(MainActivity.class));
    }

    @Test
    public void keySelectTabSelectsThatTab() {
        ActivityController<MainActivity> controller = launch();
        // Leaving home first makes the selection observable: the new intent carries KEY_SELECT_TAB
        // 0 and must bring home back.
        tapTab(controller.get(), 1);
        controller.newIntent(new Intent(controller.get(), MainActivity.class).putExtra(MainActivity.KEY_SELECT_TAB, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeFragmentUpdate.class, shownTab(controller.get()));
    }
}
