/*
 * Shows an agreement page from a bundled HTML asset in a WebView and lets the user move to the
 * next step only after ticking an agreement checkbox. init sets the toolbar title and loads the
 * page into the bound WebView. onClick then handles two views: the commit card, which checks the
 * box and opens UNI02_2_Activity, and the toolbar's left area, which closes the screen.
 */
package com.bralavan.wine.ui.mine.settlein.uni02.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.utils.DkToastUtils;

public class UNI02_1_Activity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;//标题栏
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.nestedscroll_view)
    NestedScrollView nestedscrollView;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.ll_checkbox)
    LinearLayout llCheckbox;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.cd_commit)
    CardView cdCommit;

    @Override
    public BasePresenter<?> setPresenter() {
        // No presenter is supplied, because this screen makes no requests of its own.
        return null;
    }

    @Override
    protected int setLayout() {
        // Layout whose view ids the @BindView fields and the click handler refer to.
        return R.layout.activity_uni02_1;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        tvToolbarCenter.setText("入驻UNI02");
        // Needs webView already bound, since loadChengNuoShu dereferences it straight away.
        loadChengNuoShu();
    }

    @OnClick({R.id.cd_commit, R.id.ll_toolbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cd_commit:
                // Gate: with the box unticked the user gets a toast and no navigation happens.
                if (!cbAgree.isChecked()) {
                    DkToastUtils.showToast("请先同意服务条款");
                    return;
                }
                // This activity is not finished, so pressing back in step 2 returns here with the
                // checkbox state kept.
                startActivity(new Intent(this, UNI02_2_Activity.class));
                break;
            case R.id.ll_toolbar_left:
                finish();
                break;
        }

    }
    //UNI02承诺书
    public void loadChengNuoShu() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled so scripts inside the local agreement page can run.
        webSettings.setJavaScriptEnabled(true);
        // Zooming is turned off, together with both the pinch controls and the on-screen zoom
        // buttons.
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webView.loadUrl("file:///android_asset/uni02.html");
    }
}
