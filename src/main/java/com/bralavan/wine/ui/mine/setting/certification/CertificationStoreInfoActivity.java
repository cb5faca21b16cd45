/*
 * Runs the store-certification form. On start it takes the business-license image URL passed in
 * the Intent, shows it, and sends it to the license-recognition endpoint. A successful recognition
 * fills the name, company and code fields and decides whether the authorization-photo card is
 * shown. When the card is shown, a picked photo is uploaded asynchronously to OSS, and getPicData
 * turns the matching object key into mImgUrl. Submitting sends the typed fields, the license URL
 * and, for a recognized store that is not self-run, mImgUrl to the review endpoint. Because
 * mUpLoadBean, mFile and mImgUrl are filled by async callbacks, a submit uses whatever responses
 * have arrived by then.
 */
package com.bralavan.wine.ui.mine.setting.certification;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.UpLoadBusinesslicenseBean;
import com.bralavan.wine.bean.UpLoadReviewBean;
import com.bralavan.wine.bean.request.UpLoadReviewBody;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.utils.ClickUtil;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.OssServiceUtil;
import com.bralavan.wine.utils.PhotoUtil;
import com.bralavan.wine.view.helper.GlideEngine;

import java.io.IOException;
import java.io.InputStream;

/**
 * 认证信息
 */
public class CertificationStoreInfoActivity extends BaseActivity implements OssServiceUtil.picResultCallback {


    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.cd_commit)
    CardView cdCommit;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.cd_download)
    CardView cdDownload;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.iv_already_select)
    ImageView ivAlreadySelect;
    @BindView(R.id.cv_visibility)
    CardView cvVisibility;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_username_title)
    TextView tvUsernameTitle;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;

    /**
     * Recognition result, set only when the license call returns code 200. While it is null,
     * upLoadReview leaves authPic unset and the card visibility keeps its layout default.
     */
    private UpLoadBusinesslicenseBean.BodyBean.DataBean mUpLoadBean = null;
    private String mPath = null;
    /**
     * Object key of the most recent OSS upload. getPicData compares incoming results against it,
     * so a late result for an earlier pick cannot overwrite the URL of a newer one.
     */
    private String mFile = "";
    /**
     * Kept so onDestroy can detach this activity as the upload callback.
     */
    private OssServiceUtil mOssService = null;
    /**
     * Public URL of the uploaded authorization photo. It stays null until a matching upload result
     * arrives, and the enlarge click does nothing until then.
     */
    private String mImgUrl = null;
    /**
     * License image URL received as the "imgUrl" extra. It is both shown and submitted as
     * businessLicPic.
     */
    private String mCardImgUrl = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_certification_store_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        tvToolbarCenter.setText("数字店认证");
        mCardImgUrl = getIntent().getStringExtra("imgUrl");
        GlideEngine.createGlideEngine().loadImage(this, mCardImgUrl, ivCard);
        // Recognition starts at once so the form fields can be prefilled before the user types.
        upLoadImg(mCardImgUrl);


    }

    @OnClick({R.id.iv_select, R.id.cd_commit, R.id.iv_already_select, R.id.cd_download, R.id.ll_toolbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.iv_select:
                PhotoUtil.phototSelect(this);
                break;
            case R.id.iv_already_select:
                if (mImgUrl == null) return;
                PhotoUtil.CheckBigPhoto(this, mImgUrl, ivAlreadySelect);
                break;
            case R.id.cd_download:
                InputStream assets = null;
                try {
                    // Copies a bundled authorization template image into the gallery through
                    // PhotoUtil.saveViewPic. The finally block closes the asset stream even when
                    // decoding or saving throws.
                    assets = this.getAssets().open("shouquanshu.png");
                    Bitmap bm = BitmapFactory.decodeStream(assets);
                    PhotoUtil.saveViewPic(this, bm, true);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (assets != null) {
                        try {
                            assets.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.cd_commit:
                // Two submit taps within 500 ms are ignored, so one press cannot send the review
                // request twice.
                if (ClickUtil.isFastClick(500)) {
                    Log.d("TAG", "onClick: 拦截连点");
                    return;
                }
                // Only emptiness is checked. A field holding just spaces counts as filled, and
                // prefilled values from recognition pass without any typing.
                if (TextUtils.isEmpty(etCode.getText().toString())
                        || TextUtils.isEmpty(etUsername.getText().toString())
                        || TextUtils.isEmpty(etName.getText().toString())) {
                    DkToastUtils.showToast("请填写所有信息");
                    return;
                }
                upLoadReview();
                break;
        }
    }

    /**
     * 上传资质审核接口
     */
    public void upLoadReview() {
        UpLoadReviewBody body = new UpLoadReviewBody();
        // authPic is sent only when recognition succeeded and the store is not self-run, which
        // matches the case where the upload card is visible. It may still be null if no upload has
        // finished.
        if (mUpLoadBean != null ){
            if ( !mUpLoadBean.isIsSelf() ) {
                body.authPic = mImgUrl;
            }
        }
        body.businessLic = etCode.getText().toString();
        body.businessLicPic = mCardImgUrl;
        body.companyName = etName.getText().toString();
        // Member name comes from shared preferences, defaulting to null when none is stored.
        body.memberName = DkSPUtils.getString("member_name", null);
        body.realName = etUsername.getText().toString();
        RetrofitHelper.getInstance().getApiService()
                .upLoadReview(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<UpLoadReviewBean>(this, true,
                        new MyNewListener<UpLoadReviewBean>() {
                            @Override
                            public void onComplete(UpLoadReviewBean upLoadReviewBean) {
                                // Only code 200 closes the screen. Any other code shows the server
                                // message and keeps the form open so the user can retry.
                                if (upLoadReviewBean.getCode() == 200) {
                                    DkToastUtils.showToast(upLoadReviewBean.getMsg());
                                    finish();
                                } else {
                                    DkToastUtils.showToast(upLoadReviewBean.getMsg());
                                }

                            }
                        }));
    }


    /**
     * 上传营业执照接口
     */
    public void upLoadImg(String imgUrl) {
        // Same preference key as upLoadReview, so both requests identify the same member.
        String memberName = DkSPUtils.getString("member_name", null);
        getApiService().upLoadBusinesslicense(memberName, imgUrl)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<UpLoadBusinesslicenseBean>(mContext, true,
                        new MyNewListener<UpLoadBusinesslicenseBean>() {
                            @Override
                            public void onComplete(UpLoadBusinesslicenseBean upLoadBusinesslicenseBean) {
                                if (upLoadBusinesslicenseBean.getCode() == 200) {
                                    // On code 200 the body and its data are dereferenced without a
                                    // check, and the result is stored for upLoadReview's isSelf
                                    // test.
                                    mUpLoadBean = upLoadBusinesslicenseBean.getBody().getData();
                                    boolean isSelf = mUpLoadBean.isIsSelf();
                                    // A self-run store hides the authorization card. Any other
                                    // store shows it and needs the uploaded photo.
                                    if (isSelf ) {
                                        cvVisibility.setVisibility(View.GONE);
                                    }else {
                                        cvVisibility.setVisibility(View.VISIBLE);
                                    }
                                    // A type containing "公司" (company) selects the company labels
                                    // and license caption. Any other type uses the
                                    // individual-business wording. Both branches fill the same
                                    // three fields from the same getters.
                                    if (mUpLoadBean.getType().contains("公司")) {
                                        tvUsernameTitle.setText("法人真实姓名:");
                                        etUsername.setText(mUpLoadBean.getLegalPerson());
                                        tvNameTitle.setText("公司名称:");
                                        etName.setText(mUpLoadBean.getCompanyName());
                                        etCode.setText(mUpLoadBean.getCreditCode());
                                        tvCardName.setText("企业营业执照扫描件");
                                    } else {
                                        tvUsernameTitle.setText("经营者:");
                                        etUsername.setText(mUpLoadBean.getLegalPerson());
                                        tvNameTitle.setText("名称:");
                                        etName.setText(mUpLoadBean.getCompanyName());
                                        etCode.setText(mUpLoadBean.getCreditCode());
                                        tvCardName.setText("个体营业执照扫描件");

                                    }
                                } else {
                                    // On failure the fields keep whatever the user typed, and
                                    // mUpLoadBean keeps its earlier value.
                                    DkToastUtils.showToast("图片识别失败");
                                }
                            }
                        }));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first selected item is used.
                    LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                    // Path choice: a cut but uncompressed image uses the cut path, any compressed
                    // image uses the compressed path, and anything else uses the original path.
                    // For example, cut and compressed gives getCompressPath().
                    if (media.isCut() && !media.isCompressed()) {
                        mPath = media.getCutPath();
                    } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                        mPath = media.getCompressPath();
                    } else {
                        mPath = media.getPath();
                    }
                    GlideEngine.createGlideEngine().loadImage(this, mPath, ivAlreadySelect);
                    mOssService = OssServiceUtil.getInstance();
                    // The callback is registered before the upload starts, so its result is
                    // delivered to getPicData.
                    mOssService.setResultCallBack(this);
                    // The key is "android/" plus the current time in milliseconds plus ".jpg". It
                    // becomes the new mFile, so results for earlier picks no longer match.
                    mFile = "android/" + System.currentTimeMillis() + ".jpg";
                    mOssService.asyncPutImage(mFile, mPath, null, null, "");
                    Log.d("TAG", "OssImgPath: " + mFile + "---" + mPath);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * OSS上传之后返回结果
     */
    @Override
    public void getPicData(PutObjectResult data, String oldPath) {

        Log.d("TAG", "OssImgPath: " + oldPath);
        // Results whose key differs from the latest mFile are dropped.
        if (!mFile.equals(oldPath)) {
            return;
        }
        mImgUrl = "https://images1.example/" + mFile;
        Log.d("TAG result1", "OssImgPath: " + mImgUrl);
        // The final mImgUrl is the object key formatted into the image host URL. upLoadReview
        // later sends this as authPic.
        mImgUrl = String.format("https://images2.example/%s", mFile);
        Log.d("TAG result2", "OssImgPath: " + mImgUrl);
    }

    @Override
    protected void onDestroy() {
        if (mOssService != null) {
            // Clears the shared uploader's callback so a result that arrives late is not delivered
            // to a destroyed activity.
            mOssService.setResultCallBack(null);
        }
        super.onDestroy();
    }
}
