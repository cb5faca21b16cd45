/*
 * Static helpers around ZXing and CaptureFragment. setFragmentArgs must run before the fragment
 * builds its view in order to choose its layout. isLightEnable acts on whatever camera
 * CaptureFragment has open. analyzePhoto and the camera path both go through one decode method,
 * which turns any failure into null.
 */
package com.bralavan.wine.view.lib_zxing.activity;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码工具: 给 CaptureFragment 设置界面布局, 开关闪光灯, 识别图片中的二维码 (ZXing)。
 */
public class CodeUtils {

    public static final String LAYOUT_ID = "layout_id";

    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        // A null fragment or -1 sets no arguments, so the fragment keeps its default layout.
        if (captureFragment == null || layoutId == -1) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    /**
     * 打开/关闭扫码页正在使用的相机的闪光灯
     */
    public static void isLightEnable(boolean isEnable) {
        Camera camera = CaptureFragment.camera;
        // No camera is open, either because the screen is not resumed or has no surface, so there
        // is nothing to switch.
        if (camera == null) {
            return;
        }
        // setParameters can throw for unsupported settings; the error is printed and the light is
        // left as it was.
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(isEnable ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * 识别图片中的二维码, 结果同步回调
     */
    public static void analyzePhoto(Bitmap bitmap, AnalyzeCallback analyzeCallback) {
        Result result = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            // Pixels are read row by row with stride width, one ARGB int each; a 640×480 bitmap
            // fills 307200 ints.
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            result = decode(new RGBLuminanceSource(width, height, pixels));
        }
        // A null bitmap and a bitmap with no code found both report onAnalyzeFailed.
        if (result != null) {
            analyzeCallback.onAnalyzeSuccess(bitmap, result.getText());
        } else {
            analyzeCallback.onAnalyzeFailed();
        }
    }

    static Result decode(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for accuracy, and the text is read as UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (Exception e) {
            return null;
        }
    }

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
