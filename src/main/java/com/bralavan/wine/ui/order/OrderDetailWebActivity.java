/*
 * Shows one order's detail as a local HTML page inside a DWebView and serves the page's buttons
 * through methods the page calls across the JavaScript bridge. init reads the order id from the
 * Intent, and getOrderInfo fetches the order. On success, showH5 serialises the order to JSON and
 * loads the page with it. The cancel and confirm-receipt buttons first ask the user to confirm in
 * a dialog. An EventBus event can close the screen, and a successful result from a launched screen
 * refetches the order and reloads the page.
 */
package com.bralavan.wine.ui.order;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.OrderInfoBean;
import com.bralavan.wine.bean.ebbean.EBModel;
import com.bralavan.wine.subscriber.DkListener;
import com.bralavan.wine.subscriber.DkSubscriber;
import com.bralavan.wine.ui.address.inter.DialogCallback;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.dialog.FlowerTipDialog;
import com.bralavan.wine.view.dialog.TipDialog;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DKHybirdManager;
import wendu.dsbridge.DKHybridCallback;
import wendu.dsbridge.DWebView;

/**
 * 订单详情
 */

public class OrderDetailWebActivity extends BaseActivity implements DKHybridCallback {
    /**
     * Created anew by each cancleOrder call; the field keeps the latest one.
     */
    com.bralavan.wine.view.dialog.TipDialog orderCancleDialog;
    /**
     * The last successful response from getOrderInfo; null until the first fetch succeeds.
     */
    OrderInfoBean mOrderInfoBean;
    String mOrdersId = "";
    /**
     * mPayId and isSubscription come from extras that startThis does not set, so they are null
     * when the screen is opened through it.
     */
    String mPayId = "";
    String isSubscription;

    /**
     * Passes the order id under the extra key "mOrdersId", which init reads back.
     */
    public static void startThis(Context context, String ordersId) {
        Intent intent = new Intent(context, OrderDetailWebActivity.class);
        intent.putExtra("mOrdersId", ordersId);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.order_activity_order_detail;
    }

    DWebView dWebView;
    DKHybirdManager dkHybirdManager;

    @Override
    protected void init(Bundle savedInstanceState) {
        //事件注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 初始化DWebView对象
        dWebView = (DWebView) findViewById(R.id.webview);
        mOrdersId = getIntent().getStringExtra("mOrdersId");
        mPayId = getIntent().getStringExtra("OrderDetails_PayId");
        isSubscription = getIntent().getStringExtra("isSubscription");
        ToolbarBuilder.with(this).setTitle("订单详情").bind();
        // The fetch starts only after mOrdersId is read, since getOrderInfo sends that field.
        getOrderInfo();
    }

    /**
     * 订单详情
     */
    public void getOrderInfo() {
        HashMap<String, String> map = new HashMap<>();
        // A missing extra leaves mOrdersId null, and null is put into the request map as is.
        map.put("ordersId", mOrdersId);

        getApiService().ordersInfoWeb(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<OrderInfoBean>(mContext, this.getClass(), new DkListener<OrderInfoBean>() {
                    @Override
                    public void onSuccess(OrderInfoBean orderInfoBean) {
                        OrderInfoBean.OrdersVoEntity ordersVo = orderInfoBean.ordersVo;
                        // The whole response is stored before the page is built from its ordersVo
                        // part; a failed request leaves both the field and the page untouched.
                        mOrderInfoBean = orderInfoBean;
                        // 加载本地的HTML文件
                        showH5(ordersVo);
                    }

                    @Override
                    public void onFailure(OrderInfoBean orderInfoBean) {

                    }
                }));
    }


    /***
     * 加载本地的HTML文件
     * @param ordersVo
     */
    private void showH5(OrderInfoBean.OrdersVoEntity ordersVo) {
        // Each call creates a new manager and registers the web view with it again, so every
        // refetch loads the page afresh.
        dkHybirdManager = new DKHybirdManager();
        //填充参数
        Map<String, String> jsonstrMap = new HashMap<>();
        Gson gson = new Gson();
        String s = gson.toJson(ordersVo);
        // The page gets the order as one JSON string nested two levels deep, {"data":
        // {"jsonString": "{...order fields...}"}}; a null ordersVo serialises to the text null.
        jsonstrMap.put("jsonString", s);

        Map<String, Object> map = new HashMap<>();
        map.put("data", jsonstrMap);

        DkLogUtils.i("jsonstr=" + jsonstrMap);
        // This static switch turns on content debugging for every WebView in the process, not just
        // this one, and only in debuggable builds.
        DWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // The activity itself is handed to the manager; as a DKHybridCallback it gets results back
        // through execute.
        dkHybirdManager.addWebView(dWebView, "OrderDetail.html", map, this, this);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void execute(Object webViewKey, Object result) {
        // Any result object is shown through its toString text.
        DkToastUtils.showToast(result.toString());
    }

    /**
     * 取消订单
     */
    public void httpOrderCancle(String ordersId, String msg) {
        DkToastUtils.showToast("取消订单");
    }

    /**
     * 事件回调在主线程,线程模式为MAIN
     *
     * @param ebModel
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCome(EBModel ebModel) {
        // Only the exact content "finish_order_detail" closes this screen; other EBModel events
        // are ignored.
        if (ebModel.content.equals("finish_order_detail")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ebUnRegister();//事件取消订阅
    }

    @JavascriptInterface
    public void ConfirmReceipt(Object timeSlotId, CompletionHandler<String> handler) {
        FlowerTipDialog backTipFragment = new FlowerTipDialog("是否收到该商品", "收货提醒", new FlowerTipDialog.DialogClick() {
            @Override
            public void leftClickCancle() {

            }

            @Override
            public void rightClickConfirm() {
                // Uses the order id from the Intent, not the argument the page passed.
                httpOrdersReceive(mOrdersId);
            }
        });
        // getFragmentManager() is the platform FragmentManager, so FlowerTipDialog is shown as a
        // platform dialog fragment under the tag "order_confirm".
        backTipFragment.show(this.getFragmentManager(), "order_confirm");
    }

    /***
     * 商品详情
     * @param timeSlotId
     */
    @JavascriptInterface
    public void GoodsDetail(Object timeSlotId) {
        DkToastUtils.showToast("商品详情");
    }

    public void httpOrdersReceive(String ordersId) {
        DkToastUtils.showToast("确认收货");
    }

    /***
     * 查看物流
     * @param timeSlotId
     */
    @JavascriptInterface
    public void Logistics(Object timeSlotId, CompletionHandler<String> handler2H5) {
        DkToastUtils.showToast("查看物流");
    }

    /***
     * 评价晒单
     * @param timeSlotId
     */
    @JavascriptInterface
    public void Evaluate(Object timeSlotId, CompletionHandler<String> handler) {
        DkToastUtils.showToast("评价晒单");
    }

    /***
     * 查看评价
     * @param timeSlotId
     */
    @JavascriptInterface
    public void SeeEvaluate(Object timeSlotId, CompletionHandler<String> handler) {
        DkToastUtils.showToast("查看评价");
    }

    /***
     * 申请退款
     * @param timeSlotId
     */
    @JavascriptInterface
    public void OrderRefund(Object timeSlotId, CompletionHandler<String> handler) {
        DkToastUtils.showToast("申请退款");
    }

    /***
     * 退款详情
     * @param timeSlotId
     */
    @JavascriptInterface
    public void SeeOrderItemRefund(Object timeSlotId) {
        DkToastUtils.showToast("退款详情");
    }

    /***
     *退货申请
     * @param timeSlotId
     */
    @JavascriptInterface
    public void OrderItemReturn(Object timeSlotId) {
        DkToastUtils.showToast("申请退货");


    }

    /***
     * 单个商品退款
     * @param timeSlotId
     */
    @JavascriptInterface
    public void OrderItemRefund(Object timeSlotId, CompletionHandler<String> handler) {
        DkToastUtils.showToast("单个商品退款");


    }


    /***
     * 再次购买
     * @param timeSlotId
     */
    @JavascriptInterface
    public void BuyAgain(Object timeSlotId, CompletionHandler<String> handler) {
        DkToastUtils.showToast("再次购买");
    }

    /***
     * 查看退款
     * @param timeSlotId
     */
    @JavascriptInterface
    public void SeeOrderRefund(Object timeSlotId, CompletionHandler<String> handler2H5) {
        DkToastUtils.showToast("查看退款");

    }

    @JavascriptInterface
    public void OrderPay(Object fromH5, CompletionHandler<String> handler2H5) {
        DkToastUtils.showToast("支付");
    }

    @JavascriptInterface
    public void CancelOrder(Object timeSlotId, CompletionHandler<String> handler) {
        // The page's cancel button goes through cancleOrder, which asks for confirmation before
        // anything else.
        cancleOrder();
    }

    /**
     * 取消订单
     */
    public void cancleOrder() {
        // TipDialog here is the same class that is named in full on the field declaration.
        orderCancleDialog = new TipDialog(mContext, "是否确认取消订单？");
        orderCancleDialog.setTipCallBack(new DialogCallback() {

            @Override
            public void sureCode() {
                // Passes an empty reason text along with the order id from the Intent.
                httpOrderCancle(mOrdersId, "");
            }

            @Override
            public void cancel() {

            }
        });
        orderCancleDialog.show();
    }

    /**
     * 弹出框再次购买
     */
    public void buyAgain(OrderInfoBean.OrdersVoEntity ordersVo) {
        DkToastUtils.showToast("再次购买");
    }

    /**
     * 弹出批发商品-窗再次购买
     */
    public void buyAgainFirmWholeSale(OrderInfoBean.OrdersVoEntity ordersVo) {
        DkToastUtils.showToast("批发商品再次购买");

    }

    /***
     * 返回结果成功时重新加载订单详情
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as RESULT_CANCELED, leaves the current page as it is.
        if (resultCode == RESULT_OK) {
            // Refetching also goes through showH5 again, so the page is rebuilt from the order's
            // latest data.
            getOrderInfo();
        }

    }

}
