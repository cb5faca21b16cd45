package com.bralavan.wine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralavan.backend.BackendServer;
import com.bralavan.backend.ShopState;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in once for the test run and points the app's hosts at it. Each call
 * also turns ButterKnife's click guard back on: it is a static flag that a test ending before the
 * main looper runs leaves off, which would swallow the next test's clicks.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer get() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(RetrofitHelper.BACKEND_PROPERTY, server.url());
        }
        return server;
    }

    /** A new member (phone prefix + unique digits) whose token the app holds, as after a login. */
    public static ShopState.Member signIn(String phonePrefix, int inviteId) {
        ShopState state = get().state();
        ShopState.Member m = state.addMember(String.format("%s%08d", phonePrefix, System.nanoTime() % 100000000), "pw123456", inviteId);
        DkSPUtils.saveString("token", state.login(m));
        DkSPUtils.saveString("member_name", m.memberName);
        allowToasts();
        return m;
    }

    /** Gives the member a default delivery address, as the address screen leaves one. */
    public static void defaultAddress(ShopState.Member m) {
        ShopState.Address a = new ShopState.Address();
        a.addressId = 900000 + m.memberId;
        a.memberId = m.memberId;
        a.realName = "张三";
        a.mobPhone = m.mobile;
        a.areaInfo = "北京市东城区";
        a.address = "1号楼";
        a.isDefault = 1;
        get().state().addresses.add(a);
    }

    /** DkToastUtils drops every toast for 2 s after the last one: take that as past. */
    public static void allowToasts() {
        try {
            java.lang.reflect.Field last = DkToastUtils.class.getDeclaredField("lastToastTime");
            last.setAccessible(true);
            last.setLong(null, 1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what the main looper holds (network answers, ButterKnife's re-armed click guard). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks done once a step (so a check that consumes what it finds holds), up to about 5 s. */
    public static void await(BooleanSupplier done) {
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 250 && !ok; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle();
            ok = done.getAsBoolean();
        }
        assertTrue("timed out", ok);
    }

    /** A tap once ClickUtil's 500 ms guard (on the wall clock) and ButterKnife's debounce (on the main looper) have passed. */
    public static void clickLater(View v) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(510));
        v.performClick();
        idle();
    }

    /** Taps the image view and answers the gallery it opens with a picked picture, then lets it upload. */
    public static void pickImage(Activity a, View image) throws Exception {
        File f = File.createTempFile("pick", ".jpg");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        pickImage(a, image, f);
    }

    /** The same with the picked file given, which may be one that cannot be read. */
    public static void pickImage(Activity a, View image, File f) throws Exception {
        Thread.sleep(810); // the gallery opens at most once in 800 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(810));
        image.performClick();
        Intent gallery = shadowOf(a).getNextStartedActivity();
        LocalMedia media = new LocalMedia();
        media.setPath(f.getPath());
        media.setCutPath(f.getPath());
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** The first view under root whose text is text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Asserts that the address a pdf.js viewer page opens (viewer.html?file=address) answers a PDF. */
    public static void assertServesPdf(String viewerUrl) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Uri.parse(viewerUrl).getQueryParameter("file")).openConnection();
            assertEquals(200, c.getResponseCode());
            assertEquals("application/pdf", c.getContentType());
            try (InputStream in = c.getInputStream()) {
                assertEquals("%PDF-", new String(in.readNBytes(5), StandardCharsets.US_ASCII));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
