/*
 * Camera scanning screen that opens the camera only once both the preview surface exists and the
 * fragment is resumed; it closes the camera when either goes away. Frames are requested one at a
 * time, and each one-shot frame is decoded on a new thread. Back on the main thread, a miss
 * re-arms the one-shot callback. A hit reports the text and a bitmap of that frame, and no more
 * frames are requested after it. The static camera field is shared with CodeUtils for torch
 * control.
 */
package com.bralavan.wine.view.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bralavan.wine.R;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;

import java.io.ByteArrayOutputStream;

/**
 * 扫码界面: 相机预览显示在布局的 preview_view 中, 逐帧用 ZXing 识别, 识别到内容后停止并回调
 * AnalyzeCallback.onAnalyzeSuccess。布局由 CodeUtils.setFragmentArgs 指定。
 */
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /** 正在预览的相机, 供 CodeUtils.isLightEnable 开关闪光灯 */
    static Camera camera;

    /**
     * Decode results are posted back to the main thread, where the camera field and the callback
     * are used.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CodeUtils.AnalyzeCallback analyzeCallback;
    /**
     * Non-null only between surfaceCreated and surfaceDestroyed; openCamera needs it.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * True while a frame is being decoded or after a hit; no further frame is requested while it
     * is set.
     */
    private boolean decoding;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Uses the layout id from setFragmentArgs, falling back to the default scan layout when
        // there are no arguments or no such key.
        int layoutId = bundle == null ? R.layout.activity_scan_code : bundle.getInt(CodeUtils.LAYOUT_ID, R.layout.activity_scan_code);
        View view = inflater.inflate(layoutId, container, false);
        SurfaceView surfaceView = view.findViewById(R.id.preview_view);
        surfaceView.getHolder().addCallback(this);
        return view;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceHolder = holder;
        // Both events must have happened; whichever of surfaceCreated and onResume comes last
        // opens the camera.
        if (isResumed()) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceHolder = null;
        // The camera must stop drawing before its surface is gone.
        closeCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (surfaceHolder != null) {
            openCamera();
        }
    }

    @Override
    public void onPause() {
        closeCamera();
        super.onPause();
    }

    private void openCamera() {
        // The camera is static, so an already open one is kept rather than opened twice.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            // Rotates the on-screen preview for portrait display; the frame bytes passed to
            // onPreviewFrame stay unrotated.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            decoding = false;
            // One-shot: a single frame arrives, and the next one must be requested again.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            // 没有相机或没有相机权限: 仍可从相册识别
            closeCamera();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is cleared first so no frame is delivered for a released camera.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        if (decoding || data == null) {
            return;
        }
        decoding = true;
        // The preview size is read here on the main thread, before the camera can be released.
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        new Thread(() -> {
            // Luminance is taken from the first width×height bytes, the Y plane of NV21, with no
            // crop and no mirroring.
            Result result = CodeUtils.decode(new PlanarYUVLuminanceSource(data, size.width, size.height,
                    0, 0, size.width, size.height, false));
            mainHandler.post(() -> {
                // If the camera was closed or reopened while decoding ran, this result belongs to
                // a camera no longer in use and is dropped.
                if (camera != frameCamera) {
                    return;
                }
                if (result == null) {
                    // On a miss, clear the flag and ask for one more frame.
                    decoding = false;
                    camera.setOneShotPreviewCallback(this);
                } else if (analyzeCallback != null) {
                    analyzeCallback.onAnalyzeSuccess(toBitmap(data, size.width, size.height), result.getText());
                }
            });
        }).start();
    }

    /**
     * Re-encodes the NV21 frame as JPEG at quality 90 and decodes that, since BitmapFactory reads
     * compressed formats, not raw NV21.
     */
    private static Bitmap toBitmap(byte[] nv21, int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 90, out);
        byte[] jpeg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }
}
