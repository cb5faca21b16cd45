/*
 * Lets the user pick a licence image, preview it and upload it to OSS, then moves to
 * UNI02_4_Activity carrying the uploaded URL. onActivityResult takes the picked file's path and
 * shows it, then registers this activity as the upload callback and starts an upload under a
 * timestamped key. getPicData accepts only the result for the latest key and stores the URL. The
 * next card needs both a pick and a finished upload. onDestroy unregisters the callback.
 */
package com.bralavan.wine.ui.mine.settlein.uni02.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.OssServiceUtil;
import com.bralavan.wine.utils.PhotoUtil;
import com.bralavan.wine.view.helper.GlideEngine;

import java.util.List;

public class UNI02_3_Activity extends BaseActivity implements OssServiceUtil.picResultCallback {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;//标题栏
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.iv_already_select)
    ImageView ivAlreadySelect;
    @BindView(R.id.cd_previous)
    CardView cdPrevious;
    @BindView(R.id.cd_next)
    CardView cdNext;

    /**
     * Local path of the latest pick; null until the first pick.
     */
    private String mPath = null;
    /**
     * Object key of the latest upload, compared against each upload result in getPicData.
     */
    private String mFile = "";
    /**
     * Shared upload service, kept so onDestroy can unregister this activity.
     */
    private OssServiceUtil mOssService = null;
    /**
     * Public URL of the latest finished upload; null before any pick and while an upload is still
     * running.
     */
    private String mImgUrl = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_3;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        tvToolbarCenter.setText("入驻UNI02");
    }

    @OnClick({R.id.cd_previous, R.id.cd_next, R.id.iv_select, R.id.ll_toolbar_left, R.id.iv_already_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cd_previous:
                finish();
                break;
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.iv_select:
                PhotoUtil.phototSelect(this);
                break;
            case R.id.iv_already_select:
                // No large preview is offered until the upload has produced a URL.
                if (mImgUrl == null) {
                    return;
                }
                PhotoUtil.CheckBigPhoto(this, mImgUrl, ivAlreadySelect);
                break;
            case R.id.cd_next:
                // Both the local pick and the finished upload are checked here.
                if (mPath == null) {
                    DkToastUtils.showToast("请先选择执照");
                    return;
                }
                if (mImgUrl == null) {
                    DkToastUtils.showToast("图片上传中，请稍候");
                    return;
                }
                // Step 4 receives the URL under the "imgUrl" extra key.
                startActivity(new Intent(this, UNI02_4_Activity.class).putExtra("imgUrl", mImgUrl));
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, and only the picture picker request code is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList =PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, even if the picker returns more than
                    // one.
                    LocalMedia media = selectList.get(0);
                    // 例如 LocalMedia 里面返回三种path
         /*  1.media.getPath(); 为原图path
           2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
           3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
           如果裁剪并压缩了，以取压缩路径为准，因为压缩路径包含压缩和裁剪的效果
           */
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        mPath = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图
                        mPath = media.getCompressPath();
                    } else {
                        // 原图
                        mPath = media.getPath();
                    }
                    // The preview uses the local file at once, before the upload finishes.
                    GlideEngine.createGlideEngine().loadImage(this, mPath, ivAlreadySelect);
                    mOssService = OssServiceUtil.getInstance();
                    // Registered again on each pick, so this activity receives the upload result.
                    mOssService.setResultCallBack(this);
                    // Cleared so that next cannot go ahead with the previous image's URL while the
                    // new one uploads.
                    mImgUrl = null;
                    // Millisecond timestamp key, e.g. time 1234567890123 gives
                    // "android/1234567890123.jpg".
                    mFile = "android/" + System.currentTimeMillis() + ".jpg";
                    // Runs asynchronously; the result comes back through getPicData, which expects
                    // this key as oldPath.
                    mOssService.asyncPutImage(mFile, mPath, null, null, "");
                    Log.d("TAG", "OssImgPath: " + mFile + "---" + mPath);
                    break;
            }
        }

    }


    @Override
    public void getPicData(PutObjectResult data, String oldPath) {
        Log.d("TAG", "OssImgPath: " + oldPath);
        // Only the upload of the latest pick sets the URL; an earlier one finishing late is ignored.
        if (mFile.equals(oldPath)) {
            // The URL is a fixed base plus the key, so it always matches what was uploaded for
            // this pick.
            mImgUrl = "https://img.cdn.example/" + mFile;
        }
        Log.d("TAG", "OssImgPath: " + mImgUrl);
    }

    @Override
    protected void onDestroy() {
        if (mOssService != null) {
            // Unregistered so that an upload finishing after the screen closes no longer calls
            // into it.
            mOssService.setResultCallBack(null);
        }
        super.onDestroy();
    }
}
