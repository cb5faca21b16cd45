/*
 * Fetches a url with one shared OkHttpClient and streams the body to a file, reporting through
 * OnDownloadListener. download builds the request synchronously, so a malformed url fails at once
 * on the caller's thread. Otherwise the call is queued, and every later callback comes from
 * OkHttp's callback thread.
 */
package com.bralavan.wine.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file (a PDF, an image) to a local path. The listener is called on OkHttp's worker
 * thread.
 */
public class DownloadPDFUtil {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        /**
         * @param progress 0-100
         */
        void onDownloading(int progress);

        void onDownloadFailed(String msg);
    }

    public static void download(String url, String savePath, OnDownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            // Request.Builder.url throws IllegalArgumentException for a url it cannot parse, and
            // this is the only failure reported on the caller's thread.
            listener.onDownloadFailed("invalid url: " + url);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the early return for
                // a status outside 2xx.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        listener.onDownloadFailed("HTTP " + response.code());
                        return;
                    }
                    // contentLength is -1 when the size is unknown, and then no progress is
                    // reported.
                    long total = body.contentLength();
                    long done = 0;
                    File file = new File(savePath);
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                // Progress is the percentage of bytes written so far; for example,
                                // 4096 of 16384 bytes gives 25. It is reported after every buffer,
                                // so the same value can repeat.
                                listener.onDownloading((int) (done * 100 / total));
                            }
                        }
                    }
                    listener.onDownloadSuccess(file.getPath());
                } catch (IOException e) {
                    listener.onDownloadFailed(e.toString());
                }
            }
        });
    }
}
