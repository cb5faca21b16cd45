/*
 * Lets the user pick a spot on a map web page and hands it back to the caller. init checks GPS,
 * then starts from a saved coordinate pair or, when either saved part is zero, asks the Tencent
 * location SDK for one fix; both paths end in initWebView, which loads the picker page centred on
 * lat/lng. When the page navigates to its back page, the WebViewClient turns that URL's query into
 * a LocationBus, sets it as the activity result, posts it on EventBus and finishes. onDestroy
 * stops any pending location updates and tears down the WebView.
 */
package com.bralavan.wine.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.facebook.stetho.common.LogUtil;
import com.luck.picture.lib.R;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.bean.LocationBus;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.PhoneUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

import wendu.dsbridge.DKHybridCallback;

public class ChooseMapActivity extends BaseActivity implements DKHybridCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.bralavan.wine.R.id.webview)
    WebView webview;
    /**
     * Map centre used when initWebView builds the picker query; filled from saved preferences or
     * from the first successful location fix.
     */
    private Double lat = null;
    private Double lng = null;
    /**
     * Created lazily by getCurrentLocation; when non-null, onDestroy treats updates as possibly
     * still registered and removes them.
     */
    private TencentLocationManager mTencentLocationManager = null;
    public FrameLayout flEmpty;

    public static void startThis(Context context) {
        Intent intent = new Intent(context, ChooseMapActivity.class);
        context.startActivity(intent);
    }

    /**
     * Stores the coordinates as Double extras under the keys "lat" and "lng".
     */
    public static void startThis(Context context, Double lat, Double lng) {
        Intent intent = new Intent(context, ChooseMapActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        context.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected int setLayout() {

        return com.bralavan.wine.R.layout.activity_map_webview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        getIntent().getIntExtra("classType", 0);
        setTitleBg2();
        toolbar.setBackgroundColor(getResources().getColor(com.bralavan.wine.R.color.main_bg));
        // With GPS off the method stops after the toast, so neither a location request nor the web
        // view is started.
        if (!PhoneUtils.isGpsOPen(this)) {
            DkToastUtils.showToast("请开启GPS");
            return;
        }
        // Saved values default to 0f, which counts as no saved point. Both parts must be non-zero,
        // so a saved pair such as lat 31.2 and lng 0 still falls through to a live location
        // request.
        lng = (double) DkSPUtils.getFloat("FlagLon", 0f);
        lat = (double) DkSPUtils.getFloat("FlagLat", 0f);
        if (lat != 0 && lng != 0) {
            initWebView();
        } else {
            getCurrentLocation();
        }
    }

    /**
     * Updates arrive on the main looper, so the listener can build the WebView directly from its
     * callback.
     */
    private void getCurrentLocation() {
        if (mTencentLocationManager == null) {
            mTencentLocationManager = TencentLocationManager.getInstance(mContext);
        }
        TencentLocationRequest tencentLocationRequest = TencentLocationRequest.create();
        tencentLocationRequest.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        mTencentLocationManager.requestLocationUpdates(tencentLocationRequest, tencentLocationListener,
                Looper.getMainLooper());
    }

    private final TencentLocationListener tencentLocationListener = new TencentLocationListener() {

        // Only an ERROR_OK fix is used; other errors are ignored and updates keep coming. Removing
        // updates first makes the request one-shot, so initWebView runs once per request.
        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
            if (error == TencentLocation.ERROR_OK) {
                mTencentLocationManager.removeUpdates(this);
                lat = tencentLocation.getLatitude();
                lng = tencentLocation.getLongitude();
                initWebView();
            }
        }

        @Override
        public void onStatusUpdate(String s, int i, String s1) {

        }
    };

    /**
     * Any exception while configuring or loading is caught and only printed, which leaves the page
     * blank.
     */
    private void initWebView() {
        try {
            ToolbarBuilder.with(this)
                    .setTitle("地图标记")
                    .bind();
            webview = findViewById(com.bralavan.wine.R.id.webview);
            flEmpty = findViewById(com.bralavan.wine.R.id.fl_empty);

            WebSettings webSetting = webview.getSettings();
            webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSetting.setSupportMultipleWindows(true);
            webSetting.setJavaScriptEnabled(true);
            webSetting.setSavePassword(false);
            webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
            webSetting.setMinimumFontSize(webSetting.getMinimumFontSize() + 8);
            webSetting.setAllowFileAccess(false);
            webSetting.setTextSize(WebSettings.TextSize.NORMAL);

            webview.setVerticalScrollbarOverlay(true);
            String key = "YOUR_TENCENT_MAP_KEY";
            String referer = "YOUR_APP_REFERER";
            // coord is the map centre as "lat,lng"; Double concatenation gives, for example,
            // 31.23,121.47. backurl is where the picker navigates after a choice, and the client
            // below intercepts that navigation.
            String uriStr = "https://apis.map.qq.com/tools/locpicker"
                    + "?type=" + 0
                    + "&backurl=http://3gimg.qq.com/lightmap/components/locationPicker2/back.html&key=" + key
                    + "&referer=" + referer
                    + "&coord=" + lat + "," + lng;
            webview.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    // Every navigation not aimed at the back-page host is loaded in this same
                    // WebView. Because the method returns true, the WebView never handles a URL by
                    // itself.
                    if (!url.startsWith("http://3gimg.qq.com")) {

                        webview.loadUrl(url);
                    } else {
                        // The picker redirects to the back URL with the chosen location in its query
                        try {

                            LogUtil.i(url);
                            // The query values are decoded by the parser, so the address and city
                            // arrive as plain text.
                            String decodedUrl = URLDecoder.decode(url, "UTF-8");
                            LogUtil.i(decodedUrl);
                            // Example: a query with latng=31.23,121.47 splits into "31.23" and
                            // "121.47", which are parsed into lat and lng; addr and city are
                            // copied as given.
                            Uri uri = Uri.parse(url);
                            String latLng = uri.getQueryParameter("latng");
                            String[] strings = latLng.split(",");
                            String lat = strings[0];
                            String lng = strings[1];
                            String addr = uri.getQueryParameter("addr");
                            String cityCode = uri.getQueryParameter("city");
                            LocationBus locationBus = new LocationBus();
                            locationBus.lat = Double.parseDouble(lat);
                            locationBus.lng = Double.parseDouble(lng);
                            locationBus.address = addr;
                            locationBus.city = cityCode;
                            // Result code 1 with the extra "localbean" serves a caller that
                            // started this screen for a result, while the EventBus post reaches
                            // any subscriber.
                            setResult(1, new Intent().putExtra("localbean", locationBus));
                            EventBus.getDefault().post(locationBus);
                            finish();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }
            });
            webview.loadUrl(uriStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Bridge callback that shows whatever result arrives as a toast, using its toString.
     */
    @Override
    public void execute(Object webViewKey, Object result) {

        DkToastUtils.showToast(result.toString());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener in case the activity closes before a fix arrives, so that a
        // late callback does not call initWebView.
        if (mTencentLocationManager != null) {
            mTencentLocationManager.removeUpdates(tencentLocationListener);
        }
        if (webview != null) {

            // The WebView is detached from its parent before destroy. The field is then nulled, so
            // nothing uses the destroyed view.
            ViewParent parent = webview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webview);
            }
            webview.removeAllViews();
            webview.destroy();
            webview = null;
        }
    }
}
