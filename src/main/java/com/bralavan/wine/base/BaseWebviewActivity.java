/*
 * Hosts a hybrid web page inside an activity. init finds the web view and the empty-state frame in
 * base_activity_webview, then calls the subclass's initWebview, so both views exist before the
 * subclass sets up. The two-argument showH5 wraps the JSON string as {"data":{"jsonString":...}}
 * and gives the web view, path and map to the shared DKHybirdManager, passing this activity twice.
 * The one-argument showH5 sends a string to a view that was already added. Results come back
 * through execute as a toast, and onDestroy detaches and destroys the web view.
 */
package com.bralavan.wine.base;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bralavan.wine.R;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkToastUtils;

import java.util.HashMap;
import java.util.Map;

import wendu.dsbridge.DKHybirdManager;
import wendu.dsbridge.DKHybridCallback;
import wendu.dsbridge.DWebView;

public abstract class BaseWebviewActivity extends BaseActivity implements DKHybridCallback {
    public DWebView dWebView;
    public FrameLayout flEmpty;
    public DKHybirdManager dkHybirdManager = new DKHybirdManager();

    public DKHybirdManager getDkHybirdManager() {
        return dkHybirdManager;
    }

    @Override
    protected int setLayout() {
        return R.layout.base_activity_webview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // An exception from the view lookup or from initWebview is only printed, so the activity
        // keeps running and the view fields may stay unset.
        try {
            dWebView = findViewById(R.id.webview);
            flEmpty = findViewById(R.id.fl_empty);
            initWebview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showH5(String jsonString, String path) {
        Map<String, String> jsonstrMap = new HashMap<>();
        jsonstrMap.put("jsonString", jsonString);
        Map<String, Object> map = new HashMap<>();
        map.put("data", jsonstrMap);
        DkLogUtils.i("jsonstr=" + jsonstrMap);
        // Remote debugging of web contents follows the installed app's debuggable flag, and it is
        // set again on each call.
        DWebView.setWebContentsDebuggingEnabled(
                (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        dkHybirdManager.addWebView(dWebView, path, map, this, this);
    }

    public void showH5(String jsonString) {
        dkHybirdManager.showWebView(dWebView, jsonString);
    }

    /**
     * 添加web控件,设置dkhybirdmanager
     */
    public abstract void initWebview();

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    /**
     * Shows the hybrid result's text as a toast, which needs a non-null result.
     */
    @Override
    public void execute(Object webViewKey, Object result) {
        DkToastUtils.showToast(result.toString());
    }

    public DWebView getdWebView() {
        return dWebView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is removed from its parent before destroy, and the field is set to null so
        // later calls do not reach a destroyed web view.
        if (dWebView != null) {
            ViewParent parent = dWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(dWebView);
            }
            dWebView.removeAllViews();
            dWebView.destroy();
            dWebView = null;
        }
    }
}
