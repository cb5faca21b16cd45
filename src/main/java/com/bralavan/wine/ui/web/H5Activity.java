package com.bralavan.wine.ui.web;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.base.BaseWebviewActivity;
import com.bralavan.wine.bean.CheckFaceRecognitionBean;
import com.bralavan.wine.net.ApiService;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.utils.DkToastUtils;

/**
 * Shows the face-recognition page given in the "url" extra for the flow "flowId". The face
 * service's own steps, on that page's host, load as usual. When the page sends the browser on to
 * its return address, the first address off that host, the face check is over: the check that
 * "checkType" names (0 support application, 1 V+ plan) is asked once for its result, which is told
 * to the user and closes the screen (RESULT_OK once passed).
 */
public class H5Activity extends BaseWebviewActivity {

    private boolean checked;

    @Override
    public void initWebview() {
        String faceHost = Uri.parse(getIntent().getStringExtra("url")).getHost();
        dWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TextUtils.equals(faceHost, Uri.parse(url).getHost())) return false;
                if (!checked) {
                    checked = true;
                    checkFaceRecognition();
                }
                return true;
            }
        });
        dWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    private void checkFaceRecognition() {
        String flowId = getIntent().getStringExtra("flowId");
        ApiService api = RetrofitHelper.getInstance().getApiService();
        (getIntent().getIntExtra("checkType", 0) == 1 ? api.vPlanCheckFaceRecognition(flowId) : api.espCheckFaceRecognition(flowId))
                .compose(BasePresenter.<CheckFaceRecognitionBean>getTransformer())
                .subscribe(new MyNewSubscriber<>(this, new MyNewListener<CheckFaceRecognitionBean>() {
                    @Override
                    public void onComplete(CheckFaceRecognitionBean bean) {
                        DkToastUtils.showToast(bean.msg);
                        setResult(bean.code == 200 ? RESULT_OK : RESULT_CANCELED);
                        finish();
                    }
                }));
    }
}
