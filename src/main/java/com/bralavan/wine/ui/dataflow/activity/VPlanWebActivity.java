/*
 * Shows the V+ incentive agreement in one of two modes, chosen by the int extra initType, and
 * drives a single bottom button whose action depends on that mode. With initType 0, init loads a
 * remote H5 page carrying the stored token. The button then asks the server for face recognition
 * and opens H5Activity with the returned auth address and flow id. Any other value, including the
 * -1 used when the extra is missing, loads the PDF named by the pdfUrl extra into a bundled pdf.js
 * viewer, and the button shares that address through ShareFile. init stores both extras in fields
 * that onClick reads later.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.FaceRecognitionBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.web.H5Activity;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.ShareFile;

//V+激励计划协议书
public class VPlanWebActivity extends BaseActivity {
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
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private int mInitType = -1; //0代表递交，其他代表分享
    private String mPdfUrl = null;
    @Override
    protected int setLayout() {
        return R.layout.activity_v_plan_web;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("V+激励计划协议书");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        mPdfUrl = getIntent().getStringExtra("pdfUrl");
        // getIntExtra falls back to -1, so an activity started without initType takes the share
        // branch below.
        mInitType = getIntent().getIntExtra("initType", -1);
        if(mInitType == 0){//递交
            initWebView();
            tvCommit.setText("递交协议");
        }else{
            tvCommit.setText("分享");
            showPDF(mPdfUrl);
        }
    }
    /**
     * Both the back row and the commit button route here; for the button, the mInitType value
     * stored in init picks the action.
     */
    @OnClick({R.id.ll_toolbar_left, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_commit:
                if(mInitType == 0){//递交的时候需要人脸识别
                    requestFaceRecognition();
                }else{//分享
                    ShareFile.getInstance().checkPromess(this,mPdfUrl);
                }
                break;
        }
    }
    //加载H5网页
    public void initWebView() {
        // If getString yields the null default, string concatenation writes the literal text null
        // after token=.
        String H5_URL = "https://web.example/newh5/#/jilijihuaxieyishu" + "?token=" + DkSPUtils.getString("token", null);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);//开启dom支持
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setLoadWithOverviewMode(true);// 扩大比例的缩放
        webView.getSettings().setUseWideViewPort(true);// 自适应屏幕
        webView.setWebChromeClient(new WebChromeClient());
        // Returning true after loading the URL in the same view keeps link navigation inside this
        // WebView instead of handing it to the system.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(H5_URL);
    }
    /**
     * Only reached in submit mode. A reply with code 200 opens H5Activity with the auth URL and
     * flow id from its body, plus the fixed extras view_file false and checkType 1. Any other code
     * shows the server's msg as a toast and stays on this screen.
     */
    public void requestFaceRecognition() {
        RetrofitHelper.getInstance().getApiService()
                .requestFaceRecognition()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, new MyNewListener<FaceRecognitionBean>() {
                    @Override
                    public void onComplete(FaceRecognitionBean bean) {
                        if (bean.code == 200) {
                            startActivity(new Intent(VPlanWebActivity.this, H5Activity.class)
                                    .putExtra("url", bean.body.authUrl)
                                    .putExtra("view_file", false)
                                    .putExtra("checkType", 1)
                                    .putExtra("flowId", bean.body.flowId)
                            );
                        } else {
                            DkToastUtils.showToast(bean.msg);
                        }
                    }
                }));
    }
    // 显示PDF
    public void showPDF(String PDFUrl) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        // Uri.encode escapes the whole PDF address, so characters such as ?, & or / inside it stay
        // within the single file parameter the viewer reads instead of splitting the query.
        webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(PDFUrl));
    }
}
