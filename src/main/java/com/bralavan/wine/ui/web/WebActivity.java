package com.bralavan.wine.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.bralavan.wine.BuildConfig;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

/**
 * H5 screen hosting a WebFragment: the product page by commonId, or any page by url. A path
 * (e.g. "/package?&token=...") is loaded from BuildConfig.H5_URL; a full url as given.
 */
public class WebActivity extends BaseActivity {
    public static final String KEY_FULL_URL = "key_full_url";
    private ToolbarBuilder toolbarBuilder;
    private WebFragment mWebFragment;

    public static void startUrlThis(Context context, String url) {
        startUrlThis(context, url, false);
    }

    public static void startUrlThis(Context context, String url, boolean isFullUrl) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WebFragment.KEY_URL, url);
        intent.putExtra(KEY_FULL_URL, isFullUrl);
        context.startActivity(intent);
    }

    /** 商品详情: the H5 product page with the stored token ("" when logged out). */
    public static void startCommonIdThis(Context context, String commonId) {
        startUrlThis(context, String.format("/product_detail?commonId=%s&token=%s", commonId, DkSPUtils.getString("token", "")));
    }

    public static void startCommonIdThis(Context context, int commonId) {
        startCommonIdThis(context, String.valueOf(commonId));
    }

    /** The product page opened from a share code, carrying the inviter. */
    public static void startCommonIdThis(Context context, int commonId, int inviteId) {
        startUrlThis(context, String.format("/product_detail?commonId=%s&token=%s&inviteId=%s", commonId, DkSPUtils.getString("token", ""), inviteId));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        toolbarBuilder = ToolbarBuilder.with(this).bind();
        String url = getIntent().getStringExtra(WebFragment.KEY_URL);
        if (url == null) {
            url = "";
        }
        if (!getIntent().getBooleanExtra(KEY_FULL_URL, false)) {
            url = BuildConfig.H5_URL + url;
        }
        mWebFragment = WebFragment.newInstance(url);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, mWebFragment).commit();
    }

    public void setToolBarTitle(String title) {
        toolbarBuilder.setTitle(title);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page's own history first.
        if (mWebFragment != null && mWebFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
