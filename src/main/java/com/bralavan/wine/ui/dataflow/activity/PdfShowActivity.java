/*
 * Displays a document whose URL comes in the Intent by loading a bundled pdf.js viewer page in a
 * WebView, with that URL as the viewer's file parameter and the passed title in the toolbar.
 * startThis logs the url and title and forwards them; init styles the toolbar, sets the title and
 * calls showUpdatePdf, which configures the WebView and loads the viewer. Page script can call
 * missPdf through the JavaScript bridge named android to report that no document was found, which
 * shows a toast and closes the screen.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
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
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkToastUtils;

public class PdfShowActivity extends BaseActivity {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 启动入口
     */
    public static void startThis(Activity activity,String url,String title) {
        // Both values are logged before launch so it is possible to trace what was opened.
        DkLogUtils.e("url",url);
        DkLogUtils.e("title",title);
        activity.startActivity(new Intent(activity, PdfShowActivity.class).putExtra("url", url).putExtra("title", title));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_eps_support_agreement_details;
    }



    @Override
    protected void init(Bundle mBundle) {
        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // This text is replaced a few lines below by the title extra.
        tvToolbarCenter.setText("协议详情");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        String pdfUrl = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // If the Intent has no title extra, this sets null.
        tvToolbarCenter.setText(title);
        showUpdatePdf(pdfUrl);
    }

    @OnClick(R.id.ll_toolbar_left)
    public void onClick() {
        finish();
    }

    public void showPDF(String PDFUrl) {

        WebSettings webSettings = webView.getSettings();

        // PDF文件通过 js 脚本进行渲染解析， webView 加载本地的 pdf 文件必须开启 js 支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
    }


    /**
     * 根据传入url显示pdf
     */
    public void showUpdatePdf(String pdfUrl) {
        DkLogUtils.d("pdf url", pdfUrl);
        // 进行 PDF 的渲染
        WebSettings webSettings = webView.getSettings();
        //适应屏幕
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);


        // PDF文件通过 js 脚本进行渲染解析， webView 加载本地的 pdf 文件必须开启 js 支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // /android_asset/pdfjs/web 是 assets 下的目录， 多级再加
        webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(pdfUrl));
        // Exposes this activity to page script as window.android; only methods marked
        // JavascriptInterface, such as missPdf, can be called from the page.
        webView.addJavascriptInterface(this,"android");
    }


    /**
     * 脚本没有找到对应的pdf值
     */
    @JavascriptInterface
    public void missPdf(){
        // Reached from page script when the viewer reports a missing document; it toasts a
        // not-found message and then closes the screen.
        DkToastUtils.showToast("文件未找到");
        finish();
    }
}
