package com.bralavan.wine;

import com.bralavan.backend.BackendServer;
import com.bralavan.wine.net.RetrofitHelper;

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
}
