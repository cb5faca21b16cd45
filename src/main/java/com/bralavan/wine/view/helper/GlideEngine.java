/*
 * Glide-backed image loader, shared as one lazily created instance. It serves PictureSelector's
 * ImageEngine calls for previews, folder covers and grid thumbnails. It also adds placeholder and
 * rounded-corner variants for app pages. Each call starts its own Glide request bound to the given
 * Context. Only the preview call takes a callback: it shows loading before the request and hides
 * it on both success and failure.
 */
package com.bralavan.wine.view.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Glide 图片加载引擎: 供 PictureSelector 使用, 也用于页面内直接加载网络/本地图片。
 */
public class GlideEngine implements ImageEngine {

    /**
     * Set once by createGlideEngine and reused for every later call.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Double-checked creation: the unlocked check skips the lock once the instance exists, and the
     * locked check keeps two threads from both creating one.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 带占位图加载
     */
    public void loadImage(@NonNull Context context, String url, int placeholderResId, @NonNull ImageView imageView) {
        // The same resource serves as the placeholder while loading and as the error image when
        // loading fails.
        Glide.with(context).load(url).placeholder(placeholderResId).error(placeholderResId).into(imageView);
    }

    /**
     * 预览页: 长图交给 SubsamplingScaleImageView 分块显示, 普通图显示在 imageView 中。
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        if (callback != null) {
            callback.onShowLoading();
        }
        // The image is loaded as a Bitmap so its width and height can be measured before choosing
        // which view shows it.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // An image counts as long only when a long view exists, so a null longImageView
                // always falls back to imageView.
                boolean longImg = longImageView != null
                        && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                if (longImageView != null) {
                    longImageView.setVisibility(longImg ? View.VISIBLE : View.GONE);
                }
                // Exactly one of the two views is left visible.
                imageView.setVisibility(longImg ? View.GONE : View.VISIBLE);
                if (longImg) {
                    // longImg is true only when longImageView is non-null, so this dereference is
                    // reached only with a view.
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Failure only hides the loading indicator; neither view is changed.
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder covers are decoded at 180×180 px, center-cropped, then rounded with an 8 px
        // radius that is not scaled by density.
        Glide.with(context).asBitmap().load(url).override(180, 180)
                .transform(new CenterCrop(), new RoundedCorners(8)).into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid thumbnails are decoded at 200×200 px and center-cropped.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    /**
     * 圆角图片, radius 单位 dp
     */
    public void loadRoundImage(@NonNull Context context, String url, int radius, @NonNull ImageView imageView) {
        // The radius is converted from dp to pixels; CenterCrop runs first, so the corners round
        // the already cropped image.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(dp(context, radius)))
                .into(imageView);
    }

    public void loadRoundImage(@NonNull Context context, String url, int radius, int placeholderResId,
                               @NonNull ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholderResId).error(placeholderResId)
                .transform(new CenterCrop(), new RoundedCorners(dp(context, radius))).into(imageView);
    }

    /**
     * Converts dp to px, truncates, and never goes below 1. For example, radius 4 at density 2.75
     * gives 11, and radius 0 gives 1, so the corner radius stays positive.
     */
    private static int dp(Context context, int value) {
        return Math.max(1, (int) (value * context.getResources().getDisplayMetrics().density));
    }
}
