/*
 * Robolectric test that starts the local backend server and resolves the launcher activity from
 * the package manager. It then builds MainActivity through its full lifecycle with that intent.
 * Next, it taps each of the five bottom-bar tabs in turn and lets the main looper settle. Each
 * tab's window is rendered at 1080×1920 px and saved as a PNG.
 */
package com.bralavan.wine.launch;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.ui.main.MainActivity;
import com.bralavan.wine.view.bottombar.BottomBarLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as Android would, under Robolectric (its host): the backend stand-in on
 * loopback, then the activity that answers the launcher intent. It writes a screenshot of each of
 * the five tabs to target/screenshots. Run it with the command in the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Starting the server first also sets the system property RetrofitHelper reads, so the
        // app's requests go to it.
        System.out.println("backend stand-in at " + TestBackend.get().url());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // The resolved component becomes the intent's class name, as a real launch would carry it.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // The output folder comes from the screenshots system property, defaulting to
        // target/screenshots.
        File dir = new File(System.getProperty("screenshots", "target/screenshots"));
        dir.mkdirs();
        BottomBarLayout bar = activity.findViewById(R.id.mBottomBarLayout);
        for (int tab = 0; tab < 5; tab++) {
            bar.getBottomItem(tab).performClick();
            // About 0.5 s of wall clock, with the looper drained at each step, so answers posted
            // to the main thread from background work get handled.
            for (int i = 0; i < 25; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View root = activity.getWindow().getDecorView();
            // The window is measured and laid out explicitly at 1080×1920 px, since no real
            // display drives layout here.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(dir, "tab-" + tab + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect on it.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot " + file.getAbsolutePath());
        }
    }
}
