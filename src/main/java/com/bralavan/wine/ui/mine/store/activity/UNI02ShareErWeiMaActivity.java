/*
 * Shows a store's QR code card. The store id and name come from the launching intent; the name is
 * displayed, and the QR image is fetched as raw bytes and decoded into iv. Tapping a share option
 * first asks for write-external-storage permission and runs the chosen action only if it is
 * granted. Saving renders cardView's drawing cache to a JPEG in the app's files directory, inserts
 * it into the system image store and broadcasts a media scan for the file. onActivityResult also
 * hands results to the share library.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.ui.web.ShareStoreQrActivity;
import com.bralavan.wine.utils.DkToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class UNI02ShareErWeiMaActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.lly_share_wx)
    LinearLayout llyShareWx;
    @BindView(R.id.lly_share_pyq)
    LinearLayout llySharePyq;
    @BindView(R.id.lly_share_qq)
    LinearLayout llyShareQq;
    @BindView(R.id.lly_share_qqkj)
    LinearLayout llyShareQqkj;
    @BindView(R.id.lly_share_sj)
    LinearLayout llyShareSj;
    @BindView(R.id.lly_shares)
    LinearLayout llyShares;
    @BindView(R.id.textView42)
    TextView textView42;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.tv_name)
    TextView tvName;


    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_shareerweima;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleOtherColor(R.color.share_bg, false);
        toolbar.setBackgroundColor(Color.parseColor("#E3E6F0"));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);

        // storeId defaults to 0 when the extra is missing, and that value is passed to qrStore
        // unchanged.
        int mStoreId = getIntent().getIntExtra("storeId", 0);
        String mStoreName = getIntent().getStringExtra("storeName");
        tvName.setText(mStoreName);

        // The body is raw image bytes. A failed request shows a toast and disables saving the card.
        RetrofitHelper.getInstance().getApiService().qrStore(mStoreId)
                .compose(BasePresenter.<ResponseBody>getTransformer())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtil.toastShortMessage("二维码获取失败");
                        llyShareSj.setEnabled(false);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // bytes() reads the whole body into memory. decodeByteArray returns
                            // null for data it can't decode, and then iv is given no image.
                            byte[] bytes = responseBody.bytes();
                            Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            iv.setImageBitmap(bmp);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Each share option goes through checkPermissions, so its action runs only after storage
     * permission has been granted.
     */
    @OnClick({R.id.ll_toolbar_left, 2131296435, R.id.lly_share_wx, R.id.lly_share_pyq, R.id.lly_share_qq, R.id.lly_share_qqkj, R.id.lly_share_sj})
    public void onShareClick(View view) {
        switch (view.getId()) {
            case R.id.lly_share_wx:
                checkPermissions(result -> share(SHARE_MEDIA.WEIXIN));
                break;
            case R.id.lly_share_pyq:
                checkPermissions(result -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
                break;
            case R.id.lly_share_qq:
                checkPermissions(result -> share(SHARE_MEDIA.QQ));
                break;
            case R.id.lly_share_qqkj:
                checkPermissions(result -> shareVCircle());
                break;
            case R.id.lly_share_sj:
                // The true argument turns on the success toast. The returned path isn't used here.
                checkPermissions(result -> saveViewPic(true));
                break;
            case R.id.ll_toolbar_left:
                finish();
                break;
        }
    }
    /**
     * A new RxPermissions object is created for each tap. When permission is denied, a toast is
     * shown and the callback is skipped; when it is granted, the callback receives true. Errors
     * and completion do nothing.
     */
    private void checkPermissions(ShareStoreQrActivity.CheckPermissionsCallBack checkPermissionsCallBack) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(true);
        rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (!aBoolean) {
                    ToastUtil.toastShortMessage("获取存储权限失败");
                } else {
                    checkPermissionsCallBack.onResult(aBoolean);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * Returns the bitmap owned by cardView's drawing cache. That is why saveViewPic calls
     * destroyDrawingCache on both its failure path and its success path once the image has been
     * written.
     */
    private Bitmap getViewPic() {
        cardView.setDrawingCacheEnabled(true);
        cardView.setDrawingCacheQuality(1024 * 1024);
        //设置背景颜色
        cardView.setDrawingCacheBackgroundColor(Color.WHITE);
        return cardView.getDrawingCache();
    }

    /**
     * Returns null when there is no bitmap. When writing fails, it returns imgPath as it stood:
     * empty if storage wasn't mounted, or the file's path if the failure came after the name was
     * chosen. On success it returns the file's path.
     */
    private String saveViewPic(boolean isShow) {
        String imgPath = "";
        String imgName = "";
        Bitmap bitmap = getViewPic();
        if (bitmap == null) {
            ToastUtil.toastLongMessage("图片保存失败");
            return null;
        }
        try {
            // The file is written only when external storage reports mounted. Otherwise the thrown
            // exception is caught, logged and reported to the user.
            boolean isHasSDCard = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
            if (isHasSDCard) {

                // The folder is getFilesDir()/image, created with its parent folders on first use.
                // Each save is named from the current time in milliseconds plus .jpg.
                String APP_CACHE_DIRNAME = getFilesDir().getAbsolutePath() + "/image";
                File appDir = new File(APP_CACHE_DIRNAME);
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }
                File file = new File(appDir, System.currentTimeMillis() + ".jpg");
                imgPath = file.getAbsolutePath();
                imgName = file.getName();
                FileOutputStream fos = new FileOutputStream(file);
                // 100 is the highest JPEG quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } else {
                throw new Exception("创建文件失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            cardView.destroyDrawingCache();
            ToastUtil.toastLongMessage("图片保存失败");
            return imgPath;
        }

        try {
            // 把文件插入到系统图库
            MediaStore.Images.Media.insertImage(getContentResolver(), imgPath, imgName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The success toast appears even when insertImage failed above, because that exception is
        // only logged.
        if (isShow) {
            DkToastUtils.showToast("图片已保存至相册");
        }
        sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                .parse("file://" + imgPath)));
        cardView.destroyDrawingCache();
        // If the file still exists, MediaStore rows whose _data column equals imgPath are deleted;
        // any exception in this step is discarded.
        try {
            File file = new File(imgPath);
            if (file.exists()) {
                getContentResolver().delete(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "_data=?", new String[]{
                                imgPath
                        });
            }
        } catch (Exception e) {
        }
        return imgPath;
    }


    private void shareVCircle() {


    }
    private void share(SHARE_MEDIA platform) {
        DkToastUtils.showToast("开发中");
    }

    /**
     * No presenter is used on this screen.
     */
    @Override
    public BasePresenter setPresenter() {
        return null;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share library so its own handlers receive them.
        UMShareAPI.get(UNI02ShareErWeiMaActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    public interface CheckPermissionsCallBack {
        void onResult(boolean result);
    }
}
