package com.bralavan.wine.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.previewlibrary.GPreviewBuilder;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.bralavan.wine.R;
import com.bralavan.wine.base.CertificationCircleFragment;
import com.bralavan.wine.base.CustomCircleFragment;
import com.bralavan.wine.bean.ThumViewInfoBean;
import com.bralavan.wine.view.helper.GlideEngine;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for image preview, picking, saving and rounding.
 */
public class PhotoUtil {

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialisation makes that lazy and thread-safe.
     */
    private static class SingleInstance {
        public static PhotoUtil sPhotoUtil = new PhotoUtil();
    }


    public static PhotoUtil getInstance() {
        return SingleInstance.sPhotoUtil;
    }



    public  static void CheckBigPhoto(Activity mContext, String imgUrl, ImageView imageView) {
        ThumViewInfoBean thumViewInfo = new ThumViewInfoBean();
        thumViewInfo.setUrl(imgUrl);
        Rect bounds = new Rect();
        // Gives the preview the thumbnail's on-screen rectangle as its starting bounds.
        imageView.getGlobalVisibleRect(bounds);
        thumViewInfo.setmBounds(bounds);

        GPreviewBuilder.from(mContext)
                .setSingleData(thumViewInfo)
                .setCurrentIndex(0)
                .setSingleFling(true)
                //设置是否单击关闭
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .setUserFragment(CustomCircleFragment.class)
                .start();//启动
    }

    /**
     * Same as the single preview, but with scaling off, single show type and
     * CertificationCircleFragment.
     */
    public  static void CheckCertification(Activity mContext, String imgUrl, ImageView imageView) {
            ThumViewInfoBean thumViewInfo = new ThumViewInfoBean();
            thumViewInfo.setUrl(imgUrl);
            Rect bounds = new Rect();
            imageView.getGlobalVisibleRect(bounds);
            thumViewInfo.setmBounds(bounds);

        GPreviewBuilder.from(mContext)
                .setSingleData(thumViewInfo)
                .setCurrentIndex(0)
                .setSingleFling(true)
                .setIsScale(false)
                .setSingleShowType(true)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .setUserFragment(CertificationCircleFragment.class)
                .start();//启动
    }

    /**
     * No source views here, so every bounds is an empty Rect. position is the starting page and
     * should fall inside the array.
     */
    public static void CheckBigPhoto(Activity mContext, String[] imgUrl, int position) {
            List<ThumViewInfoBean> mData = new ArrayList<>();
            for (String s : imgUrl) {
                ThumViewInfoBean thumViewInfo = new ThumViewInfoBean();
                thumViewInfo.setUrl(s);
                Rect bounds = new Rect();
                thumViewInfo.setmBounds(bounds);
                mData.add(thumViewInfo);
            }
            GPreviewBuilder.from(mContext)
                    .setData(mData)
                    .setCurrentIndex(position)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .setUserFragment(CustomCircleFragment.class)
                    .start();//启动
    }


    /**
     * Always opens at the first image.
     */
    public  static void CheckBigPhoto(Activity mContext,List<String> imgUrl) {
        List<ThumViewInfoBean> mData = new ArrayList<>();
        for (int i = 0; i < imgUrl.size(); i++) {
            ThumViewInfoBean thumViewInfo = new ThumViewInfoBean();
            thumViewInfo.setUrl(imgUrl.get(i));
            Rect bounds = new Rect();
            thumViewInfo.setmBounds(bounds);
            mData.add(thumViewInfo);
        }
        GPreviewBuilder.from(mContext)
                .setData(mData)
                .setCurrentIndex(0)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .setUserFragment(CustomCircleFragment.class)
                .start();//启动
    }

    public static  void CheckBigPhoto(Activity mContext, List<String> imgUrl, int position) {
        List<ThumViewInfoBean> mData = new ArrayList<>();
        for (int i = 0; i < imgUrl.size(); i++) {
            ThumViewInfoBean thumViewInfo = new ThumViewInfoBean();
            thumViewInfo.setUrl(imgUrl.get(i));
            Rect bounds = new Rect();
            thumViewInfo.setmBounds(bounds);
            mData.add(thumViewInfo);
        }
        GPreviewBuilder.from(mContext)
                .setData(mData)
                .setCurrentIndex(position)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .setUserFragment(CustomCircleFragment.class)
                .start();//启动
    }


    /**
     * @param mContext
     *         相册
     */
    public static void phototSelect(Activity mContext) {
        // Results return to mContext's onActivityResult with request code CHOOSE_REQUEST. MULTIPLE
        // mode with maxSelectNum(1) allows one image. freeStyleCropEnabled is set twice; the later
        // true is the one kept.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项  GlideEngine.createGlideEngine()
                .theme(R.style.picture_default_style)//主题样式(不设置为默认样式)
                .imageSpanCount(3)// 每行显示个数int
                .selectionMode(PictureConfig.MULTIPLE)// 多选or单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .maxSelectNum(1)// 最大图片选择数量int
                .previewImage(true)// 是否可预览图片true or false
                .isCamera(true)// 是否显示拍照按钮true or false
                .enableCrop(true)// 是否裁剪true or false
                .compress(true)// 是否压缩true or false
                .freeStyleCropEnabled(false)// 裁剪是否可拖动true or false
                .circleDimmedLayer(false)// 是否圆形裁剪true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框，圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格，圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);  //结果回调onActivityResult code
    }

    /**
     * @param mContext
     *         相册，1:1 裁剪
     */
    public static void phototSelectRect(Activity mContext) {
        // Same as phototSelect, but the crop is fixed at 1:1.
        PictureSelector.create(mContext)

                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项  GlideEngine.createGlideEngine()
                .theme(R.style.picture_default_style)//主题样式(不设置为默认样式)
                .imageSpanCount(3)// 每行显示个数int
                .selectionMode(PictureConfig.MULTIPLE)// 多选or单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .maxSelectNum(1)// 最大图片选择数量int
                .previewImage(true)// 是否可预览图片true or false
                .isCamera(true)// 是否显示拍照按钮true or false
                .enableCrop(true)// 是否裁剪true or false
                .withAspectRatio(1, 1)
                .compress(true)// 是否压缩true or false
                .freeStyleCropEnabled(false)// 裁剪是否可拖动true or false
                .circleDimmedLayer(false)// 是否圆形裁剪true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框，圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格，圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);  //结果回调onActivityResult code
    }

    /**
     * @param mContext
     *         相册
     */
    public static void phototSelect(Activity mContext, int maxNum) {
        // Up to maxNum images, cropped 1:1, request code CHOOSE_REQUEST.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项  GlideEngine.createGlideEngine()
                .theme(R.style.picture_default_style)//主题样式(不设置为默认样式)
                .imageSpanCount(3)// 每行显示个数int
                .selectionMode(PictureConfig.MULTIPLE)// 多选or单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .maxSelectNum(maxNum)// 最大图片选择数量int
                .withAspectRatio(1, 1)
                .previewImage(true)// 是否可预览图片true or false
                .isCamera(true)// 是否显示拍照按钮true or false
                .enableCrop(true)// 是否裁剪true or false
                .compress(true)// 是否压缩true or false
                .freeStyleCropEnabled(false)// 裁剪是否可拖动true or false
                .circleDimmedLayer(false)// 是否圆形裁剪true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框，圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格，圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);  //结果回调onActivityResult code
    }


    /**
     * @param mContext
     *         相册
     */
    public static void phototSelect(Activity mContext, int maxNum, int requestCode) {
        // The caller's requestCode tells this result apart from other picks in the same activity.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项  GlideEngine.createGlideEngine()
                .theme(R.style.picture_default_style)//主题样式(不设置为默认样式)
                .imageSpanCount(3)// 每行显示个数int
                .selectionMode(PictureConfig.MULTIPLE)// 多选or单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .maxSelectNum(maxNum)// 最大图片选择数量int
                .withAspectRatio(1, 1)
                .previewImage(true)// 是否可预览图片true or false
                .isCamera(true)// 是否显示拍照按钮true or false
                .enableCrop(true)// 是否裁剪true or false
                .compress(true)// 是否压缩true or false
                .freeStyleCropEnabled(false)// 裁剪是否可拖动true or false
                .circleDimmedLayer(false)// 是否圆形裁剪true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框，圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格，圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽true or false
                .forResult(requestCode);  //结果回调onActivityResult code
    }

    /**
     * @param mContext
     *         可设置裁剪宽高比例
     */
    public static void phototSelect(Activity mContext, int maxNum, int x, int y, int requestCode) {
        // The crop ratio is x:y, so 16, 9 gives a wide frame.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项  GlideEngine.createGlideEngine()
                .theme(R.style.picture_default_style)//主题样式(不设置为默认样式)
                .imageSpanCount(3)// 每行显示个数int
                .selectionMode(PictureConfig.MULTIPLE)// 多选or单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .maxSelectNum(maxNum)// 最大图片选择数量int
                .withAspectRatio(x,y)
                .previewImage(true)// 是否可预览图片true or false
                .isCamera(true)// 是否显示拍照按钮true or false
                .enableCrop(true)// 是否裁剪true or false
                .compress(true)// 是否压缩true or false
                .freeStyleCropEnabled(false)// 裁剪是否可拖动true or false
                .circleDimmedLayer(false)// 是否圆形裁剪true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框，圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格，圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽true or false
                .forResult(requestCode);  //结果回调onActivityResult code
    }

    /**
     * @param mContext
     * @ 公共选择
     */
    public static void phototSelect(Activity mContext, int maxNum, int x, int y, Boolean enableCrop, int requestCode) {
        // No aspect ratio is set here; cropping is on only when enableCrop is true.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项  GlideEngine.createGlideEngine()
                .theme(R.style.picture_default_style)//主题样式(不设置为默认样式)
                .imageSpanCount(3)// 每行显示个数int
                .selectionMode(PictureConfig.MULTIPLE)// 多选or单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .maxSelectNum(maxNum)// 最大图片选择数量int
                .previewImage(true)// 是否可预览图片true or false
                .isCamera(true)// 是否显示拍照按钮true or false
                .enableCrop(enableCrop)// 是否裁剪true or false
                .compress(true)// 是否压缩true or false
                .freeStyleCropEnabled(false)// 裁剪是否可拖动true or false
                .circleDimmedLayer(false)// 是否圆形裁剪true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框，圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格，圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽true or false
                .forResult(requestCode);  //结果回调onActivityResult code
    }


    /**
     * @param mContext
     *         保存到本地
     */
    public static String saveViewPic(Activity mContext, Bitmap bitmap, boolean isShow) {
        // Writes the bitmap as a quality-100 JPEG under the app's files/image folder. It then
        // copies it into the gallery, sends a scan broadcast and removes media rows for the
        // internal path. Returns that internal path, or null when the picture was not saved.
        String imgPath = "";
        String imgName = "";
        if (bitmap == null) {
            ToastUtil.toastLongMessage("图片保存失败");
            return null;
        }
        try {
            // If external storage is not mounted, or the write fails, the user is told and null is
            // returned, as for a missing bitmap.
            boolean isHasSDCard = Environment.getExternalStorageState().equals(
                    android.os.Environment.MEDIA_MOUNTED);
            if (!isHasSDCard) {
                throw new Exception("创建文件失败!");
            }

            // 保存地址
            String APP_CACHE_DIRNAME = mContext.getFilesDir()
                    .getAbsolutePath() + "/image";

            File appDir = new File(APP_CACHE_DIRNAME);
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            // The name is the current milliseconds, so two saves in the same millisecond share a
            // file and the later one overwrites.
            File file = new File(appDir, System.currentTimeMillis() + ".jpg");
            imgPath = file.getAbsolutePath();
            imgName = file.getName();
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.toastLongMessage("图片保存失败");
            return null;
        }
        try {
            // insertImage adds a separate gallery copy named imgName; it throws
            // FileNotFoundException if the file is absent.
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), imgPath, imgName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (isShow) {
            DkToastUtils.showToast("图片已保存至相册");
        }

        // 最后通知图库更新
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://"+imgPath)));

        //删除数据库数据
        try {
            File file = new File(imgPath);
            if (file.exists()) {
                // Removes any MediaStore row whose DATA is the internal file itself; the inserted
                // copy has its own row. Errors here are ignored.
                mContext.getContentResolver().delete(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media.DATA + "=?",
                        new String[]{imgPath});
            }

        } catch (Exception e) {

        }
        return imgPath;
    }


    //Bitmap实现圆角功能
    public static Bitmap bimapRound(Bitmap mBitmap, float radius) {
        // ARGB_4444 uses half the memory of ARGB_8888, at lower colour depth.
        Bitmap bitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        RectF rectf = new RectF(rect);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectf, radius, radius, paint);
        // SRC_IN keeps bitmap pixels only inside the rounded rectangle, so the corners stay
        // transparent. radius is in pixels on both axes.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(mBitmap, rect, rect, paint);
        return bitmap;
    }


    public static String getFilePath(Activity mContext, String uri) {
        // A scheme test: a plain path such as "/sdcard/profile.jpg" is returned as it is.
        if (!uri.startsWith("file:") && !uri.startsWith("content:")) {
            return uri;
        }
        Uri filrUri = Uri.parse(uri);
        String[] proj = { MediaStore.Images.Media.DATA };
        // managedQuery leaves closing the cursor to the activity. A URI that it cannot resolve to
        // a row gives a file URI's own path, or null.
        Cursor actualimagecursor = mContext.managedQuery(filrUri, proj, null, null, null);
        if (actualimagecursor == null || actualimagecursor.getCount() == 0) {
            return "file".equals(filrUri.getScheme()) ? filrUri.getPath() : null;
        }
        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        actualimagecursor.moveToFirst();
        String img_path = actualimagecursor.getString(actual_image_column_index);
        File file = new File(img_path);
        Uri filePath = Uri.fromFile(file);
        // 去掉 "file://" 前缀: getPath gives the path decoded, so spaces and Chinese names stay
        return filePath.getPath();
    }

}
