/*
 * Loads the member's QR image from the server and lets the user share it to WeChat or Moments or
 * save it to the gallery. init wires the three buttons and starts the myQrcode request, whose
 * response bytes are decoded into the ImageView. That view is then the only holder of the image:
 * share and save both read the bitmap back through qr() and stop with a toast while nothing is
 * loaded.
 */
package com.bralavan.wine.ui.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

/**
 * Shares the member's own QR code: to WeChat, to Moments, or saved to the gallery.
 */
public class ShareStoreQrActivity extends BaseActivity {

    /** Called once the storage permission is granted. */
    public interface CheckPermissionsCallBack {
        void onResult(boolean permissons);
    }

    private ImageView ivQr;

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, ShareStoreQrActivity.class));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_share_store_qr;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ToolbarBuilder.with(this).setTitle("分享二维码").bind();
        ivQr = findViewById(R.id.iv);
        findViewById(R.id.lly_share_wx).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN));
        findViewById(R.id.lly_share_pyq).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
        findViewById(R.id.lly_share_sj).setOnClickListener(this::save);
        // The response body is raw image bytes, so a plain Subscriber reads it. A failed request
        // only shows a toast and leaves the view empty.
        RetrofitHelper.getInstance().getApiService().myQrcode()
                .compose(BasePresenter.<ResponseBody>getTransformer())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        DkToastUtils.showToast("二维码加载失败");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            byte[] bytes = responseBody.bytes();
                            // Bytes that are not a decodable image make decodeByteArray return
                            // null, and the share and save guards then still find no bitmap.
                            ivQr.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private Bitmap qr() {
        // Any drawable that is not a BitmapDrawable, including no drawable at all, counts as not
        // loaded. Callers test this before sharing or saving.
        return ivQr.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) ivQr.getDrawable()).getBitmap() : null;
    }

    private void share(SHARE_MEDIA media) {
        if (qr() == null) {
            DkToastUtils.showToast("二维码未加载");
            return;
        }
        new ShareAction(this).withMedia(new UMImage(this, qr())).setPlatform(media).share();
    }

    private void save(View view) {
        if (qr() == null) {
            DkToastUtils.showToast("二维码未加载");
            return;
        }
        String uri = null;
        try {
            // insertImage returns the new content URI as a string, or null when the insert fails.
            // A SecurityException also leaves uri null, so the toast depends only on uri.
            uri = MediaStore.Images.Media.insertImage(getContentResolver(), qr(), "qr", null);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        DkToastUtils.showToast(uri != null ? "图片已保存至相册" : "保存失败");
    }
}
