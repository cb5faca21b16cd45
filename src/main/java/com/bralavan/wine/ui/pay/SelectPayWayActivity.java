/*
 * Lets the user pick a payment method for an order id and amount passed in the launching Intent,
 * then pays by password, a native WeChat or Alipay SDK call, a cashier SDK, an Alipay URL link or
 * a WeChat mini program. getPayType fills the list, and the item whose Sort is 1 starts selected.
 * The buy button sends Sort 1 items to a password dialog and tongBaoPay, and other items to
 * getPayParams, which switches on BankId in onGetParamsSuccess. Results come back through the
 * server callback, the Alipay handler, EventBus posts to regresh, or onRestart. All of these end
 * in startPayResultActivity.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvera.dialoglib.CommonConfirmDialog;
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
import com.bralavan.wine.bean.OrderPayBean;
import com.bralavan.wine.bean.PayOrderIn;
import com.bralavan.wine.bean.PayTypeBean;
import com.bralavan.wine.bean.ebbean.RefreashOrderListBus;
import com.bralavan.wine.bean.eventbus.PayResultEventBusBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.ui.order.MyOrderActivity;
import com.bralavan.wine.utils.DkCommonUtils;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.dialog.OMYOInputPassWordDialog;
import com.bralavan.wine.view.helper.PopWindowHelper;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * @main 支付方式
 */

public class SelectPayWayActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {


    /**
     * Message.what value that payAliPay uses to hand the Alipay result map to mHandler.
     */
    private static final int SDK_PAY_FLAG = 0x0001;
    public static final String ACTION_WX_PAY_ORDER = "action_wx_pay_order";
    private static final String WXurl = "/api/u/member/wechat/app";
    private static final String ALiPayUrl = "/api/u/member/alipay/app";
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    /**
     * Holds the PayTypeBean list; each bean's isSelected flag is the selection state that click
     * reads.
     */
    private PayTypeAdapter mAdapter;
    private String payType;
    public static final String ACTION_WX_PAY = "action_wx_pay";
    private PopWindowHelper popWindowHelper;
    private String inputPwd;
    private String money;
    /**
     * Payment method used for payment calls; set by showPayType for the Sort 1 item and replaced
     * by onItemClick.
     */
    private PayTypeBean mPayType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    private String mPayId;
    /**
     * Set only after the Alipay link intent starts, and cleared in onRestart so that the result
     * page opens once.
     */
    private boolean isAliLinkLaunched = false;
    /**
     * Extra key for the PayResultEventBusBean handed to PayResultActivity.
     */
    public static final String KEY_DATA = "key_data";
    private boolean isFromOrder = false;
    public static final String KEY_PAY_ID = "key_pay_id";
    public static final String KEY_IS_Order = "key_is_order";
    public static final String KEY_MONEY = "key_money";

    @Override
    protected int setLayout() {
        // Inflated layout must contain mRecycler, tv_price and ll_buy for the ButterKnife
        // bindings.
        return R.layout.activity_select_pay_way;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Paired with ebUnRegister in onDestroy, so regresh can receive posted
        // PayResultEventBusBean events while the screen lives.
        ebRegister();
        initView();
    }

    /**
     * Sets KEY_IS_Order to true, so abandoning payment from the back dialog only closes this
     * screen.
     */
    public static void startThisFromOrder(Context activity, String pId, String ordersAmount) {
        Intent intent = new Intent(activity, SelectPayWayActivity.class);
        intent.putExtra(KEY_PAY_ID, pId);
        intent.putExtra(KEY_MONEY, ordersAmount);
        intent.putExtra(KEY_IS_Order, true);
        activity.startActivity(intent);
    }

    /**
     * Sets KEY_IS_Order to false, so abandoning payment also opens MyOrderActivity.
     */
    public static void startThis(Context activity, String pId, String ordersAmount) {
        Intent intent = new Intent(activity, SelectPayWayActivity.class);
        intent.putExtra(KEY_PAY_ID, pId);
        intent.putExtra(KEY_MONEY, ordersAmount);
        intent.putExtra(KEY_IS_Order, false);
        activity.startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Payment code 872 leaves the app for Alipay through a URL link, and no callback comes
        // back. Coming back to this screen after that link was opened is therefore taken as the end
        // of that payment, and the result page opens with a fresh result bean and no message.
        if (isAliLinkLaunched && mPayType != null && mPayType.BankId.equals("872")) {
            isAliLinkLaunched = false;
            startPayResultActivity(new PayResultEventBusBean(), "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void regresh(PayResultEventBusBean refreshBuySuccessBus) {
        // A non-null event goes through the same success or failure handling as the server
        // callback, with no message text.
        if (refreshBuySuccessBus == null) return;
        startPayResultActivity(refreshBuySuccessBus, "");
    }

    private void initView() {
        setTitleImage(true);
        // The toolbar back arrow asks for confirmation instead of closing at once.
        ToolbarBuilder.with(this).setTitle("选择支付方式").setLeftListener(() -> {
            showBackDialog();
        }).bind();
        // Default value; payment routing itself uses mPayType.BankId.
        payType = "wxpay";
        Intent intent = getIntent();
        mPayId = intent.getStringExtra(KEY_PAY_ID);
        isFromOrder = intent.getBooleanExtra(KEY_IS_Order, false);
        String data = intent.getStringExtra(KEY_DATA);
        money = intent.getStringExtra(KEY_MONEY);
        // The amount string is shown as passed, with no number formatting; a missing extra makes
        // money null.
        tvPrice.setText(String.format("%s", money));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_WX_PAY);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PayTypeAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecycler.setAdapter(mAdapter);

        // Called last, so the adapter and its click listener exist before the list arrives.
        getPayType();
    }

    private void showBackDialog() {
        CommonConfirmDialog dialog = new CommonConfirmDialog("是否放弃本次付款", "放弃", "继续付款", new CommonConfirmDialog.DialogClick() {
            @Override
            public void leftClick() {
                // Both branches close this screen; only the non-order launch also opens the order
                // list.
                if (isFromOrder) {
                    finish();
                } else {
                    finish();
                    MyOrderActivity.startThis(SelectPayWayActivity.this);
                }
            }

            @Override
            public void rightCLick() {
            }
        });
        dialog.show(getFragmentManager(), "common_confirm_dialog");
    }

    private void showPayType(ArrayList<PayTypeBean> payTypeBeans) {
        for (PayTypeBean paytypeBean : payTypeBeans) {
            // Marks only Sort 1 items as selected. With Sorts 1, 2 and 3, only the first starts
            // selected and becomes mPayType.
            paytypeBean.isSelected = paytypeBean.Sort == 1 ? true : false;
            if (paytypeBean.Sort == 1) {
                mPayType = paytypeBean;
            }
        }
        mAdapter.setNewData(payTypeBeans);
    }

    @OnClick({R.id.ll_buy})
    public void click(View view) {
        // Acts on every selected item; the button is disabled before the request, and the
        // callbacks enable it again.
        Observable.from(mAdapter.getData()).filter(payTypeBean -> payTypeBean.isSelected).subscribe(payTypeBean -> {
            llBuy.setEnabled(false);
            // Sort above 1 means a third-party channel that needs server payment parameters;
            // otherwise a payment password is asked for.
            if (payTypeBean.Sort > 1) {
                getPayParams();
            } else {
                showPwdPop();
            }
        });
    }

    private void tongBaoPay() {
        // An empty password stops here with a toast, before any dialog is dismissed or a request
        // is sent.
        if (TextUtils.isEmpty(inputPwd)) {
            DkToastUtils.showToast("支付密码不能为空");
            return;
        }

        if (popWindowHelper != null && popWindowHelper.isShowing()) {
            popWindowHelper.dismiss();
        }
        if (mPayType == null) return;
        if (TextUtils.isEmpty(mPayId)) return;
        PayOrderIn payOrderIn = new PayOrderIn();
        payOrderIn.password = inputPwd;
        // Sends the order id, the chosen BankId and the password; the DkSubscriberV1 flag true is
        // passed as with the other calls.
        RetrofitHelper.getInstance()
                .getApiService()
                .pay(mPayId, mPayType.BankId, payOrderIn)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(this,
                        this.getClass(),
                        true,
                        new DkListenerV1<Object>() {
                            @Override
                            public void onSuccess(Object object, String code, String message) {
                                PayResultEventBusBean payResultEventBusBean = new PayResultEventBusBean();
                                // Only the exact code "200" counts as success; any other code
                                // reaching onSuccess is handled as a failure, with the message
                                // shown in the dialog.
                                payResultEventBusBean.isSuccess = code.equals("200");
                                startPayResultActivity(payResultEventBusBean, message);
                            }

                            @Override
                            public void onFailure(Object object, String code, String message) {
                                PayResultEventBusBean payResultEventBusBean = new PayResultEventBusBean();
                                payResultEventBusBean.isSuccess = false;
                                startPayResultActivity(payResultEventBusBean, message);
                            }
                        }));
    }

    //获取支付参数
    private void getPayParams() {
        // Both checks return without enabling llBuy again.
        if (mPayType == null) return;
        if (TextUtils.isEmpty(mPayId)) return;
        RetrofitHelper.getInstance()
                .getApiService()
                .pay(mPayId, mPayType.BankId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(this, this.getClass(), true,
                        new DkListenerV1<OrderPayBean>() {
                            @Override
                            public void onSuccess(OrderPayBean orderPayBean, String code, String message) {
                                onGetParamsSuccess(orderPayBean);
                                // The button is enabled after dispatch, because the SDK calls
                                // return at once and the real outcome arrives later.
                                llBuy.setEnabled(true);
                            }

                            @Override
                            public void onFailure(OrderPayBean orderPayBean, String code, String message) {
                                DkToastUtils.showToast(message);
                                llBuy.setEnabled(true);
                            }
                        }));
    }

    private void onGetParamsSuccess(OrderPayBean orderPayBean) {
        // The amount and the type code "2" are written to shared preferences before any SDK
        // starts, so other code can read them after leaving the app.
        DkSPUtils.saveString("sdPayMoney", money);
        DkSPUtils.saveString("sdPayTypeCode", "2");
        // BankId codes not listed here do nothing, and the user stays on this screen with the
        // button enabled.
        switch (mPayType.BankId) {
            case "721":
            case "741":
                // A non-empty cashier string takes priority over the native WeChat parameters in
                // the same OrderPayBean.
                if (!TextUtils.isEmpty(orderPayBean.sdWeiXinAppPay)) {
                    // The cashier string is passed through DkCommonUtils.queryToGson, and its
                    // result is what PayUtil.CashierPay receives.
                    String WXCashierKey = DkCommonUtils.queryToGson(orderPayBean.sdWeiXinAppPay);
                    PayUtil.CashierPay(this, WXCashierKey);
                } else {
                    wxPay(orderPayBean);
                }
                break;
            case "810":
            case "841":
                // Same choice as the WeChat codes: a cashier string wins, otherwise the plain
                // alipay order string goes to payAliPay.
                if (!TextUtils.isEmpty(orderPayBean.sdAliPay)) {
                    String ALiCashierKey = DkCommonUtils.queryToGson(orderPayBean.sdAliPay);
                    PayUtil.CashierPay(this, ALiCashierKey);
                } else {
                    payAliPay(orderPayBean.alipay);
                }
                break;

            case "872": //汇付支付宝
                // Without Alipay installed, the link cannot open, so only a toast is shown and
                // isAliLinkLaunched stays false.
                if (DkCommonUtils.isAliPayInstalled(this)) {
                    onHuiFuPayAli(orderPayBean.adaAliPay);
                } else {
                    DkToastUtils.showToast("请在安装支付宝后使用支付宝支付");
                }
                DkLogUtils.e("汇付支付-支付宝");
                break;
            case "771":
                onHuiFuPayNewWechat(orderPayBean.adaWeiXinPay);
                DkLogUtils.e("汇付支付-微信");
                break;
        }
    }

    private void onHuiFuPayAli(String qrcodeUrl) {
        // adaAliPay is placed into the qrcode parameter as it is, with no URL encoding.
        String jumpUrl = String.format("alipays://platformapi/startapp?saId=10000007&qrcode=%s", qrcodeUrl);
        DkLogUtils.e("onHuiFuPayAli", jumpUrl);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri contentUrl = Uri.parse(jumpUrl);
        intent.setData(contentUrl);
        startActivity(intent);
        // Set after startActivity, so onRestart treats the next return to this screen as the end
        // of this payment.
        isAliLinkLaunched = true;
    }

    private Runnable runnable= ()-> tongBaoPay();

    private Handler handler =new Handler();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent or any code other than RESULT_OK is ignored.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            Log.i("SDPay", "requestCode:" + requestCode);
            // A request code 100 result with an OrderInfo that has a token id continues in the
            // WeChat mini program.
            if (requestCode == 100) {
                OrderInfo orderInfo = (OrderInfo) data.getSerializableExtra("orderInfo");
                if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getTokenId())) {
                    startWxPay(SelectPayWayActivity.this, orderInfo);
                }
            }
        }
    }

    public void startWxPay(Context context, OrderInfo orderInfo) {
        Log.d("SDPay", "WXAppId: " + orderInfo.getWxAppId() + "---GHOriId: " + orderInfo.getGhOriId()
                + "---Path: " + orderInfo.getPathUrl());
        String appId = orderInfo.getWxAppId();
        // The WeChat app id comes from the OrderInfo for each call, not from a fixed value.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = orderInfo.getGhOriId();// 小程序原始ID
        // The token id is added to the mini program path, for example token_id=abc gives
        // pages/zf/index?token_id=abc.
        req.path = "pages/zf/index" + "?token_id=" + orderInfo.getTokenId() ;// 拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    private OMYOInputPassWordDialog dialog;

    private void showPwdPop() {
        // Created once and reused, so the amount shown is the money value from the first show.
        if (dialog == null)
            dialog = new OMYOInputPassWordDialog(money, false, llBuy, this);
        dialog.show();
        // Every show registers the callback again; an empty entry keeps the dialog open with a
        // toast.
        dialog.getCallback(password -> {
            if (TextUtils.isEmpty(password)) {
                DkToastUtils.showToast("请输入支付密码");
                return;
            }
            inputPwd = password;
            tongBaoPay();
        });
    }

    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Runs on the main thread with the map that PayTask.payV2 returned on the worker
                // thread.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> mResult = (Map<String, String>) msg.obj;
                    String resultStatus = mResult.get("resultStatus");
                    if (TextUtils.equals(resultStatus, "9000")) {
                        DkToastUtils.showToast("支付成功");
                        PayResultEventBusBean event = new PayResultEventBusBean();
                        // The posted event returns through regresh, and the order list refresh
                        // event is sent as well.
                        EventBus.getDefault().post(event);
                        EventBus.getDefault().post(new RefreashOrderListBus());
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // A pending status only shows a toast; nothing is posted, so the user
                            // stays here.
                            DkToastUtils.showToast("支付结果确认中");
                        } else {
                            DkToastUtils.showToast("支付失败");
                            // Failure is posted with isSuccess false, so regresh clears the
                            // password field and enables the button.
                            PayResultEventBusBean event = new PayResultEventBusBean();
                            event.isSuccess = false;
                            EventBus.getDefault().post(event);
                        }
                    }
                    break;
                }


                default:
                    break;

            }
        }
    };

    /**
     * Delay in milliseconds before a successful payment moves on to PayResultActivity.
     */
    public static final int DELAY_MILLIS = 3000;
    private void startPayResultActivity(PayResultEventBusBean refreshBuySuccessBus, String msg) {
        // Runs later on mHandler; it adds the amount to the bean, opens the result page with it
        // under KEY_DATA, and closes this screen.
        Runnable toResult= ()-> {
            llBuy.setEnabled(true);
            Intent intent = new Intent(SelectPayWayActivity.this, PayResultActivity.class);
            refreshBuySuccessBus.money = money;
            intent.putExtra(KEY_DATA, refreshBuySuccessBus);
            startActivity(intent);
            finish();

        };
        // Success waits DELAY_MILLIS, which is 3000 ms, before leaving; failure stays on this
        // screen so the password can be entered again.
        if (refreshBuySuccessBus.isSuccess) {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            DkToastUtils.showToast("正在处理支付结果,请稍侯...");
            mHandler.postDelayed(toResult,DELAY_MILLIS);
        } else {
            // The dialog exists only if the password path was used; otherwise only the button is
            // enabled again.
            if (dialog != null) {
                dialog.getEtPwd().setText("");
                dialog.getEtPwd().setHint("请重新输入密码");
                dialog.setErrorHint(msg);
            }
            llBuy.setEnabled(true);
        }
    }

    private void wxPay(OrderPayBean wxPayBean) {
        // Each PayReq field is copied unchanged from the server's OrderPayBean, including the
        // sign.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(SelectPayWayActivity.this, null);
        msgApi.registerApp("WECHAT_PAY_APP_ID");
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


    private void payAliPay(String params) {
        // PayTask.payV2 blocks while Alipay runs, so it is called on a new thread, and its result
        // returns through mHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(SelectPayWayActivity.this);
            Map<String, String> result = alipay.payV2(params, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void getPayType() {
        RetrofitHelper.getInstance()
                .getApiService()
                .getPayType()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(this, this.getClass(), true,
                        new DkListenerV1<ArrayList<PayTypeBean>>() {
                            @Override
                            public void onSuccess(ArrayList<PayTypeBean> payTypeBeans, String code, String message) {
                                // Failure only shows a toast, which leaves an empty list and
                                // mPayType null, so the payment calls return early.
                                showPayType(payTypeBeans);
                            }

                            @Override
                            public void onFailure(ArrayList<PayTypeBean> payTypeBeans, String code, String message) {
                                DkToastUtils.showToast(message);
                            }
                        }));
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<PayTypeBean> data = mAdapter.getData();
        // Single selection: tapping position 2 of three items sets the flags to false, false,
        // true.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).isSelected = position == i;
        }
        mAdapter.notifyDataSetChanged();
        PayTypeBean item = mAdapter.getItem(position);
        // mPayType stays unchanged when the adapter returns no item for the position.
        if (item != null)
            mPayType = item;
    }

    private void onHuiFuPayNewWechat(String data) {
        DkLogUtils.e("汇付支付-微信", data);
        String appId = "WECHAT_MINI_PROGRAM_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
        api.registerApp(appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ORIGINAL_ID";// 小程序原始ID
        // The server's adaWeiXinPay value becomes the bankOrderId query parameter of the mini
        // program path.
        req.path = "pages/Adapay/rechargeAdapay" + "?bankOrderId=" + data ;
        // BuildType 0 and any value other than -1 open the release mini program; -1 opens the
        // preview build.
        if (BuildConfig.BuildType == 0) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        } else if (BuildConfig.BuildType == -1) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        }
        api.sendReq(req);
    }
}
