package com.bralavan.wine.ui.web;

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
 * Shows the face-recognition page given in the "url" extra for the flow "flowId". When the page
 * sends the browser on to its return address, the face check is over: the check that "checkType"
 * names (0 support application, 1 V+ plan) is asked for its result, which is told to the user and
 * closes the screen (RESULT_OK once passed).
 */
public class H5Activity extends BaseWebviewActivity {

    @Override
    public void initWebview() {
        dWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                checkFaceRecognition();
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
