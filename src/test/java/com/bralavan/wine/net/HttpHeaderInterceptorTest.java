/*
 * Checks how HttpHeaderInterceptor rewrites each request. A Header_Extend value picks another
 * BuildConfig base URL and the tag header itself is removed. The "token" value is always sent, and
 * the "token_bralavan" value goes out as vUserBaseInfo only on tagged requests. Each test sends
 * through a client whose second interceptor records the rewritten request and answers 200 itself,
 * so no network is used.
 */
package com.bralavan.wine.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bralavan.wine.BuildConfig;
import com.bralavan.wine.utils.DkSPUtils;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The routing rules of the interceptor that every request goes through. */
@RunWith(RobolectricTestRunner.class)
public class HttpHeaderInterceptorTest {

    @Before
    public void logIn() {
        // Both keys are filled before every test, so a missing header means the interceptor left
        // it out, not that nothing was stored.
        DkSPUtils.saveString("token", "app-token");
        DkSPUtils.saveString("token_bralavan", "shop-token");
    }

    /** Sends the request through the interceptor and returns what reached the network. */
    private static Request send(Request.Builder request) throws IOException {
        // The recording lambda can only capture effectively final locals, so the seen request is
        // passed out through an AtomicReference.
        AtomicReference<Request> seen = new AtomicReference<>();
        // Interceptors run in the order they are added, so the recorder sees the request after
        // HttpHeaderInterceptor has changed it. Because the recorder builds its own response
        // instead of calling chain.proceed, the chain stops there.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HttpHeaderInterceptor())
                .addInterceptor(chain -> {
                    seen.set(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "{}")).build();
                })
                .build();
        // execute() runs the chain on this thread, so seen is already set when it returns; close()
        // releases the response body.
        client.newCall(request.build()).execute().close();
        return seen.get();
    }

    @Test
    public void taggedRequestGoesToItsHostWithBothTokens() throws IOException {
        Request sent = send(new Request.Builder().url(BuildConfig.HOST_URL + "/v1/myEnsure/ensure/count?a=1")
                .header(HttpHeaderInterceptor.Header_Extend, "uniapi"));
        // Only the HOST_URL prefix is swapped, here for HOST_URL_APPAPI; the path and the query
        // "a=1" pass through unchanged.
        assertEquals(BuildConfig.HOST_URL_APPAPI + "/v1/myEnsure/ensure/count?a=1", sent.url().toString());
        assertNull(sent.header(HttpHeaderInterceptor.Header_Extend));
        assertEquals("app-token", sent.header("token"));
        assertEquals("shop-token", sent.header("vUserBaseInfo"));

        Request pay = send(new Request.Builder().url(BuildConfig.HOST_URL + "/api/pay")
                .header(HttpHeaderInterceptor.Header_Extend, "PayApi"));
        assertEquals(BuildConfig.HOST_URL_PAYAPI + "/api/pay", pay.url().toString());
    }

    @Test
    public void untaggedOrUnknownTagKeepsTheAddress() throws IOException {
        // With no tag the address stays the same and only the app token is added.
        Request plain = send(new Request.Builder().url(BuildConfig.HOST_URL + "/v1/login/password"));
        assertEquals(BuildConfig.HOST_URL + "/v1/login/password", plain.url().toString());
        assertEquals("app-token", plain.header("token"));
        assertNull(plain.header("vUserBaseInfo"));

        // An unrecognised tag value keeps the address but still adds vUserBaseInfo, so the second
        // token depends on the tag being present, not on its value being known.
        Request unknown = send(new Request.Builder().url(BuildConfig.HOST_URL + "/v1/x")
                .header(HttpHeaderInterceptor.Header_Extend, "other"));
        assertEquals(BuildConfig.HOST_URL + "/v1/x", unknown.url().toString());
        assertEquals("shop-token", unknown.header("vUserBaseInfo"));
    }
}
