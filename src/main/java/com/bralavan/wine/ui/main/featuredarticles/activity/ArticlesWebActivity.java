/*
 * Shows one article in a WebView under a white toolbar. The toolbar's left row closes the screen
 * and its right row opens the share screen. Callers start it through startThis, which puts the
 * article id and a category in the intent. init reads both back before calling initWebView.
 * initWebView picks a page path from the category, builds the page URL from that path, the id and
 * a stored token, and loads it. The share action first needs DataUtils.checkLogin to return true.
 */
package com.bralavan.wine.ui.main.featuredarticles.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.DkSPUtils;

public class ArticlesWebActivity extends BaseActivity {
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
    @BindView(R.id.web_featured)
    WebView webFeatured;
    /**
     * Read from the intent in init, and -1 when the extra is missing. It goes into the page URL
     * and is passed on to the share screen.
     */
    private int mArticleId;
    /**
     * Chooses the page path in initWebView. A missing extra gives -1, which falls to the default
     * path.
     */
    private int mCategory;

    /** 跳转到ArticlesWebActivity  */
    public static void startThis(Context context,int category, int articleId) {
        Intent intent = new Intent(context, ArticlesWebActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("category", category);
        context.startActivity(intent);
    }

    /**
     * Same as the three-argument form with category 0, which maps to the same path as the default
     * case.
     */
    public static void startThis(Context context, int articleId) {
        Intent intent = new Intent(context, ArticlesWebActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("category", 0);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_featured_articles_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        ivToolbarRight.setImageResource(R.mipmap.jinxuanwenzhang_icon_fenxiang);
        // Both values must be read before initWebView, which builds the URL from them.
        mArticleId = getIntent().getIntExtra("articleId", -1);
        mCategory = getIntent().getIntExtra("category", -1);

        initWebView();


    }

    @OnClick({R.id.ll_toolbar_left, R.id.ll_toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.ll_toolbar_right:
                // When checkLogin returns false the method returns here, so the share screen is
                // not opened on this path.
                if(!DataUtils.checkLogin(mContext,true)){
                    return;
                }
                // Only the article id is forwarded; the share screen gets no category.
                startActivity(new Intent(this,ArticlesShareActivity.class)
                        .putExtra("articleId",mArticleId));
                break;
        }
    }

    public void initWebView() {


        WebSettings webSettings = webFeatured.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存


        // 不支持多窗口,window.open及新窗口链接在当前页面打开
        webSettings.setSupportMultipleWindows(false);
        //把图片宽度适应屏幕宽度
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //noinspection ConstantConditions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setAllowFileAccess(true);   //设置可以访问文件等资源
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //允许JS自动打开窗口
        webSettings.setLoadsImagesAutomatically(true);      //支持自动加载图片
        webSettings.setGeolocationEnabled(true);            //设置启用地理定位

        webFeatured.setWebChromeClient(new WebChromeClient());
        String link;
        // Categories 1 and 2 share the notice path. For example, category 3 with article id 42
        // gives the path news/tutorintroduction and the query articleId=42.
        switch (mCategory) {
            case 0:
                // 精选文章
                link = "news/details";
                break;
            case 1:
                link = "news/notice";
                break;
            case 2:
                link = "news/notice";
                break;
            case 3:
                link = "news/tutorintroduction";
                break;
            default:
                link = "news/details";
                break;

        }
        // The path and query come after the hash, so they are part of the URL fragment, which a
        // browser does not send to the server. The format fills the path, the article id and the
        // stored token, in that order.
        final String artUrl = "https://h5-staging.example" + String.format("/newh5/#/%s?articleId=%s&token=%s&from=app",
                link,mArticleId, DkSPUtils.getString("token", ""));
        webFeatured.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 日志中隐藏token
                String logUrl = url == null ? null : url.replaceAll("token=[^&]*", "token=***");
                Log.d("精选文章加载完成","onPageFinished: "+logUrl);
            }
        });
        webFeatured.loadUrl(artUrl);

    }
}
