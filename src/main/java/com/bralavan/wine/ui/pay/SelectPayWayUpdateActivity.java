/*
 * Lets the user pick a payment method for an existing order and then starts that payment. initView
 * reads the price, order id and project id from the Intent extras, and getPayType loads the
 * methods, preselecting those whose Sort is 1; onItemClick moves the selection. The buy button
 * sends the order id and the selected BankId to doNetCreatedOrder, adding a password from
 * InputPassWordDialog when Sort is 1. The reply is routed by BankId to a WeChat pay request, the
 * Alipay SDK, a WeChat mini program, an alipays URL or the PayUtil cashier. Alipay results return
 * through mHandler and EventBus to regresh, and onRestart covers the 872 URL path; both lead to
 * startPayResultActivity, which closes the screen after a delay.
 */
package com.bralavan.wine.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pay.paytypelibrary.OrderInfo;
import com.pay.paytypelibrary.PayUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bralavan.wine.BuildConfig;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.body.CreatedOrderBody;
import com.bralavan.wine.bean.OrderPayBean;
import com.bralavan.wine.bean.PayModeByUniAPPBody;
import com.bralavan.wine.bean.PayTypeBean;
import com.bralavan.wine.bean.ebbean.RefreashOrderListBus;
import com.bralavan.wine.bean.eventbus.PayResultEventBusBean;
import com.bralavan.wine.bean.updatebean.BaseExtDataBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.utils.DkCommonUtils;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.dialog.InputPassWordDialog;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 选择支付方式
 */
public class SelectPayWayUpdateActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Tag that payAliPay's background thread puts in Message.what, so mHandler can recognise the
     * Alipay result; messages with any other what value are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    private PayTypeAdapter mAdapter;
    private String payPrice;
    private String mOrderId;
    private InputPassWordDialog dialog;
    private String inputPwd;
    /**
     * The pay type whose BankId goes into the order request. showPayType sets it to the last Sort
     * 1 item and each tap replaces it; it stays null until the list loads with a Sort 1 item or
     * the user taps one.
     */
    private PayTypeBean mPayType;
    /**
     * Read from the "ProjectId" extra, defaulting to 0, and sent with the amount when fetching pay
     * types.
     */
    private int projectId;
    private boolean toResult;
    private final Handler handler = new Handler();

    public static final String ACTION_WX_PAY = "action_wx_pay";
    /**
     * Delay in milliseconds, 3000 ms, before startPayResultActivity finishes the screen.
     */
    public static final int DELAY_MILLIS = 3000;

    @Override
    protected int setLayout() {
        return R.layout.activity_select_pay_way;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registers with EventBus so regresh receives PayResultEventBusBean posts; onDestroy
        // unregisters to match.
        ebRegister();
        initView();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // The 872 path opens an external app with startActivity, so coming back to this screen is
        // what triggers result handling. This fires on any restart while the selected type is 872.
        if (mPayType != null && mPayType.BankId.equals("872")){
            DkLogUtils.e("onRestart","汇付支付结果");
            startPayResultActivity(new PayResultEventBusBean());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }

    /**
     * Runs on the main thread for every PayResultEventBusBean posted, including those mHandler
     * posts after Alipay returns; each one schedules the screen to close.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void regresh(PayResultEventBusBean refreshBuySuccessBus) {
        if (refreshBuySuccessBus != null) {
            startPayResultActivity(refreshBuySuccessBus);
        }
    }

    private void initView() {
        //沉浸式状态栏顶部处理
        setTitleBg2();
        ToolbarBuilder.with(this).setBgColor(ContextCompat.getColor(this, R.color.main_bg2)).setTitle("选择支付方式").bind();

        // requireNonNull throws if the launching Intent has no extras at all; a missing individual
        // key yields 0 or null instead.
        projectId = Objects.requireNonNull(getIntent().getExtras()).getInt("ProjectId", 0);
        payPrice = Objects.requireNonNull(getIntent().getExtras()).getString("pay_price");
        mOrderId = Objects.requireNonNull(getIntent().getExtras()).getString("order_id");
        // Shows the price string as passed, without reformatting; getPayType later parses the same
        // string as a BigDecimal.
        tvPrice.setText(String.format("%s", payPrice));
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_WX_PAY);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PayTypeAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecycler.setAdapter(mAdapter);
        getPayType();
    }

    /**
     * Marks each item whose Sort is 1 as selected and every other item as not. If several have
     * Sort 1, all are marked and mPayType becomes the last of them; if none has, mPayType keeps
     * its earlier value.
     */
    private void showPayType(List<PayTypeBean> payTypeBeans) {
        for (PayTypeBean paytypeBean : payTypeBeans) {
            paytypeBean.isSelected = paytypeBean.Sort == 1;
            if (paytypeBean.Sort == 1) {
                mPayType = paytypeBean;
            }
        }
        mAdapter.setNewData(payTypeBeans);
    }

    @OnClick(R.id.ll_buy)
    public void click(View view) {
        // Observable.from emits synchronously over the adapter list, so the lambda runs right
        // away, once per selected item; with nothing selected no request starts. The button is
        // disabled here and re-enabled only in doNetCreatedOrder's callbacks.
        Observable.from(mAdapter.getData()).filter(payTypeBean -> payTypeBean.isSelected).subscribe(payTypeBean -> {
            llBuy.setEnabled(false);
            // Sort above 1 requests the pay parameters directly; otherwise the payment password is
            // needed first, so the flow goes through showPwdPop and tongBaoPay.
            if (payTypeBean.Sort > 1) {
                getPayParams();
            } else {
                showPwdPop();
            }
        });
    }

    /**
     * 通宝支付
     */
    private void tongBaoPay() {
        if (TextUtils.isEmpty(inputPwd)) {
            DkToastUtils.showToast("支付密码不能为空");
            return;
        }
        // Builds the same CreatedOrderBody as getPayParams but also fills PassWord; nothing is
        // sent while mPayType is null or the order id is empty.
        if (mPayType != null && !TextUtils.isEmpty(mOrderId)) {
            CreatedOrderBody body = new CreatedOrderBody();
            body.BankId = mPayType.BankId;
            body.OrderId = mOrderId;
            body.PassWord = inputPwd;
            doNetCreatedOrder(body);
        }
    }

    /**
     * 其他支付
     */
    private void getPayParams() {
        if (mPayType != null && !TextUtils.isEmpty(mOrderId)) {
            CreatedOrderBody body = new CreatedOrderBody();
            body.BankId = mPayType.BankId;
            body.OrderId = mOrderId;
            doNetCreatedOrder(body);
        }
    }

    /**
     * 收银台支付
     */
    private void onSandPay(String data) {

        // Stores the price and the fixed type code "2" through DkSPUtils before the cashier
        // launches.
        DkSPUtils.saveString("sdPayMoney", payPrice);
        DkSPUtils.saveString("sdPayTypeCode", "2");
        String WXCashierKey = DkCommonUtils.queryToGson(data);
        // The server data is converted by queryToGson and passed, with this activity as context,
        // to PayUtil.CashierPay.
        PayUtil.CashierPay(this, WXCashierKey);

    }

    // 收银台支付回调这里处理-Activity
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is dropped, as is any result code other than RESULT_OK.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            Log.i("SDPay", "requestCode:" + requestCode);
            // Only request code 100 is handled. It must carry a Serializable "orderInfo" with a
            // non-empty token id, which is passed to startWxpay; any other code is only logged.
            switch (requestCode) {
                case 100:
                    OrderInfo orderInfo = (OrderInfo) data.getSerializableExtra("orderInfo");
                    if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getTokenId())) {
                        startWxpay(this, orderInfo);
                    }
                    break;
                default:
                    DkLogUtils.d(requestCode);
                    break;
            }
        }
    }

    /**
     * 收银台支付启动小程序方法
     */
    public void startWxpay(Context context, OrderInfo orderInfo) {
        Log.d("SDPay", "WXAppId: " + orderInfo.getWxAppId() + "---GHOriId: " + orderInfo.getGhOriId() + "---Path: " + orderInfo.getPathUrl() + "---TokenId: " + orderInfo.getTokenId());
        String appId = orderInfo.getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = orderInfo.getGhOriId(); // 填小程序原始id
        req.path = "pages/zf/index?token_id=" + orderInfo.getTokenId();
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    private void showPwdPop() {
        // The dialog is created once and reused on later presses; doNetCreatedOrder checks for a
        // non-null dialog to dismiss it or show an error.
        if (dialog == null) {
            dialog = new InputPassWordDialog(payPrice, false, llBuy, this);
        }
        dialog.show();
        // The callback is registered after each show; an empty password only shows a toast and
        // sends nothing.
        dialog.getCallback(password -> {
            if (TextUtils.isEmpty(password)) {
                DkToastUtils.showToast("请输入支付密码");
                return;
            }
            inputPwd = password;
            tongBaoPay();
        });

    }

    private void startPayResultActivity(PayResultEventBusBean resultEventBusBean) {
        // The event's isSuccess field is not read. Success and failure both show the waiting toast
        // and finish this activity through mHandler after DELAY_MILLIS.
        Runnable toResult = this::finish;
        DkToastUtils.showToast("正在处理支付结果,请稍侯...");
        mHandler.postDelayed(toResult, DELAY_MILLIS);
    }

    /**
     * Copies each field of the server's OrderPayBean unchanged into a WeChat PayReq and sends it.
     */
    private void wxPay(OrderPayBean wxPayBean) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = wxPayBean.appid;
        request.partnerId = wxPayBean.partnerid;
        request.prepayId = wxPayBean.prepayid;
        request.packageValue = wxPayBean.packageX;
        request.nonceStr = wxPayBean.noncestr;
        request.timeStamp = wxPayBean.timestamp;
        request.sign = wxPayBean.sign;
        msgApi.sendReq(request);
    }

    private void payAliPay(String parms) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread; the result map
        // returns to the main thread through mHandler with what set to SDK_PAY_FLAG.
        final Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(parms, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A Handler built with no Looper argument binds to the thread that constructs the activity,
     * the main thread, so the toasts and EventBus posts below run there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    // "9000" posts a success event and an order-list refresh. "8000" only shows a
                    // pending toast and posts nothing, so the screen stays open. Any other value,
                    // including null, posts a failure event, which also closes the screen through
                    // regresh.
                    String resultStatus = result.get("resultStatus");
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PayResultEventBusBean event = new PayResultEventBusBean();
                        EventBus.getDefault().post(event);
                        EventBus.getDefault().post(new RefreashOrderListBus());
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        DkToastUtils.showToast("支付结果确认中");
                    } else {
                        DkToastUtils.showToast("支付失败");
                        PayResultEventBusBean event = new PayResultEventBusBean();
                        event.isSuccess = false;
                        EventBus.getDefault().post(event);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //获取支付类型方式
    private void getPayType() {
        PayModeByUniAPPBody body = new PayModeByUniAPPBody();
        // payPrice must be a plain decimal string such as "12.50"; a null or non-numeric value
        // makes the BigDecimal constructor throw.
        body.OrderAmount = new BigDecimal(payPrice);
        body.ProjectId = projectId;
        RetrofitHelper.getInstance().getApiService().PayModeByUniAPPLogin(body).compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, false,
                        new MyNewListener<BaseExtDataBean<List<PayTypeBean>, String>>() {
                            @Override
                            public void onComplete(BaseExtDataBean<List<PayTypeBean>, String> dataBean) {
                                // On failure only the server message is shown, and the list stays
                                // empty.
                                if (dataBean.getSuccess()) {
                                    showPayType(dataBean.getData());
                                } else {
                                    DkToastUtils.showToast(dataBean.getMessage());
                                }
                            }
                        }));
    }

    //点击切换支付方式选中状态
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Makes the tapped position the only selected item, then redraws the whole list; mPayType
        // follows the tapped item, so the next buy press uses its BankId.
        List<PayTypeBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).isSelected = position == i;
        }
        mAdapter.notifyDataSetChanged();
        PayTypeBean item = mAdapter.getItem(position);
        if (item != null) {
            mPayType = item;
        }
    }

    private void doNetCreatedOrder(CreatedOrderBody body) {
        RetrofitHelper.getInstance().getApiService().getCreatedOrder(body).compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, false,
                        new MyNewListener<BaseExtDataBean<String, String>>() {
                            @Override
                            public void onComplete(BaseExtDataBean<String, String> s) {
                                if (s.getSuccess()) {
                                    // 非密码支付时密码弹窗未创建
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    // Branches on the BankId captured in the request body, so a
                                    // tap on another item while the request is in flight does not
                                    // change the branch. 721 parses the data as JSON into
                                    // OrderPayBean, while 810 passes the raw string to Alipay. 872
                                    // proceeds only if Alipay is installed, and 741 and 841 share
                                    // the cashier. Any other id goes straight to
                                    // startPayResultActivity.
                                    switch (body.BankId) {
                                        case "721":
                                            OrderPayBean orderPayBean = new Gson().fromJson(s.getData(), OrderPayBean.class);
                                            wxPay(orderPayBean);
                                            break;
                                        case "810":
                                            payAliPay(s.getData());
                                            break;
                                        case "771":
                                            onHuiFuPayNewWechat(s.getData());
                                            DkLogUtils.e("汇付支付-微信");
                                            break;
                                        case "851":
                                            onHuiFuPayWechat(s.getData());
                                            DkLogUtils.e("汇付支付-微信");
                                            break;
                                        case "872":
                                            if (DkCommonUtils.isAliPayInstalled(mContext)) {
                                                onHuiFuPayAli(s.getData());
                                            } else {
                                                DkToastUtils.showToast("请在安装支付宝后使用支付宝支付");
                                            }
                                            DkLogUtils.e("汇付支付-支付宝");
                                            break;
                                        case "741":
                                        case "841":
                                            onSandPay(s.getData());
                                            break;
                                        default:
                                            startPayResultActivity(new PayResultEventBusBean());
                                            break;
                                    }
                                } else {
                                    // If the dialog was ever created, it shows the server message
                                    // and clears its field so the user can retype; the toast shows
                                    // either way.
                                    if (dialog != null) {
                                        dialog.setErrorHint(s.getMessage());
                                        dialog.getEtPwd().setText("");
                                    }
                                    DkToastUtils.showToast(s.getMessage());
                                }
                                // Runs after both outcomes, and onError does the same, undoing the
                                // disable done in click.
                                llBuy.setEnabled(true);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                llBuy.setEnabled(true);
                            }
                        }));
    }


    //汇付跳转单独小程序
    private void onHuiFuPayNewWechat(String data) {
        // Sends the server string as bankOrderId in the path, so "123" gives
        // "pages/Adapay/rechargeAdapay?bankOrderId=123".
        DkLogUtils.e("汇付支付-微信", data);
        String appId = "YOUR_HUIFU_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
        api.registerApp(appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
        req.path = "pages/Adapay/rechargeAdapay?bankOrderId=" + data;
        //判断当前项目是测试项目还是上线了
        if (BuildConfig.BuildType == -1) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 可选打开 开发版，体验版和正式版
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        }
        api.sendReq(req);
    }

    private void onHuiFuPayAli(String qrcodeUrl) {
        // The qrcodeUrl is inserted into the alipays URL as given, with no encoding, and opened
        // with ACTION_VIEW; the return to this screen is picked up by onRestart.
        String jumpUrl = String.format("alipays://platformapi/startapp?saId=10000007&qrcode=%s", qrcodeUrl);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri contentUrl = Uri.parse(jumpUrl);
        intent.setData(contentUrl);
        startActivity(intent);
    }

    private void onHuiFuPayWechat(String url) {
    }

}
