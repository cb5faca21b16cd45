// Stand-in for the Aliyun OSS bucket that the app's pictures go to (utils/OssServiceUtil). The SDK
// sends a loopback IP endpoint each request with the bucket's host as its Host header and the
// object key as the path: a PUT stores the body's bytes in ShopState.objects under the key, a GET
// answers them (404 for a missing object). The request's signature is not checked.
package com.bralavan.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URLDecoder;

public final class OssApi {

    /** The bucket's host, as the app names it (https://pics.example/). */
    static final String HOST = "pics.example";

    private OssApi() {
    }

    static void serve(ShopState state, HttpExchange ex) throws IOException {
        // the SDK writes "//<key>", which the request URI reads as an authority: take it whole
        String target = ex.getRequestURI().getRawSchemeSpecificPart().replaceFirst("\\?.*", "");
        String key = URLDecoder.decode(target.replaceFirst("^/+", ""), "UTF-8");
        byte[] out = new byte[0];
        int status = 200;
        synchronized (state) {
            if ("PUT".equals(ex.getRequestMethod()) && !key.isEmpty()) {
                state.objects.put(key, BackendServer.readAll(ex.getRequestBody()));
            } else if ("GET".equals(ex.getRequestMethod()) && state.objects.containsKey(key)) {
                out = state.objects.get(key);
                String type = URLConnection.guessContentTypeFromName(key);
                ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
            } else {
                status = "GET".equals(ex.getRequestMethod()) ? 404 : 405;
            }
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The stored bytes that a picture key or URL (any host, e.g. https://pics.example/<key>) names; null if none. */
    public static byte[] stored(ShopState state, String keyOrUrl) {
        if (keyOrUrl == null) return null;
        synchronized (state) {
            return state.objects.get(keyOrUrl.replaceFirst("^[a-z]+://[^/]+", "").replaceFirst("^/+", ""));
        }
    }
}
