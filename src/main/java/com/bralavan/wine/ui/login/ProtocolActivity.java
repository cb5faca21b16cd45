package com.bralavan.wine.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bralavan.wine.BuildConfig;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

/**
 * Shows an agreement or rules page of the H5 site by type: 2 the data-flow project agreement,
 * 3/4/5 the province/city/district agency agreements, 6 the help centre, 7 the sign-in rules.
 * The title is the page's own. Unless followLinks is set, a tap on a link keeps the page, as the
 * other agreement screens do.
 */
public class ProtocolActivity extends BaseActivity {

    public static final String KEY_TYPE = "key_type";
    public static final String KEY_FOLLOW_LINKS = "key_follow_links";

    public static void startThis(Context context, int type) {
        startThis(context, type, true);
    }

    public static void startThis(Context context, int type, boolean followLinks) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_FOLLOW_LINKS, followLinks);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        final ToolbarBuilder toolbar = ToolbarBuilder.with(this);
        final String url = BuildConfig.H5_URL + "/newh5/#/protocol?type=" + getIntent().getIntExtra(KEY_TYPE, 0);
        final boolean followLinks = getIntent().getBooleanExtra(KEY_FOLLOW_LINKS, true);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                toolbar.setTitle(title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                view.loadUrl(followLinks ? link : url);
                return true;
            }
        });
        webView.loadUrl(url);
    }
}
