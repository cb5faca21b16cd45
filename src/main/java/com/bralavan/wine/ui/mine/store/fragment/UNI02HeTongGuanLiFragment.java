/*
 * Shows the store's contract: a tap on the check-contract text fetches the contract PDF address
 * from the server and, on code 200, opens it in the embedded WebView through a pdf.js viewer
 * bundled in the app assets. init does nothing, so the WebView stays empty until the first tap,
 * and each later tap fetches and loads the contract again.
 */
package com.bralavan.wine.ui.mine.store.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.UNI02ContractBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.utils.ClickUtil;
import com.bralavan.wine.utils.DkLogUtils;

public class UNI02HeTongGuanLiFragment extends BaseFragment {


    @BindView(R.id.tv_checkcontract)
    TextView tvCheckcontract;
    @BindView(R.id.cd_contract)
    CardView cdContract;
    @BindView(R.id.webview_contract)
    WebView webviewContract;
    @Override
    protected int setLayout() {
        return R.layout.fragment_uni02_hetongguanli;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }


    @OnClick(R.id.tv_checkcontract)
    public void onClick() {
        // Taps inside ClickUtil's 500 ms window are dropped before any request is made.
        if (ClickUtil.isFastClick(500)) {//防止快速点击
            DkLogUtils.d("TAG", "onClick: 拦截连点");
            return;
        }
        getContractPDF();
    }

    /**
     * 获取合同PDF地址
     */
    public void getContractPDF() {

        RetrofitHelper.getInstance().getApiService()
                .getUNI02ContractPDF()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(getActivity(), true,
                        new MyNewListener<UNI02ContractBean>() {
                            @Override
                            public void onComplete(UNI02ContractBean uni02ContractBean) {
                                // Only code 200 loads the PDF; other responses leave the current
                                // page shown.
                                if (uni02ContractBean.code == 200) {
                                    showPDF(uni02ContractBean.body);
                                }
                            }
                        }));
    }

    /**
     * Loads the bundled viewer page with the PDF address as its file query parameter; Uri.encode
     * escapes characters such as ?, & and / so the whole address stays a single parameter value.
     */
    public void showPDF(String PDFUrl){

// 启用支持Javascript
        WebSettings settings = webviewContract.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        //用本地pdf.js查看器打开合同
        webviewContract.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file="+Uri.encode(PDFUrl));
    }
}
