/*
 * Shows an article's title, title image and QR code inside one container, and lets the user share
 * a snapshot of that container to a platform or save it to the gallery. init reads the articleId
 * extra and starts the detail and QR-code requests, and each one fills its views whenever its
 * response arrives. Share buttons first go through checkPermissions, which asks for storage write
 * permission and runs the action only if it is granted. getViewPic turns llErweima into a bitmap
 * through its drawing cache. share hands that bitmap to the Umeng ShareAction with shareListener
 * as callback, and saveViewPic writes it as a JPEG and registers it with MediaStore.
 */
package com.bralavan.wine.ui.main.featuredarticles.activity;

import android.Manifest;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.FearturedArticlesDetailBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.main.sign.TaskEventUtils;
import com.bralavan.wine.ui.web.ShareStoreQrActivity;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.helper.GlideEngine;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import rx.Subscriber;

/**
 * 精选文章分享页面
 */
public class ArticlesShareActivity extends BaseActivity {


  @BindView(R.id.iv_close)
  ImageView ivClose;
  @BindView(R.id.ll_erweima)
  LinearLayout llErweima;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_title)
  ImageView ivTitle;
  @BindView(R.id.iv_ercode)
  ImageView ivErcode;
  @BindView(R.id.lly_share_pyq)
  LinearLayout llySharePyq;
  @BindView(R.id.lly_share_wx)
  LinearLayout llyShareWx;
  @BindView(R.id.lly_share_qq)
  LinearLayout llyShareQq;
  @BindView(R.id.lly_share_qqkj)
  LinearLayout llyShareQqkj;
  @BindView(R.id.lly_share_sj)
  LinearLayout llyShareSj;
  @BindView(R.id.ll_shareto)
  LinearLayout llShareto;
  @BindView(R.id.lly_shares)
  LinearLayout llyShares;
  private int mArticleId;

  @Override
  protected int setLayout() {
    return R.layout.activity_feature_articles_share;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    setTitleWhite();

    // Without the extra, both requests are sent with -1.
    mArticleId = getIntent().getIntExtra("articleId", -1);
    getFeaturedArticlesDetail();
    getErCode();
  }

  public void getFeaturedArticlesDetail() {
    DkLogUtils.e("getFeaturedArticlesDetail");
    RetrofitHelper.getInstance().getApiService()
        .getFeaturedArticlesDetail(mArticleId)
        .compose(BasePresenter.getTransformer())
        .subscribe(
            new MyNewSubscriber(this, true, new MyNewListener<FearturedArticlesDetailBean>() {
              @Override
              public void onComplete(FearturedArticlesDetailBean bean) {
                DkLogUtils.e("getFeaturedArticlesDetail", bean.code);
                // Views are filled only on code 200; other codes leave the layout's own images and
                // text, and the title image is loaded with a corner radius argument of 20.
                if (bean.code == 200) {
                  GlideEngine.createGlideEngine().loadRoundImage(mContext, bean.body.article.titleImageUrl,
                      20, R.drawable.picture_image_placeholder, ivTitle);
                  tvTitle.setText(bean.body.article.title);
                  DkLogUtils.e("bean.body.article.titleImageUrl", bean.body.article.titleImageUrl);
                }
              }
            })
        );
  }

  /**
   * 获取二维码
   */
  public void getErCode() {
    // The QR code arrives as raw bytes rather than a bean, so a plain Subscriber is used instead
    // of MyNewSubscriber; errors and completion are ignored.
    RetrofitHelper.getInstance().getApiService()
        .getFeaturedArticlesErCode(mArticleId)
        .compose(BasePresenter.getTransformer())
        .subscribe(new Subscriber<ResponseBody>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(ResponseBody responseBody) {
            try {
              Bitmap bitmap = null;
              byte[] bytes = responseBody.bytes();
              // decodeByteArray returns null for bytes that are not a decodable image, so a bad
              // body leaves ivErcode unchanged.
              bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
              if (bitmap != null) {
                ivErcode.setImageBitmap(bitmap);  //接口返回的二维码处理
              }
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        });
  }


  @OnClick({R.id.lly_share_pyq, R.id.lly_share_wx, R.id.lly_share_qq, R.id.lly_share_qqkj,
      R.id.lly_share_sj, R.id.iv_close})
  public void onShareClick(View view) {
    // Each branch except close waits for the permission result, so the share or save runs
    // asynchronously after this method returns.
    switch (view.getId()) {
      case R.id.lly_share_wx: //微信好友
        checkPermissions(aBoolean -> share(SHARE_MEDIA.WEIXIN));
        break;
      case R.id.lly_share_pyq: //微信朋友圈
        checkPermissions(aBoolean -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
        break;
      case R.id.lly_share_qq: //QQ
        checkPermissions(aBoolean -> share(SHARE_MEDIA.QQ));
        break;
      case R.id.lly_share_qqkj: //QQ空间
        checkPermissions(aBoolean -> {
        });
        break;
      case R.id.lly_share_sj: //存手机
        checkPermissions(aBoolean -> {
          saveViewPic(true);
        });
        break;
      case R.id.iv_close: //关闭
        finish();
        break;
    }
  }

  /**
   * 检查权限
   *
   * @param checkPermissionsCallBack 回调
   */
  private void checkPermissions(ShareStoreQrActivity.CheckPermissionsCallBack checkPermissionsCallBack) {
    // A new RxPermissions is made for each call, and it emits true at once without a dialog when
    // the permission is already granted. A denial shows a toast and the callback never runs;
    // errors are ignored.
    RxPermissions rxPermissions = new RxPermissions(this);
    rxPermissions.setLogging(true);
    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribe(new Observer<Boolean>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(Boolean permissons) {
            if (permissons) {
              checkPermissionsCallBack.onResult(permissons);
            } else {
              ToastUtil.toastShortMessage("获取存储权限失败");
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

  private void shareVCircle() {
  }

  /**
   * 自定义分享回调
   */
  private UMShareListener shareListener = new UMShareListener() {
    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
      ToastUtil.toastLongMessage("分享成功");
      // Runs only on a successful share and reports task event Task_Share.
      TaskEventUtils.doNetTaskEvent(ArticlesShareActivity.this, TaskEventUtils.TaskType.Task_Share);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
      ToastUtil.toastLongMessage("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
      ToastUtil.toastLongMessage("取消分享");
    }
  };

  /**
   * 保存图片
   */
  private String saveViewPic(boolean isShow) {
    // There are three outcomes: null when no snapshot exists, an empty string when writing fails,
    // and otherwise the absolute path of the saved JPEG; onShareClick ignores the return value.
    String imgPath = "";
    String imgName = "";
    Bitmap bitmap = getViewPic();
    if (bitmap == null) {
      ToastUtil.toastLongMessage("图片保存失败");
      return null;
    }
    try {
      // 图片文件路径
      boolean isHasSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
      if (!isHasSDCard) {
        throw new Exception("创建文件失败!");
      }
      // The JPEG goes into an image subfolder of the app's internal files directory, which is
      // created on first use.
      String appCacheDirName = getFilesDir().getAbsolutePath() + "/image";
      File appDir = new File(appCacheDirName);
      if (!appDir.exists()) {
        appDir.mkdirs();
      }

      // Naming each file by the current milliseconds keeps successive saves from overwriting each
      // other.
      File file = new File(appDir, System.currentTimeMillis() + ".jpg");
      imgPath = file.getAbsolutePath();
      imgName = file.getName();
      FileOutputStream fos = new FileOutputStream(file);
      // Quality 100 is JPEG's maximum; JPEG has no transparency, which is why getViewPic sets a
      // white cache background.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
      fos.flush();
      fos.close();
    } catch (Exception e) {
      e.printStackTrace();
      ToastUtil.toastLongMessage("图片保存失败");
      // Dropping the drawing cache makes the next getViewPic rebuild from the container's current
      // contents.
      llErweima.destroyDrawingCache();
      return "";
    }
    // 其次把文件插入到系统图库
    try {
      // insertImage copies the file into the system gallery; the URI it returns is discarded and a
      // missing file is only logged.
      MediaStore.Images.Media.insertImage(getContentResolver(), imgPath, imgName, null);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
    // 最后通知图库更新
    if (isShow) {
      DkToastUtils.showToast("图片已保存至相册");
    }
    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imgPath)));
    llErweima.destroyDrawingCache();
    try {
      //删除 图片
      File deletefile = new File(imgPath);//根据路径创建该文件
      if (deletefile.exists()) {//为了防止文件不存在
        //删除图片文件
        getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.ImageColumns.DATA + "=?", new String[]{imgPath});
      }
    } catch (Exception e) {
    }
    return imgPath;
  }

  /**
   * 获取视图的bitmap图片
   */
  private Bitmap getViewPic() {
    // getDrawingCache can return null, for example before the view has been laid out, so both
    // callers check for it.
    llErweima.setDrawingCacheEnabled(true);
    llErweima.setDrawingCacheQuality(LinearLayout.DRAWING_CACHE_QUALITY_HIGH);
    llErweima.setDrawingCacheBackgroundColor(Color.WHITE);
    return llErweima.getDrawingCache();

  }

  /**
   * 分享
   */
  private void share(SHARE_MEDIA platform) {
    // The same bitmap serves as both the full image and its thumbnail.
    Bitmap viewPic = getViewPic();
    if (viewPic == null) {
      ToastUtil.toastLongMessage("图片保存失败");
      return;
    }
    ShareAction shareAction = new ShareAction(this);
    UMImage image = new UMImage(this, viewPic);
    UMImage thumb = new UMImage(this, viewPic);
    image.setThumb(thumb);
    shareAction.withMedia(image)
        .setPlatform(platform)
        .setCallback(shareListener).share();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarding the result lets the Umeng SDK deliver shareListener callbacks after the target
    // app returns.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  public interface CheckPermissionsCallBack {
    void onResult(boolean permissons);
  }
}
