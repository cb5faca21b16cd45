/*
 * Collects images for three groups, uploads each one to object storage, and lets the user move on
 * to step two once the first two groups each hold at least one image. Tapping one of the three
 * select buttons stores the group in selectType and opens the picture picker. onActivityResult
 * then turns each picked image into an object key, appends the matching URL to that group's list
 * and starts an upload. Each upload callback in getPicData posts to mHandler, which runs
 * initImageList on the main looper to redraw the grid for whatever selectType holds at that
 * moment. If the user picks for another group while uploads are still running, the refresh goes to
 * the newer group.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.bean.ApplicationEPSSupportBody;
import com.bralavan.wine.ui.dataflow.adapter.ApplacationEPSImgAdpter;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.OssServiceUtil;
import com.bralavan.wine.utils.PhotoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is also the upload callback target: it registers itself with the shared
 * OssServiceUtil before each upload and unregisters in onDestroy.
 */
public class ApplicationEPSSupport_1_Activity extends BaseActivity implements OssServiceUtil.picResultCallback {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    @BindView(R.id.iv_select_liushui)
    ImageView ivSelectLiushui;
    @BindView(R.id.rv_liushui)
    RecyclerView rvLiushui;
    @BindView(R.id.iv_select_baogao)
    ImageView ivSelectBaogao;
    @BindView(R.id.rv_baogao)
    RecyclerView rvBaogao;
    @BindView(R.id.iv_select_zhengming)
    ImageView ivSelectZhengming;
    @BindView(R.id.rv_zhengming)
    RecyclerView rvZhengming;


    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Local file of the image currently being queued, overwritten for every picked image.
     */
    private String mPath = null;
    /**
     * Object key of that same image, also overwritten per image.
     */
    private String mFile = null;
    private OssServiceUtil mOssService = null;
    private ApplacationEPSImgAdpter mBankFlowAdapter = null;
    private ApplacationEPSImgAdpter mCreditReportAdapter = null;
    private ApplacationEPSImgAdpter mProofOfAssetsAdapter = null;
    /**
     * Upload callbacks counted since the last refresh; getPicData resets it to 0 each time it
     * posts.
     */
    int count = 0;
    //流水图片
    private List<String> BankFlow = new ArrayList<>();
    /**
     * Size of the latest picked batch for this group, not the list length: picking 3 images while
     * 2 are already kept gives 3 here while BankFlow holds 5.
     */
    private int BankFlowCount = 0;
    //报告
    private List<String> CreditReport = new ArrayList<>();
    private int CreditReportCount = 0;
    //证明图片
    private List<String> ProofOfAssets = new ArrayList<>();
    private int ProofOfAssetsCount = 0;

    /**
     * Only its id is set and read in this activity.
     */
    private ApplicationEPSSupportBody mRequestBody = new ApplicationEPSSupportBody();
    private int selectType = 0;  //0 流水  1 报告 2 证明

    //上传回调后刷新当前类型的图片列表
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            // The handler was created on the activity's thread, so this refresh runs on the main
            // looper and may touch views; msg.what is never read.
            initImageList();
            return false;
        }
    });

    @Override
    protected int setLayout() {
        return R.layout.activity_application_eps_1_support;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("申请商群创业扶持");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        // The value is -1 when the caller passed no ESPId extra, and it is forwarded unchanged to
        // step two.
        mRequestBody.id = getIntent().getIntExtra("ESPId", -1);

    }

    @OnClick({R.id.ll_toolbar_left, R.id.tv_next, R.id.iv_select_liushui, R.id.iv_select_baogao, R.id.iv_select_zhengming})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_next://提交资料
                // Bank-flow and credit-report images are both required and are checked in that
                // order, so only the first missing group is reported; proof images are optional.
                if (BankFlow.size() < 1) {
                    DkToastUtils.showToast("请上传银行流水");
                    return;
                }
                if (CreditReport.size() < 1) {
                    DkToastUtils.showToast("请上传征信报告");
                    return;
                }

                // Each list is flattened with 1-based indexes and a trailing comma, so two URLs a
                // and b give "1-a,2-b,".
                StringBuffer sb1 = new StringBuffer();
                for (int i = 0; i < BankFlow.size(); i++) {
                    sb1.append((i + 1) + "-" + BankFlow.get(i) + ",");
                }
                String result1 = sb1.toString();

                StringBuffer sb2 = new StringBuffer();
                for (int i = 0; i < CreditReport.size(); i++) {
                    sb2.append((i + 1) + "-" + CreditReport.get(i) + ",");
                }
                String result2 = sb2.toString();
                if ((ProofOfAssets.size() > 0)) {
                    StringBuffer sb3 = new StringBuffer();
                    for (int i = 0; i < ProofOfAssets.size(); i++) {
                        sb3.append((i + 1) + "-" + ProofOfAssets.get(i) + ",");
                    }
                    String result3 = sb3.toString();
                }
                // Only the request id is passed on to step two.
                ApplicationEPSSupport_2_Activity.startThis(this, mRequestBody.id);
                break;
            case R.id.iv_select_liushui:
                selectType = 0;
                // CHOOSE_REQUEST is the request code that onActivityResult matches; selectType must
                // be set first so the result lands in the right list.
                PhotoUtil.phototSelect(ApplicationEPSSupport_1_Activity.this, 6, 9, 16, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.iv_select_baogao:
                // The picker call matches the one above; only selectType differs.
                selectType = 1;
                PhotoUtil.phototSelect(ApplicationEPSSupport_1_Activity.this, 6, 9, 16, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.iv_select_zhengming:
                selectType = 2;
                PhotoUtil.phototSelect(ApplicationEPSSupport_1_Activity.this, 6, 9, 16, PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    //图片选择结果回调
                    List<LocalMedia> mLocalMedia = PictureSelector.obtainMultipleResult(data);
                    // Each LocalMedia carries its own cut and compress flags, so the source path
                    // is chosen per image.
                    for (int i = 0; i < mLocalMedia.size(); i++) {
                        LocalMedia localMedia = mLocalMedia.get(i);
                        // A compressed file wins over a cut one: cut-only gives getCutPath,
                        // compressed with or without cutting gives getCompressPath, and neither
                        // gives getPath.
                        if (localMedia.isCut() && !localMedia.isCompressed()) {
                            //裁剪过
                            mPath = localMedia.getCutPath();
                        } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                            //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            mPath = localMedia.getCompressPath();
                        } else {
                            //原图
                            mPath = localMedia.getPath();
                        }

                        // The same instance is fetched and this activity is set as its callback on
                        // every iteration; onDestroy clears it again.
                        mOssService = OssServiceUtil.getInstance();
                        mOssService.setResultCallBack(this);
                        // Object key is "android/<current millis>_<index>.jpg"; the same key is used for
                        // the stored URL and the upload.
                        mFile = "android" + "/" + System.currentTimeMillis() + "_" + i + ".jpg";
                        //开始上传图片 本地图片路径，oss图片路径
                        String baseIMG = "https://img.example/";
                        // The URL is added before its upload starts, so the submit check counts
                        // the image while the upload is still running; selecting 3 images for
                        // group 0 sets BankFlowCount to 3 and adds 3 URLs ending in _0.jpg, _1.jpg
                        // and _2.jpg.
                        if (selectType == 0) {
                            BankFlowCount = mLocalMedia.size();
                            BankFlow.add(baseIMG + mFile);
                        } else if (selectType == 1) {
                            CreditReportCount = mLocalMedia.size();
                            CreditReport.add(baseIMG + mFile);
                        } else {
                            ProofOfAssetsCount = mLocalMedia.size();
                            ProofOfAssets.add(baseIMG + mFile);
                        }

                        // Returns before the upload finishes; completion arrives in getPicData,
                        // and the list refresh happens there, not here.
                        mOssService.asyncPutImage(mFile, mPath, null, null, "");
                        Log.d("开始上传", "OssImgPath: " + mFile + "---" + mPath);
                    }
                    // Leaves the switch after the whole batch is queued; a cancelled picker falls
                    // to the outer break and no list changes.
                    break;
                }
                break;
            default:
                break;
        }

    }

    /**
     * Called once per finished upload; oldPath is only logged.
     */
    @Override
    public void getPicData(PutObjectResult data, String oldPath) {
        //上传图片成功后的回调
        Log.d("上传成功", "OssImgPath: " + oldPath);
        count = count + 1;
        // Every finished upload refreshes the list, so the images of a batch show even when one of
        // its uploads fails and never reports back; count restarts each time.
        if (selectType == 0 && count == BankFlowCount) {
            // The message's what is set to selectType, but handleMessage ignores it and reads the
            // field again when the message is handled.
            mHandler.sendEmptyMessage(selectType);
            count = 0;
        } else if (selectType == 1 && count == CreditReportCount) {
            mHandler.sendEmptyMessage(selectType);
            count = 0;
        } else {
            mHandler.sendEmptyMessage(selectType);
            count = 0;
        }
    }

    /**
     * 初始化图片列表
     */
    public void initImageList() {
        // Builds or refreshes only the grid for the group in selectType; the other two grids keep
        // their last state.
        if (selectType == 0) {
            if (mBankFlowAdapter == null) {
                // A two-column grid and its adapter are created on the first refresh for this
                // group; until then this RecyclerView has no adapter.
                rvLiushui.setLayoutManager(new GridLayoutManager(ApplicationEPSSupport_1_Activity.this, 2));
                mBankFlowAdapter = new ApplacationEPSImgAdpter(BankFlow);
                rvLiushui.setAdapter(mBankFlowAdapter);
            } else {
                // Hands the same list back and forces a full redraw.
                mBankFlowAdapter.setNewData(BankFlow);
                mBankFlowAdapter.notifyDataSetChanged();
            }
            // The delete listener is set again on every refresh, replacing the previous one, and
            // removes the list entry at the tapped adapter position.
            mBankFlowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.iv_delete) {
                        // Only the URL leaves the list, which also lowers the count checked on
                        // submit; nothing here removes the uploaded object.
                        BankFlow.remove(position);
                        mBankFlowAdapter.setNewData(BankFlow);
                        mBankFlowAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else if (selectType == 1) {
            // Credit-report group, same pattern as group 0.
            if (mCreditReportAdapter == null) {
                rvBaogao.setLayoutManager(new GridLayoutManager(ApplicationEPSSupport_1_Activity.this, 2));
                mCreditReportAdapter = new ApplacationEPSImgAdpter(CreditReport);
                rvBaogao.setAdapter(mCreditReportAdapter);
            } else {
                mCreditReportAdapter.setNewData(CreditReport);
                mCreditReportAdapter.notifyDataSetChanged();
            }
            mCreditReportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.iv_delete) {
                        CreditReport.remove(position);
                        mCreditReportAdapter.setNewData(CreditReport);
                        mCreditReportAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            // Any selectType other than 0 or 1 lands here.
            if (mProofOfAssetsAdapter == null) {
                rvZhengming.setLayoutManager(new GridLayoutManager(ApplicationEPSSupport_1_Activity.this, 2));
                mProofOfAssetsAdapter = new ApplacationEPSImgAdpter(ProofOfAssets);
                rvZhengming.setAdapter(mProofOfAssetsAdapter);
            } else {
                mProofOfAssetsAdapter.setNewData(ProofOfAssets);
                mProofOfAssetsAdapter.notifyDataSetChanged();
            }
            mProofOfAssetsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.iv_delete) {
                        ProofOfAssets.remove(position);
                        mProofOfAssetsAdapter.setNewData(ProofOfAssets);
                        mProofOfAssetsAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending refresh messages keeps initImageList from running on the views of a
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        // The service is null when no image was ever picked; clearing the callback stops later
        // uploads from reaching this activity.
        if (mOssService != null) {
            mOssService.setResultCallBack(null);
        }
    }
}
