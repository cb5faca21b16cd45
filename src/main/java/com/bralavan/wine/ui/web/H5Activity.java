package com.bralavan.wine.ui.web;

import com.bralavan.wine.base.BaseWebviewActivity;

/**
 * Shows the page given in the "url" extra (the face-recognition page the data-flow screens open).
 */
public class H5Activity extends BaseWebviewActivity {

    @Override
    public void initWebview() {
        dWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
