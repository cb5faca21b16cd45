/*
 * Holds a Glide BitmapTransformation that rounds image corners with a radius fixed in pixels at
 * construction. The cache key, equals and hashCode all include that radius, so Glide caches one
 * result per radius and treats two instances with the same radius as the same transformation.
 */
package com.bralavan.wine.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformations used by GlideUtils.
 */
public class GlideImageManager {

    /**
     * Rounds the corners of the loaded image.
     */
    public static class GlideRoundTransform extends BitmapTransformation {
        private static final String ID = "com.bralavan.wine.utils.glide.GlideRoundTransform";
        private final int radius;

        /**
         * @param radius the corner radius, in dp when inDp is true, else in pixels
         */
        public GlideRoundTransform(Context context, int radius, boolean inDp) {
            // Example: 4 dp on a screen of density 3.0 becomes Math.round(12.0) = 12 px. With inDp
            // false the value is used as pixels unchanged.
            this.radius = inDp ? Math.round(radius * context.getResources().getDisplayMetrics().density) : radius;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // outWidth and outHeight are not used, so the bitmap keeps its size and only its
            // corners are clipped.
            return TransformationUtils.roundedCorners(pool, toTransform, radius);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The disk cache key is the class ID followed by the pixel radius, such as the ID plus
            // "12". Adding a field without adding it here, in equals and in hashCode would let
            // Glide reuse a cached result made with other settings.
            messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return ID.hashCode() + radius;
        }
    }
}
