/*
 * Static Glide helpers that load images into ImageViews, each picking a placeholder or error
 * drawable and a shape such as rounded corners, circle crop, center crop with rounding, or
 * original size. Most URL-taking methods treat any string without "http" as a relative path and
 * prefix it with the fixed image host. A few non-Glide helpers scale a Bitmap, read the screen
 * width, pull the first "file" entry out of a JSON thumb array, and load a Drawable from the
 * network on the calling thread.
 */
package com.bralavan.wine.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bralavan.wine.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片
 */

public class GlideUtils {

    /**
     * 设置圆角图片
     *
     * @param context
     * @param imageUrl  imgUrl
     * @param imageView
     * @param radius    圆角角度
     */
    public static void setImageWithRadius(Context context, String imageUrl, ImageView imageView, int radius) {
        // A null or empty URL loads the default mipmap with no corner transform applied.
        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(context)
                    .load(R.mipmap.ic_default)
                    .into(imageView);
        } else {
            String url = imageUrl;
            if (!imageUrl.contains("http")) {
                url = "https://pics.example//" + imageUrl;
            }
            // radius is in dp; with SizeUtils.dp2px, 8 dp on a density-3.0 screen comes to about
            // 24 px.
            RoundedCorners roundedCorners = new RoundedCorners(SizeUtils.dp2px(radius));
            // bitmapTransform makes the rounding the only transform, and no placeholder is set, so
            // the view keeps its old content while loading.
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners)
                    .error(R.mipmap.ic_default);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 设置圆角图片
     *
     * @param context
     * @param bitmap    bitmap
     * @param imageView
     * @param radius    圆角角度
     */
    public static void setImageWithRadius(Context context, Bitmap bitmap, ImageView imageView, int radius) {
        // Unlike the String overload, the bitmap is neither null-checked nor prefixed before
        // loading.
        RoundedCorners roundedCorners = new RoundedCorners(SizeUtils.dp2px(radius));
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners)
                .error(R.mipmap.ic_default);

        Glide.with(context)
                .load(bitmap)
                .apply(options)
                .into(imageView);
    }

    /**
     * 设置弧边Image
     *
     * @param context
     * @param url                   String url
     * @param view                  ImageView
     */
    public static void setCircleConnerImage(Context context, String url, ImageView view) {
        // MultiTransformation applies its parts in order, so GlideImageManager.GlideRoundTransform
        // works on the bitmap CenterCrop has already cropped; the url is loaded as given, without
        // prefixing.
        RequestOptions myOptions = new RequestOptions()
                .transform(new MultiTransformation<Bitmap>(
                        new CenterCrop(),
                                new GlideImageManager.GlideRoundTransform(context, 5, true)));

        Glide.with(context)
                .load(url)
                .apply(myOptions)
                .into(view);
    }

    /**
     * 设置Image
     *
     * @param context
     * @param url                   String url
     * @param view                  ImageView
     */
    public static void setImageRadius(Context context, String url, ImageView view) {
        // The three branches differ only in the host prefix; the non-empty branches also show the
        // default image while loading.
        if (TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(R.mipmap.ic_default)
                    .into(view);
        } else if (!url.contains("http")) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_default)
                    .error(R.mipmap.ic_default);

            Glide.with(context)
                    .load("https://pics.example//" + url)
                    .apply(options)
                    .into(view);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_default)
                    .error(R.mipmap.ic_default);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(view);
        }
    }

    /**
     * 设置圆形Image
     *
     * @param context
     * @param url                   String url
     * @param view                  ImageView
     */
    public static void setImageHeader(Context context, String url, ImageView view) {
        // circleCrop trims the image to a circle; empty input falls back to the default image
        // without cropping.
        if (TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(R.mipmap.ic_default)
                    .into(view);
        } else {
            String newUrl = url;
            if (!url.contains("http")) {
                newUrl = "https://pics.example//" + url;
            }

            RequestOptions options = new RequestOptions()
                    .circleCrop()
                    .placeholder(R.mipmap.ic_default)
                    .error(R.mipmap.ic_default);

            Glide.with(context)
                    .load(newUrl)
                    .apply(options)
                    .into(view);
        }
    }

    /**
     * 加载图片
     *
     * @param context
     * @param imageUrl              imgUrl
     * @param view
     */
    public static void setImageWithUrl(Context context, String imageUrl, ImageView view) {
        // An empty URL leaves the view untouched, so a recycled view keeps whatever image it last
        // showed.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }


        if (!imageUrl.contains("http")) {
            imageUrl = "https://pics.example//" + imageUrl;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default);

        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .into(view);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param imageUrl              imgUrl
     * @param view
     */
    public static void setImageWithUrl(Context context, String imageUrl, ImageView view, int res) {
        // res serves as the empty-URL image, the loading placeholder and the error image alike.
        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(res).into(view);
            return;
        }

        if (!imageUrl.contains("http")) {
            imageUrl = "https://pics.example//" + imageUrl;
        }
        RequestOptions options = new RequestOptions();
        // Glide's RequestOptions methods modify options itself, so these settings apply even
        // though the chain's return value is dropped; ALL caches both the source and the
        // transformed image on disk.
        options.diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(res)
                .placeholder(res);

        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .into(view);
    }

    /**
     * 设置 官方等级的Image
     *
     * @param context               Context
     * @param url                   String url
     * @param view                  ImageView
     */
    public static void setLevelWithUrl(Context context, String url, ImageView view) {
        // SIZE_ORIGINAL loads at the image's own pixel size instead of fitting the view; the url
        // gets no prefix or empty check.
        RequestOptions options = new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * 设置 底部tab的Image
     *
     * @param context   Context
     * @param url       String url
     * @param imageView ImageView
     * @param res       int res
     */
    public static void setChinTabWithUrl(Context context, String url, ImageView imageView, int res) {
        // Same original-size load as setLevelWithUrl, with res shown while loading and on error.
        RequestOptions options = new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .error(res)
                .placeholder(res);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 获取屏幕宽度
     *
     * @param context Context
     * @return int
     */
    public static int getScreenWidth(Context context) {
        // Reads the default display's metrics; widthPixels reflects the current orientation.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Scales the whole bitmap to the target size, e.g. 200x100 to 100x100 gives scale factors 0.5
     * and 1.0; the final true argument enables filtering for smoother results.
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param resId
     * @param view
     */
    public static void setImageWithUrl(Context context, int resId, ImageView view) {
        // Loads a resource id directly, with no placeholder, error image or transform.
        Glide.with(context)
                .load(resId)
                .into(view);
    }

    public static String getThumb(String thumb) {
        try {

            JSONArray jsonArray = new JSONArray(thumb);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            String file = jsonObject.getString("file");
            if (!file.contains("http")) {
                file = "https://pics.example//" + file;
            }
            return file;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return thumb;
    }

    /**
     * Blocks on the calling thread; returns null if opening or reading fails with an IOException,
     * or if the stream cannot be decoded, and try-with-resources closes the stream either way.
     */
    public static Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        try (InputStream in = new URL(imageUrl).openStream()) {
            drawable = Drawable.createFromStream(in, "image.jpg");
        } catch (IOException e) {
            Log.d("test", e.getMessage());
        }
        if (drawable == null) {
            Log.d("test", "null drawable");
        } else {
            Log.d("test", "not null drawable");
        }

        return drawable;
    }
}
