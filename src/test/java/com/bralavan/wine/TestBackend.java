package com.bralavan.wine;

import com.bralavan.backend.BackendServer;
import com.bralavan.wine.net.RetrofitHelper;

/** Starts the backend stand-in once for the test run and points the app's hosts at it. */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer get() {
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
