/*
 * Lets the user write an appeal or a consultation message about one complaint, attach images and
 * submit it. The complaint id and the isTalk flag come from the starting intent, and isTalk
 * chooses whether submit calls postConsult or postAppeal. Picking images replaces the current
 * selection: onActivityResult records a preview URL for each image and starts an upload through
 * the shared OssServiceUtil, whose callback getPicData records each stored object key. Submit
 * waits until every previewed image has a stored key, then joins the keys with commas into the
 * request, and the screen closes only on a 200 response.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.PostAppealReqeustBody;
import com.bralavan.wine.bean.PostTalkReqeustBody;
import com.bralavan.wine.bean.RequestResutleBaseBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.mine.store.adapter.UNI02CommentImageListAdapter;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.OssServiceUtil;
import com.bralavan.wine.utils.PhotoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉申诉页面
 */
public class UNI02ComplaintAppealActivity extends BaseActivity implements OssServiceUtil.picResultCallback {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.textView107)
    TextView textView107;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view28)
    View view28;
    @BindView(R.id.et_messsage)
    EditText etMesssage;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    @BindView(R.id.rv_pingzheng)
    RecyclerView rvPingzheng;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    /**
     * Complaint id from the refundId extra; 0 when the extra is absent.
     */
    private int mComplainId;
    /**
     * Shared upload service, fetched when picked images come back; onDestroy detaches this
     * activity as its callback.
     */
    private OssServiceUtil mOssService = null;
    /**
     * Local file chosen for the image being uploaded; set anew for every picked item.
     */
    private String mPath = null;
    private String mFile = null;
    /**
     * Object keys whose upload getPicData has confirmed; these are the only images sent.
     */
    private List<String> mFileList = new ArrayList<>();
    /**
     * Preview URLs of the current pick and the grid's data; its size is the number of uploads
     * submit waits for.
     */
    private List<String> mImgUrlList = new ArrayList<>();
    private UNI02CommentImageListAdapter mImageListAdapter = null;
    private List<LocalMedia> mLocalMedia = null;
    /**
     * True only when the starter passed isTalk; the complaint list starts this screen without it.
     */
    private Boolean mIsTalk = false;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_complaintappeal;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvToolbarCenter.setText("申诉");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_jiantou);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mComplainId = getIntent().getIntExtra("refundId", 0);
        mIsTalk = getIntent().getBooleanExtra("isTalk",false);
        // Creates the empty two-column image grid up front so later picks only swap its data.
        initImgRecycleView();
    }

    @OnClick({R.id.iv_select, R.id.ll_toolbar_left, R.id.tv_tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select://选择图片
                // Both lists are cleared before the picker opens, so a new pick replaces the old
                // one, and a cancelled picker leaves the selection empty.
                mFileList.clear();
                mImgUrlList.clear();
                initImgRecycleView();
                PhotoUtil.phototSelect(this, 9);
                break;
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_tijiao:
                // An empty message is refused before the image check runs.
                if (TextUtils.isEmpty(etMesssage.getText().toString())) {
                    DkToastUtils.showToast("消息内容不能为空");
                    return;
                }
                // Every picked image is sent only once it is stored; until then, or after a failed
                // upload, the user waits or picks again.
                if (mFileList.size() < mImgUrlList.size()) {
                    // For example, 3 previews with 2 confirmed keys give 2 < 3 and this toast;
                    // with no images both sizes are 0 and submit goes ahead with an empty image
                    // string.
                    DkToastUtils.showToast("图片上传中，请稍候");
                    return;
                }
                // Both requests carry the same message text and the same joined keys; only the
                // endpoint and field names differ.
                if (mIsTalk){
                    postConsult();
                }else {
                    postAppeal();
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results under the picture picker request code are handled. Cancelled or other
        // results leave the lists unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://相冊选择回来
                    mLocalMedia = PictureSelector.obtainMultipleResult(data);
                    // 图片、视频、音频选择结果回调
                    mOssService = OssServiceUtil.getInstance();
                    // The singleton's callback now points at this activity, so getPicData receives
                    // each finished upload.
                    mOssService.setResultCallBack(this);
                    for (int i = 0; i < mLocalMedia.size(); i++) {
                        LocalMedia localMedia = mLocalMedia.get(i);
                        // A cut but uncompressed image uses the cut file, any compressed image
                        // uses the compressed file, and otherwise the original path is used.
                        if (localMedia.isCut() && !localMedia.isCompressed()) {
                            // 裁剪过
                            mPath = localMedia.getCutPath();
                        } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            mPath = localMedia.getCompressPath();
                        } else {
                            // 原图
                            mPath = localMedia.getPath();
                        }
                        //oss上传服务器地址
                        String picFile = "android/" + System.currentTimeMillis() + i + ".jpg";
                        // The key is android/ plus the current millisecond count plus the loop
                        // index, so images handled in the same millisecond get different names;
                        // millis 5000 with index 2 give android/50002.jpg.
                        mFile = picFile;
                        // The preview list holds full image URLs, while mFileList gets the bare
                        // object key that is submitted once getPicData reports it stored.
                        mImgUrlList.add("https://images.shop.example/" + picFile);
                        // The upload is started asynchronously and the preview is shown at once.
                        mOssService.asyncPutImage(mFile, mPath, null, null, "");
                        Log.d("TAG", "OssImgPath: " + mFile + "---" + mPath);
                    }
                    // Refreshes the grid once, after all previews of this pick are added.
                    initImgRecycleView();
                    break;
            }

        }
    }


    @Override
    public void getPicData(PutObjectResult data, String oldPath) {
        Log.d("TAG", "OssImgPath: " + oldPath);
        // A stored image of the current pick is kept for submit; one of a pick since replaced is not.
        if (mImgUrlList.contains("https://images.shop.example/" + oldPath)) {
            mFileList.add(oldPath);
        }
    }


    public void initImgRecycleView() {
        // The first call sets a two-column grid and the adapter; later calls pass mImgUrlList
        // again through setNewData and redraw.
        if (mImageListAdapter == null) {
            rvPingzheng.setLayoutManager(new GridLayoutManager(mContext, 2));
            mImageListAdapter = new UNI02CommentImageListAdapter(mImgUrlList);
            rvPingzheng.setAdapter(mImageListAdapter);
        } else {
            mImageListAdapter.setNewData(mImgUrlList);
            mImageListAdapter.notifyDataSetChanged();
        }
    }

    public void postConsult() {
        PostTalkReqeustBody talkReqeustBody = new PostTalkReqeustBody();
        talkReqeustBody.complainId = mComplainId;
        talkReqeustBody.talkContent = etMesssage.getText().toString();
        // Keys are joined with commas and the trailing comma is cut: a.jpg and b.jpg give
        // a.jpg,b.jpg, and no keys give an empty string.
        StringBuilder stringBuffer = new StringBuilder();
        for (int i = 0; i < mFileList.size(); i++) {
            stringBuffer.append(mFileList.get(i)).append(",");
        }
        talkReqeustBody.proofUrl = stringBuffer.length() > 0
                ? stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1) : "";
        RetrofitHelper.getInstance().getApiService()
                .postTalk(talkReqeustBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<RequestResutleBaseBean>() {
                    @Override
                    public void onComplete(RequestResutleBaseBean data) {
                        // The server message is shown in every case, but the screen closes only on
                        // 200, so a failed send keeps the text and images for another try.
                        DkToastUtils.showToast(data.msg);
                        if (data.code == 200) {
                            finish();
                        }
                    }
                }));
    }

    public void postAppeal() {
        PostAppealReqeustBody appealReqeustBody = new PostAppealReqeustBody();
        appealReqeustBody.complainId = mComplainId;
        appealReqeustBody.accusedContent = etMesssage.getText().toString();
        // Same joining as postConsult, stored in accusedImages, with the text in accusedContent.
        StringBuilder stringBuffer = new StringBuilder();
        for (int i = 0; i < mFileList.size(); i++) {
            stringBuffer.append(mFileList.get(i)).append(",");
        }
        appealReqeustBody.accusedImages = stringBuffer.length() > 0
                ? stringBuffer.substring(0, stringBuffer.toString().length() - 1) : "";
        RetrofitHelper.getInstance().getApiService()
                .postAppeal(appealReqeustBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<RequestResutleBaseBean>() {
                    @Override
                    public void onComplete(RequestResutleBaseBean data) {
                        DkToastUtils.showToast(data.msg);
                        if (data.code == 200) {
                            finish();
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Detaching the callback keeps uploads that finish later from reaching this destroyed
        // activity.
        if (mOssService != null) {
            mOssService.setResultCallBack(null);
        }
        super.onDestroy();
    }
}
