/*
 * Runs the business-licence step of a UNI02 store application. It takes a request body bean from
 * the previous screen and prefills the company name, licence number, legal name and two images
 * from a server lookup keyed by the stored member name. The user can replace either image: the
 * picked file is previewed at once, its object key is written into the bean, and the file is
 * uploaded through the OSS helper, whose result callback this activity registers and clears in
 * onDestroy. The mType field, set on tap, decides which image a picker result fills. Next
 * validates the fields, copies them into the bean and hands it on under the same "RequestBody"
 * extra.
 */
package com.bralavan.wine.ui.mine.settlein.uni02.activity;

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
import com.bralavan.wine.bean.UNI02RequestBodyBean;
import com.bralavan.wine.bean.UNI02YingYeZhiZhaoBean;
import com.bralavan.wine.bean.UpLoadBusinesslicenseBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.OssServiceUtil;
import com.bralavan.wine.utils.PhotoUtil;
import com.bralavan.wine.view.helper.GlideEngine;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Implements the OSS result callback so the upload helper can report a finished upload through
 * getPicData.
 */
public class UNI02_4_Activity extends BaseActivity implements OssServiceUtil.picResultCallback{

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
    @BindView(R.id.et_businessname)
    EditText etBusinessname;
    @BindView(R.id.et_licenseid)
    EditText etLicenseid;
    @BindView(R.id.et_legalperson)
    EditText etLegalperson;
    @BindView(R.id.et_showgoods)
    EditText etShowgoods;
    @BindView(R.id.iv_license_select)
    ImageView ivLicenseSelect;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.iv_flagxingname)
    TextView ivFlagxingname;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.cd_download)
    CardView cdDownload;
    @BindView(R.id.ll_shouquanshu)
    LinearLayout llShouquanshu;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.iv_already_select)
    ImageView ivAlreadySelect;
    @BindView(R.id.ll_shouquanshu2)
    LinearLayout llShouquanshu2;
    @BindView(R.id.cd_previous)
    CardView cdPrevious;
    @BindView(R.id.cd_next)
    CardView cdNext;
    /**
     * Local path of the last picked image, taken from the cropped, compressed or original file
     * depending on what the picker did.
     */
    private String mPath = null;
    /**
     * Object key of the most recent upload; getPicData builds its URL from this field, not from
     * the upload result.
     */
    private String mFile = "";
    private OssServiceUtil mOssService = null;
    /**
     * Full URL of the last finished upload, set in getPicData.
     */
    private String mImgUrl = null;
    private UpLoadBusinesslicenseBean.BodyBean.DataBean mUpLoadBean = null;
    /**
     * Shared request bean for the whole flow. It must be non-null, because Next, both image taps,
     * the picker result and the server callback all dereference its storeCertificate.
     */
    private UNI02RequestBodyBean mUni02RequestBodyBean;
    /**
     * 0 means the business-licence image and 1 the authorisation file; it is set before the picker
     * opens and read in onActivityResult.
     */
    private int mType = 0;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_4;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        tvToolbarCenter.setText("入驻UNI02");
        // The bean must arrive under "RequestBody"; it is read before the lookup starts because
        // the lookup's callback writes image keys into it.
        mUni02RequestBodyBean = (UNI02RequestBodyBean) getIntent().getSerializableExtra("RequestBody");
        getYingYeZhiZhaoInfo();
    }

    @OnClick({R.id.cd_download, R.id.cd_next, R.id.cd_previous, R.id.iv_license_select, R.id.iv_license, R.id.ll_toolbar_left, R.id.iv_select,R.id.iv_already_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cd_download:
                try {
                    // Decodes the bundled asset and saves it to the gallery through PhotoUtil; an
                    // IOException is only printed.
                    InputStream is = getAssets().open("shouquanshu.png");
                    Bitmap bmp = BitmapFactory.decodeStream(is);
                    is.close();
                    PhotoUtil.saveViewPic(this, bmp, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.cd_next:
                // The image key is checked before the text fields, so a missing licence image is
                // reported first.
                if (TextUtils.isEmpty(mUni02RequestBodyBean.storeCertificate.businessLicenceImage)) {
                    DkToastUtils.showToast("请重新上传营业执照");
                    return;
                }
                // TextUtils.isEmpty only rejects null or zero length, so a field holding only
                // spaces still passes.
                if (TextUtils.isEmpty(etBusinessname.getText().toString())
                        || TextUtils.isEmpty(etLegalperson.getText().toString())
                        || TextUtils.isEmpty(etLicenseid.getText().toString())
                        || TextUtils.isEmpty(etShowgoods.getText().toString())) {
                    DkToastUtils.showToast("请正确填写所有必填信息");
                    return;
                }
                // The text fields are copied into the bean only after every check has passed, so a
                // rejected tap leaves the bean unchanged.
                mUni02RequestBodyBean.storeCertificate.companyName = etBusinessname.getText().toString();
                mUni02RequestBodyBean.storeCertificate.businessLicenceNumber = etLicenseid.getText().toString();
                mUni02RequestBodyBean.storeCertificate.legalName = etLegalperson.getText().toString();
                mUni02RequestBodyBean.storeCertificate.businessSphere = etShowgoods.getText().toString();
                startActivity(new Intent(this, UNI02_5_Activity.class).putExtra("RequestBody", mUni02RequestBodyBean));

                break;
            case R.id.iv_license:
                if (!TextUtils.isEmpty(mUni02RequestBodyBean.storeCertificate.businessLicenceImage)) {
                    // The bean stores a key relative to the image host, so the prefix rebuilds the
                    // full URL; the tap does nothing until a key exists.
                    PhotoUtil.CheckBigPhoto(this, "https://images.example/" + mUni02RequestBodyBean.storeCertificate.businessLicenceImage, ivLicense);
                }

                break;
            case R.id.cd_previous:
                finish();
                break;
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.iv_license_select:
                // Marks the coming picker result as the business licence before opening the
                // picker.
                mType = 0;
                PhotoUtil.phototSelect(this);
                break;
            case R.id.iv_select:
                // Marks the coming picker result as the authorisation file.
                mType = 1;
                PhotoUtil.phototSelect(this);
                break;
            case R.id.iv_already_select:
                if (!TextUtils.isEmpty(mUni02RequestBodyBean.storeCertificate.authorizationFiles)) {
                    PhotoUtil.CheckBigPhoto(this, "https://images.example/" + mUni02RequestBodyBean.storeCertificate.authorizationFiles, ivAlreadySelect);
                }
                break;
        }
    }

    /**
     * Fetches saved licence data for the member name kept in DkSPUtils, fills the form and
     * previews, and stores both image keys in the bean so Next can pass without a new upload.
     */
    public void getYingYeZhiZhaoInfo() {
        String member_name = DkSPUtils.getString("member_name", null);
        RetrofitHelper.getInstance().getApiService()
                .getYingYeZhiZhao(member_name).compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<UNI02YingYeZhiZhaoBean>() {

                    @Override
                    public void onComplete(UNI02YingYeZhiZhaoBean uni02YingYeZhiZhaoBean) {
                        // Only code 200 fills anything; any other code leaves the form and bean as
                        // they were.
                        if (uni02YingYeZhiZhaoBean.getCode() == 200) {
                            UNI02YingYeZhiZhaoBean.BodyBean.DataBean data = uni02YingYeZhiZhaoBean.getBody().getData();
                            etBusinessname.setText(data.getCompanyName());
                            // Concatenation turns the licence value into text whatever type the
                            // getter returns.
                            etLicenseid.setText("" + data.getBusinessLic());
                            etLegalperson.setText(data.getRealName());
                            // Shows the server image in the preview, with a local mipmap resource
                            // as the placeholder.
                            GlideEngine.createGlideEngine().loadImage(UNI02_4_Activity.this, data.getBusinessLicPic(), R.mipmap.uni02_img2, ivLicense);
                            GlideEngine.createGlideEngine().loadImage(UNI02_4_Activity.this, data.getAuthPic(), R.mipmap.uni02_img2, ivAlreadySelect);

                            String picurl = "https://images.example/";
                            String businessLicPic;
                            String authPic ;
                            if (!TextUtils.isEmpty(data.getBusinessLicPic())){
                                businessLicPic = data.getBusinessLicPic();
                                if (data.getBusinessLicPic().contains(picurl)){
                                    mUni02RequestBodyBean.storeCertificate.businessLicenceImage = businessLicPic.substring(picurl.length(),businessLicPic.length());
                                    Log.d("TAG", "onComplete: "+businessLicPic.substring(picurl.length(),businessLicPic.length()));
                                }else{
                                    mUni02RequestBodyBean.storeCertificate.businessLicenceImage = businessLicPic;
                                }
                            }
                            // Applies the same prefix rule to the authorisation image.
                            if (!TextUtils.isEmpty(data.getAuthPic())){
                                authPic = data.getAuthPic();
                                if (data.getAuthPic().contains(picurl)){
                                    mUni02RequestBodyBean.storeCertificate.authorizationFiles = authPic.substring(picurl.length(),authPic.length());
                                    Log.d("TAG", "onComplete: "+authPic.substring(picurl.length(),authPic.length()));
                                }else{
                                    mUni02RequestBodyBean.storeCertificate.authorizationFiles = authPic;
                                }
                            }
                        }
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used.
                    LocalMedia media = localMedia.get(0);
                    // Picks the path by crop and compress flags: cut only gives the cut path,
                    // neither flag gives the original path, and any compressed result, cut or not,
                    // gives the compressed path.
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        mPath = media.getCutPath();
                    } else if (!media.isCompressed() && !(media.isCut() && media.isCompressed())) {
                        // 原图
                        mPath = media.getPath();
                    } else {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        mPath = media.getCompressPath();
                    }

                    mOssService = OssServiceUtil.getInstance();
                    mOssService.setResultCallBack(this);//设置结果回调监听
                    // Builds a time-based key; at millis 12345 it would be "android/12345.jpg".
                    mFile = "android/" + System.currentTimeMillis() + ".jpg";
                    // Writes the key into the bean and previews the local file, so the screen
                    // updates before the upload ends.
                    if (mType == 0) {
                        mUni02RequestBodyBean.storeCertificate.businessLicenceImage = mFile;
                        GlideEngine.createGlideEngine().loadImage(this, mPath, ivLicense);
                    } else {
                        mUni02RequestBodyBean.storeCertificate.authorizationFiles = mFile;
                        GlideEngine.createGlideEngine().loadImage(this, mPath, ivAlreadySelect);
                    }
                    // The bean already holds the key at this point, and nothing on this screen
                    // waits for getPicData before Next is allowed.
                    mOssService.asyncPutImage(mFile, mPath, null, null, "");//调用OssServiceUtil类中的asyncPutImage上传图片方法，第一个参数是上传到oss的文件名，第二个是上传本地文件的路径
                    Log.d("TAG", "OssImgPath: " + mFile + "---" + mPath);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getPicData(PutObjectResult putObjectResult, String oldPath) {
        Log.d("TAG", "OssImgPath: " + oldPath);
        mImgUrl = "https://images.example/" + mFile;
        Log.d("TAG", "OssImgPath: " + mImgUrl);
    }

    @Override
    protected void onDestroy() {
        // mOssService is set only once a picture has been picked; clearing its callback stops the
        // helper from holding or calling this destroyed activity.
        if (mOssService != null) {
            mOssService.setResultCallBack(null);
        }
        super.onDestroy();
    }
}
