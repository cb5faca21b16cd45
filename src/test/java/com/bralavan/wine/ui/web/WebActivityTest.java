/*
 * Checks the product web page: which URL WebActivity loads for each way of starting it, and how
 * the app answers the page's DSBridge calls. The start helpers are called on a bare host activity;
 * open() builds WebActivity from the intent that was started, and web() reaches the DWebView
 * inside its WebFragment. pageCalls invokes the bridge object registered as "_dsbridge" as the
 * page's script would, then idles the main looper so the app's answer, usually a started activity,
 * can be read.
 */
package com.bralavan.wine.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bralavan.wine.R;
import com.bralavan.wine.ui.cart.ShopCartActivity;
import com.bralavan.wine.ui.login.LoginActivity;
import com.bralavan.wine.ui.ordercommit.OrderConfirmActivity;
import com.bralavan.wine.utils.DkSPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wendu.dsbridge.DWebView;

/** The product page: the H5 url the app builds, and the page's calls through the DSBridge. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * A bare activity as the starting point, so the intent each start helper sends can be captured
     * from it.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /** Opens the page that the call started from host, as the app would. */
    private WebActivity open() {
        return Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static DWebView web(WebActivity page) {
        // The web view belongs to the WebFragment placed in R.id.content.
        return ((WebFragment) page.getSupportFragmentManager().findFragmentById(R.id.content)).mWebView;
    }

    /** What the page's window._dsbridge.call(method, JSON.stringify(arg)) hands to the app. */
    private static void pageCalls(WebActivity page, String method, String argJson) {
        ((DWebView.Bridge) shadowOf(web(page)).getJavascriptInterface("_dsbridge")).call(method, argJson, null);
        // Bridge calls may post their work, so the looper is idled before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Null when nothing was started; each call also consumes the started intent.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void productPageBuysOpensTheCartAndSignsIn() {
        // An empty token leaves "token=" with no value at the end of the URL.
        DkSPUtils.saveString("token", "");
        WebActivity.startCommonIdThis(host, "101");
        WebActivity page = open();
        assertEquals("http://h5.test.example/product_detail?commonId=101&token=", shadowOf(web(page)).getLastLoadedUrl());

        // The cart call takes no argument, so the page sends the JSON literal null.
        pageCalls(page, "goToShoppingCart", "null");
        assertEquals(ShopCartActivity.class.getName(), started(page));

        // buyData is itself a JSON string nested in the argument; the app passes it on unescaped.
        pageCalls(page, "buy", "{\"buyData\":\"{\\\"goodsId\\\":101,\\\"buyNum\\\":2}\"}");
        Intent buy = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), buy.getComponent().getClassName());
        // The inner JSON reaches the order screen as the "key_buy_data" extra.
        assertEquals("{\"goodsId\":101,\"buyNum\":2}", buy.getStringExtra("key_buy_data"));

        // logged out, the page asks the app to sign in: the login screen replaces the page
        pageCalls(page, "login", "null");
        assertEquals(LoginActivity.class.getName(), started(page));
        // The page finishes itself after starting the login screen.
        assertTrue(page.isFinishing());
    }

    @Test
    public void pathsLoadFromTheH5HostAndFullUrlsAsGiven() {
        DkSPUtils.saveString("token", "tk1");
        WebActivity.startCommonIdThis(host, 103, 1001);
        // The invite id is appended after the token.
        assertEquals("http://h5.test.example/product_detail?commonId=103&token=tk1&inviteId=1001", shadowOf(web(open())).getLastLoadedUrl());

        WebActivity.startUrlThis(host, "/package?&token=tk1");
        // A path is prefixed with the H5 host.
        assertEquals("http://h5.test.example/package?&token=tk1", shadowOf(web(open())).getLastLoadedUrl());

        WebActivity.startUrlThis(host, "http://resource.app.example/xieyi/hetong.html", true);
        // With the extra flag a full URL is loaded as given, with no token added.
        assertEquals("http://resource.app.example/xieyi/hetong.html", shadowOf(web(open())).getLastLoadedUrl());
    }
}
