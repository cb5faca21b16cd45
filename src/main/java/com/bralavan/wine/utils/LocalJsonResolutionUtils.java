/*
 * Reads a bundled asset into a string and turns JSON text into an object with Gson. getJson
 * returns an empty string instead of throwing when the asset is missing or cannot be read, and it
 * logs the error.
 */
package com.bralavan.wine.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads JSON files shipped in assets.
 */
public class LocalJsonResolutionUtils {

    /**
     * The whole asset as UTF-8 text, or "" when it can't be read.
     */
    public static String getJson(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // The loop copies 4096-byte chunks until read returns -1 at end of stream, so the
            // asset does not need a known length.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded once, after all of them are collected, so a multi-byte UTF-8
            // character split across two chunks is not broken.
            return out.toString("UTF-8");
        } catch (IOException e) {
            DkLogUtils.e("LocalJsonResolutionUtils", e);
            return "";
        }
    }

    public static <T> T JsonToObject(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
