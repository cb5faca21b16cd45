/*
 * Shows an agreement page in a WebView and, after the user ticks the agreement box and taps next,
 * posts the application and moves on. init copies the launch id into mRequestBody before
 * initWebView runs, because the page URL is built from that id and a token read from DkSPUtils.
 * postESPSupport sends the same body. On a successful reply with non-empty data it opens
 * ApplicationEPSSupport_3_Activity and hands the returned data to an external browser as a URL;
 * otherwise it shows the server message in a snackbar. This activity does not finish itself on
 * success, so it stays in the back stack under step three.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.ApplicationEPSSupportBody;
import com.bralavan.wine.bean.FaceRecognitionBean;
import com.bralavan.wine.bean.updatebean.BaseExtDataBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.web.H5Activity;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.SnackBarUtil;

public class ApplicationEPSSupport_2_Activity extends BaseActivity {
    @BindView(com.luck.picture.lib.R.id.toolbar)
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
    @BindView(R.id.ll_main)
    LinearLayout llmain;
    @BindView(R.id.web_view_eps)
    WebView webView;
    private FaceRecognitionBean.BodyBean mBodyBean;
    /**
     * 数据请求类
     */
    private ApplicationEPSSupportBody mRequestBody = null;
    /**
     * ID传值key
     */
    private static final String mESPIdKey = "ESPId";

    /**
     * Launches this screen with id as an int extra, using mCtx as given and adding no task flag.
     */
    public static void startThis(Context mCtx, int id) {
        DkLogUtils.d("ApplicationEPSSupport_2_Activity", id);
        Intent intent = new Intent(mCtx, ApplicationEPSSupport_2_Activity.class);
        intent.putExtra(mESPIdKey, id);
        mCtx.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_application_eps_2_support;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("申请商群创业扶持");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);

        // The body must exist and hold the id before initWebView reads mRequestBody.id. If the
        // extra is missing, the id is -1, and that value goes into both the page URL and the later
        // post.
        mRequestBody = new ApplicationEPSSupportBody();
        mRequestBody.id = getIntent().getIntExtra(mESPIdKey, -1);
        initWebView();
    }

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_checkbox)
    LinearLayout llCheckbox;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;

    @OnClick({R.id.ll_toolbar_left, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_next:
                if (!cbAgree.isChecked()) {
                    DkToastUtils.showToast("请先同意<<V+创业扶持协议书>>");
                    return;
                }
                tvNext.setEnabled(false);
                tvNext.setBackgroundColor(Color.parseColor("#BACEFE"));
                postESPSupport();

                break;
        }
    }

    /**
     * Appends the id and the saved token to the page address; the token falls back to an empty
     * string when none is stored. For example, id 12 and token abc give a query of
     * id=12&token=abc.
     */
    public void initWebView() {
        String H5_URL = "https://h5-test.example/newh5/#/hetong?id="
                + mRequestBody.id + "&token=" +
                DkSPUtils.getString("token", "");
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are on for the H5 page, while wide viewport and overview mode
        // scale the page to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            // Loading the URL into the same view and returning true keeps every link tap inside
            // this WebView instead of passing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webView.loadUrl(H5_URL);
    }

    public void requestFaceRecognition() {
        RetrofitHelper.getInstance()
                .getApiService()
                .requestFaceRecognition()
                .compose(BasePresenter.<FaceRecognitionBean>getTransformer())
                .subscribe(new MyNewSubscriber<FaceRecognitionBean>(this, new MyNewListener<FaceRecognitionBean>() {
                    @Override
                    public void onComplete(FaceRecognitionBean faceRecognitionBean) {
                        if (faceRecognitionBean.code == 200) {

                            mBodyBean = faceRecognitionBean.body;
                            startActivityForResult(new Intent(ApplicationEPSSupport_2_Activity.this, H5Activity.class)
                                    .putExtra("url", faceRecognitionBean.body.authUrl)
                                    .putExtra("view_file", false)
                                    .putExtra("checkType", 0)
                                    .putExtra("flowId", faceRecognitionBean.body.flowId), 0);
                            DkSPUtils.saveString("flowId", faceRecognitionBean.body.flowId);
                        } else {
                            DkToastUtils.showToast(faceRecognitionBean.msg);
                        }
                    }
                }));
    }

    /**
     * Posts mRequestBody. Whatever the outcome, onComplete first re-enables tvNext and restores
     * its gradient background, undoing what onClick did before the call.
     */
    public void postESPSupport() {
        RetrofitHelper
                .getInstance()
                .getApiService()
                .postSettSupportAmtApplyV3(mRequestBody)
                .compose(BasePresenter.<BaseExtDataBean<String, String>>getTransformer())
                .subscribe(new MyNewSubscriber<BaseExtDataBean<String, String>>(this, false, new MyNewListener<BaseExtDataBean<String, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String, String> baseExtDataBean) {
                        tvNext.setEnabled(true);
                        tvNext.setBackground(mContext.getResources().getDrawable(R.drawable.round_gradient_blue));
                        // Both the success flag and a non-empty data string are needed. A success
                        // with empty data takes the snackbar branch and shows getMessage().
                        if (baseExtDataBean.getSuccess() && !baseExtDataBean.getData().isEmpty()) {
                            // Step three starts first, and the browser is then launched on top of
                            // it in its own task.
                            startActivity(new Intent(mContext, ApplicationEPSSupport_3_Activity.class));
                            toBrowser(baseExtDataBean.getData());
                        } else {
                            SnackBarUtil.shortSnackBar(llmain, baseExtDataBean.getMessage(), SnackBarUtil.Info).show();
                        }

                    }
                }));
    }


    /**
     * Parses payUrl and fires an ACTION_VIEW intent, so whichever app handles that URI shows it;
     * FLAG_ACTIVITY_NEW_TASK gives that app its own task.
     */
    private void toBrowser(String payUrl) {
        Uri uri = Uri.parse(payUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
