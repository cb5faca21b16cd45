/*
 * Store certification screen: it lets the user pick a licence image, uploads it through
 * OssServiceUtil, and passes the resulting image URL to CertificationStoreInfoActivity. Picking an
 * image in onActivityResult stores the local path in mPath, shows the image, clears mImgUrl and
 * starts an asynchronous upload under a new object key in mFile. getPicData then sets mImgUrl only
 * when the reported key equals mFile. Commit needs both mPath and mImgUrl, preview needs mImgUrl,
 * and onDestroy detaches the upload callback. An optional error message passed in the intent is
 * shown in a dialog on start.
 */
package com.bralavan.wine.ui.mine.setting.certification;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
import com.bralavan.wine.utils.ClickUtil;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.OssServiceUtil;
import com.bralavan.wine.utils.PhotoUtil;
import com.bralavan.wine.view.dialog.ErrorMsgDialog;
import com.bralavan.wine.view.helper.GlideEngine;

import java.util.List;

public class CertificationStoreActivity extends BaseActivity implements OssServiceUtil.picResultCallback {


    @BindView(R.id.tv_toolbar_left)
    TextView tvBack;
    @BindView(R.id.iv_select_activity_certification_store)
    ImageView ivSelect;
    @BindView(R.id.iv_activity_certification_store)
    ImageView ivPhoto;
    @BindView(R.id.tv_commit_activity_certification_store)
    TextView tvCommit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.card_login_out)
    CardView cardLoginOut;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    /**
     * Local path of the last picked image, or null before any pick; commit checks it.
     */
    private String mPath = null;
    /**
     * Object key of the most recent upload; results for any other key are ignored.
     */
    private String mFile = "";
    /**
     * Saved so onDestroy can detach this activity from the upload callback.
     */
    private OssServiceUtil mOssService = null;
    /**
     * Remote URL of the current image, non-null only after the upload for the current mFile has
     * reported back.
     */
    private String mImgUrl = null;

    @Override
    public void getPicData(PutObjectResult putObjectResult, String objectKey) {
        Log.d("TAG", "OssImgPath: " + objectKey);
        // Drops results from earlier uploads: if image A is picked and then B, A's late callback
        // carries A's key, which no longer equals mFile, so mImgUrl always belongs to the image on
        // screen.
        if (!mFile.equals(objectKey)) {
            return;
        }
        // The URL is the object key appended to a fixed base address.
        mImgUrl = "https://pics.example/" + objectKey;
        Log.d("TAG", "old OssImgPath: " + mImgUrl);
        Log.d("TAG", "new OssImgPath: " + mImgUrl);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_certification_store;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);//标题栏
        tvToolbarCenter.setText("数字店认证");
        // The extra key is spelled "errprMsg", so the sender must use exactly that key.
        String errprMsg = getIntent().getStringExtra("errprMsg");
        // TextUtils.isEmpty treats a missing extra (null) and an empty string alike, so no dialog
        // is shown in either case.
        if (!TextUtils.isEmpty(errprMsg)) {
            ErrorMsgDialog dialog = new ErrorMsgDialog(this, errprMsg);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            dialog.show();
        }
    }

    @OnClick({R.id.tv_commit_activity_certification_store, R.id.iv_activity_certification_store, R.id.iv_select_activity_certification_store, R.id.ll_toolbar_left})  //认证经营执照,点击
    public void clickEvent(View view) {

        // Extra guard on top of the binding's debouncing: any click for which
        // ClickUtil.isFastClick(500) returns true is ignored.
        if (ClickUtil.isFastClick(500)) {
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.iv_select_activity_certification_store:
                PhotoUtil.phototSelect(this);
                break;
            case R.id.iv_activity_certification_store: //preview
                // Until the upload has reported a URL, a tap on the image does nothing.
                if (mImgUrl == null) {
                    return;
                } else {
                    PhotoUtil.CheckBigPhoto(this, mImgUrl, ivPhoto);
                    break;
                }

            case R.id.tv_commit_activity_certification_store://commit
                // The two checks separate "nothing picked yet" from "picked, but the upload has
                // not reported yet", and each shows its own toast.
                if (mPath == null) {
                    DkToastUtils.showToast("请先选择执照");
                    return;
                }
                if (mImgUrl == null) {
                    DkToastUtils.showToast("图片上传中，请稍候");
                    return;
                }
                Log.d("TAG result", "OssImgPath: " + mImgUrl);
                // The URL is sent under the "imgUrl" key, and finishing means back from the next
                // screen skips this one.
                startActivity(new Intent(CertificationStoreActivity.this, CertificationStoreInfoActivity.class).putExtra("imgUrl", mImgUrl));
                finish();

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the earlier pick, key and URL unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first selected item is used.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media = selectList.get(0);
                    // Path choice: cropped but not compressed uses the crop path; any compressed
                    // result uses the compressed path; otherwise the original path is used.
                    if ((media.isCut() && !media.isCompressed())) {
                        mPath = selectList.get(0).getCutPath();
                    } else if ((media.isCompressed()) || (media.isCut() && media.isCompressed())) {
                        mPath = selectList.get(0).getCompressPath();
                    } else {
                        mPath = selectList.get(0).getPath();
                    }
                    GlideEngine.createGlideEngine().loadImage(this, mPath, ivPhoto);
                    //oss 上传
                    mOssService = OssServiceUtil.getInstance();
                    mOssService.setResultCallBack(this);
                    // A new key for every pick, of the form "android/<current millis>.jpg", so
                    // each upload gets its own name and the key check in getPicData can tell them
                    // apart.
                    mFile = "android/" + System.currentTimeMillis() + ".jpg";
                    // Cleared before the upload starts, so commit and preview wait for this image
                    // rather than using the previous image's URL.
                    mImgUrl = null;
                    mOssService.asyncPutImage(mFile, mPath, null, null, "");
                    Log.d("TAG", "OssImgPath: " + mFile + "---" + mPath);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the callback so an upload that finishes after the screen closes does not call
        // into the destroyed activity.
        if (mOssService != null) {
            mOssService.setResultCallBack(null);
        }
        super.onDestroy();
    }
}
