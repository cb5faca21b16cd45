/*
 * Hosts a bridged web view that loads the URL passed through newInstance, shows loading progress
 * in a progress bar and sends page titles to a hosting WebActivity. DKHybirdManager links the view
 * to this fragment, whose @JavascriptInterface methods let the page open native screens: cart,
 * shop, login, an outside browser, customer chat and order confirmation. init registers the
 * fragment on the event bus and onDestroy unregisters it. onKeyDown is not an override, so back
 * presses only step through web history when a caller passes them to it.
 */
package com.bralavan.wine.ui.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.ui.cart.ShopCartActivity;
import com.bralavan.wine.ui.im.IMHelper;
import com.bralavan.wine.ui.login.LoginActivity;
import com.bralavan.wine.ui.merchant.MerchantUpdateActivity;
import com.bralavan.wine.ui.ordercommit.OrderConfirmActivity;
import com.bralavan.wine.utils.BusinessUtils;
import com.bralavan.wine.utils.DkLogUtils;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DKHybirdManager;
import wendu.dsbridge.DKHybridCallback;
import wendu.dsbridge.DWebView;

public class WebFragment extends BaseFragment implements DKHybridCallback {
  /**
   * Argument key for the page URL; newInstance writes it and init reads it.
   */
  public static final String KEY_URL = "key_url";
  @BindView(R.id.mProgressBar)
  ProgressBar mProgressBar;
  @BindView(R.id.rootView)
  LinearLayout mRootView;
  @BindView(R.id.mWebView)
  DWebView mWebView;
  private DKHybirdManager dkHybirdManager;
  private String string;
  private String tradeId;
  private String type;

  /**
   * The URL goes into the fragment arguments rather than a field, so it is still there when the
   * system recreates the fragment.
   */
  public static WebFragment newInstance(String url) {
    Bundle args = new Bundle();
    args.putString(KEY_URL, url);
    WebFragment fragment = new WebFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int setLayout() {
    return R.layout.fragment_web;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    ebRegister();

    mWebView = getInflate().findViewById(R.id.mWebView);
    Bundle bundle = getArguments();
    // Without arguments no clients or bridge are set up and nothing is loaded.
    if (bundle != null) {
      String mUrl = bundle.getString(KEY_URL);
      mWebView.setWebViewClient(
          new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
              // Returning false keeps every link the page follows inside this web view instead of
              // handing it to another app.
              return false;
            }
          });
      mWebView.setWebChromeClient(
          new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
              super.onReceivedTitle(view, title);
              try {
                // The title only goes to the toolbar when the host is a WebActivity, and a page
                // titled "React App" gets a fixed product-details title instead. requireActivity
                // throws once the fragment is detached; the catch absorbs that for late callbacks.
                if (requireActivity() instanceof WebActivity) {
                  ((WebActivity) requireActivity())
                      .setToolBarTitle("React App".equals(title) ? "商品详情" : title);
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
              // For example, progress 40 shows the bar at 40, and reaching 100 hides it until the
              // next load starts.
              if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
              } else {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(newProgress);
              }
              super.onProgressChanged(view, newProgress);
            }
          });
      dkHybirdManager = new DKHybirdManager();
      // The fragment is passed in two roles: its bridge-callable methods below and its
      // DKHybridCallback execute method.
      dkHybirdManager.addWebView(mWebView, mUrl, null, this, this);
      DkLogUtils.e("web url ", mUrl);
    }
  }

  /**
   * Returns an empty string rather than null once the web view field is gone.
   */
  public String getUrl() {
    if (mWebView != null) {
      return mWebView.getUrl();
    }
    return "";
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReceivedPayResult(String result) {}

  @Override
  public void onDestroy() {
    // Pairs with ebRegister in init, so the subscriber is removed before the fragment is torn
    // down.
    ebUnRegister();
    super.onDestroy();
  }

  private void cleanWeb() {
    if (mRootView != null) {
      // The web view is detached from the root layout before its cache is cleared and its page is
      // replaced with about:blank.
      mRootView.removeAllViews();
    }
    if (mWebView != null) {
      mWebView.clearCache(true);
      mWebView.loadUrl("about:blank");
      mWebView.freeMemory();
      mWebView.pauseTimers();
      // After this, getUrl returns an empty string.
      mWebView = null;
    }
  }

  /** 跳转购物车 */
  @JavascriptInterface
  public void goToShoppingCart(Object object, CompletionHandler<String> handler) {
    Intent intent = new Intent(getActivity(), ShopCartActivity.class);
    startActivity(intent);
  }

  /** 跳店铺 */
  @JavascriptInterface
  public void goToShop(Object object, CompletionHandler<String> handler) {
    // The page must send the store id as a JSON integer; any other type fails this cast with a
    // ClassCastException.
    int storeId = (int) object;
    MerchantUpdateActivity.startThis(getActivity(), storeId);
  }

  /** 登录 */
  @JavascriptInterface
  public void login(Object object, CompletionHandler<String> handler) {
    Intent intent = new Intent(getActivity(), LoginActivity.class);
    startActivity(intent);
    // The host activity is finished after login starts, so going back from login does not return
    // to this page.
    FragmentActivity activity = getActivity();
    if (activity != null) {
      activity.finish();
    }
  }

  /** 跳转工具 */
  @JavascriptInterface
  public void goUniUrl(Object object, CompletionHandler<String> handler) {
    DkLogUtils.e(String.valueOf(object));
    // The page must send a URL string. With no component or selector set, the system picks a
    // browsable app to view it, and startActivity throws if none can.
    String url = (String) object;
    Intent intent = new Intent();
    intent.setAction("android.intent.action.VIEW");
    intent.addCategory(Intent.CATEGORY_BROWSABLE);
    intent.setComponent(null);
    intent.setSelector(null);
    Uri content_url = Uri.parse(url);
    intent.setData(content_url);
    startActivity(intent);
  }

  /** 打开客服聊天 */
  @JavascriptInterface
  public void toCustomerService(Object object, CompletionHandler<String> handler) {
    try {
      // The argument is JSON text. Missing keys give 0 or an empty string, so
      // {"memberId":12,"storeName":"A"} starts a chat with "12", "A" and "". Malformed JSON is
      // only logged.
      JSONObject jsonObject = new JSONObject(String.valueOf(object));
      int memberId = jsonObject.optInt("memberId");
      String storeName = jsonObject.optString("storeName");
      String goodsInfo = jsonObject.optString("goodsInfo");
      IMHelper.getInstance().startConversiontion(String.valueOf(memberId), storeName, goodsInfo);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /** 购买 */
  @JavascriptInterface
  public void buy(Object object, CompletionHandler<String> handler) {
    String stepOneData = object.toString();
    try {
      JSONObject jsonObject = new JSONObject(stepOneData);
      // Only the string under the buyData key is taken and passed on unparsed as the key_buy_data
      // extra for the order confirmation screen.
      String buyData = jsonObject.optString(BusinessUtils.STEP_ONE_DATA);
      Intent intent = new Intent(requireActivity(), OrderConfirmActivity.class);
      intent.putExtra("key_buy_data", buyData);
      startActivity(intent);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private static final int SDK_PAY_FLAG = 1;

  private final Handler mHandler =
      new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
          switch (msg.what) {
            case SDK_PAY_FLAG:
              @SuppressWarnings("unchecked")
              Map<String, String> result = (Map<String, String>) msg.obj;
              String resultStatus = result.get("resultStatus");
              break;
            default:
              break;
          }
        }
      };

  /** 支付宝支付 */
  private void payAliPay(String parms) {
    Runnable payRunnable =
        () -> {
        };

    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    mContext = context;
  }

  @Override
  public void execute(Object webViewKey, Object o) {}

  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returns true only for the back key while the web history can go back. Otherwise it returns
    // false, so the caller handles back as usual.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
      mWebView.goBack();
      return true;
    }
    return false;
  }
}
