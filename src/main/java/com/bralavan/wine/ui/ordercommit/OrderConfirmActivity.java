/*
 * Drives the order confirmation screen. It takes the buy data passed in the launching Intent,
 * loads the order from the buyStep1 endpoint, and turns the response into the request model
 * mBuyData, which every later call serializes to JSON. Once an address is known, a freight call
 * fills mUpLoadPriceData and chains into buyCalc, which recomputes the payable total. Store
 * coupon, platform voucher and address choices each re-run part of that chain. EventBus delivers
 * address selections, address deletions and payment results, so the registration in init must be
 * paired with the unregister in onDestroy. Submitting posts buyStep2 and hands the returned payId
 * and payable price to the payment screen.
 */
package com.bralavan.wine.ui.ordercommit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvera.bralavan.modules.orderconfirm.coupon1819.Coupons1819Fragment;
import com.google.gson.Gson;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.AddressDeleteBus;
import com.bralavan.wine.bean.AddressListBean;
import com.bralavan.wine.bean.AddressSelectBus;
import com.bralavan.wine.bean.BuyDataRequestBean;
import com.bralavan.wine.bean.BuyStep2Bean;
import com.bralavan.wine.bean.CalcFreightResponse;
import com.bralavan.wine.bean.Coupons1819;
import com.bralavan.wine.bean.OrderDetailResponse;
import com.bralavan.wine.bean.ShopCartInvoiceBean;
import com.bralavan.wine.bean.UpLoadPriceData;
import com.bralavan.wine.bean.eventbus.PayResultEventBusBean;
import com.bralavan.wine.subscriber.DkListener;
import com.bralavan.wine.subscriber.DkSubscriber;
import com.bralavan.wine.ui.address.AddressListActivity;
import com.bralavan.wine.ui.merchant.MerchantUpdateActivity;
import com.bralavan.wine.ui.ordercommit.coupon1819.OnSelected1819CouponsListener;
import com.bralavan.wine.ui.ordercommit.coupons.StoreCouponsFragment;
import com.bralavan.wine.ui.ordercommit.invoice.InvoiceBottomSheetFragment;
import com.bralavan.wine.ui.ordercommit.invoice.OnInvoiceConfirmListener;
import com.bralavan.wine.ui.ordercommit.invoice.onConfrimInvoice;
import com.bralavan.wine.ui.pay.SelectPayWayActivity;
import com.bralavan.wine.utils.BigDecimalUtils;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderConfirmActivity extends BaseActivity implements OnSelected1819CouponsListener,
        BaseQuickAdapter.OnItemClickListener,
        onConfrimInvoice, BaseQuickAdapter.OnItemChildClickListener, OnInvoiceConfirmListener {
    /**
     * Intent extra whose string value is forwarded unchanged as the buyData field of the buyStep1
     * request.
     */
    public static final String KEY_BUY_DATA = "key_buy_data";
    /**
     * Payable total formatted with two decimals by httpuyCalc; the same string is also stored in
     * mUpLoadPriceData.payPrice.
     */
    private String mPrice;
    @BindView(R.id.tv_address)
    TextView tvAddr;
    /**
     * Currently chosen delivery address. Null means none, which hides the address block, skips the
     * freight call, and blocks both submitting and invoice selection.
     */
    private AddressListBean.AddressListEntity addressListEntity;
    @BindView(R.id.tag_address)
    TextView tagAddr;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.cons_user_addr)
    View consUserAddr;
    @BindView(R.id.mOuterRecycler)
    RecyclerView mOuterRecycler;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_yunfei)
    TextView tv_yunfei;
    @BindView(R.id.tvDeduction)
    TextView tvDeduction;
    @BindView(R.id.tvShopNum)
    TextView tvShopNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_voucher)
    TextView tvVoucher;
    /**
     * 1819 优惠券 fragment
     */
    private Coupons1819Fragment mCoupons1819Fragment = null;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * String amounts shared across the price chain: httpCalcFreight writes freightAmount, and
     * httpuyCalc reads it to compute payPrice, which submitOrder and the voucher dialog then read.
     */
    UpLoadPriceData mUpLoadPriceData = new UpLoadPriceData();
    /**
     * Read from the is_from_cart extra; it decides the isCart value sent to buyStep1 ("1" or "0")
     * and the value stored in mBuyData (1 or 0).
     */
    Boolean mIsFromCart = false;
    /**
     * Request model rebuilt by setBuyData on every step1 success. It is then extended with
     * address, vouchers, messages, invoice and gold before it is sent.
     */
    BuyDataRequestBean mBuyData = new BuyDataRequestBean();

    /**
     * True until the first step1 success, so only that first response may overwrite the address;
     * later reloads keep the user's choice.
     */
    boolean isFirst = true;
    private Coupons1819 mCoupons1819;
    /**
     * Tells show1819Coupons whether the dialog fragment still has to be created; after the first
     * call the same fragment instance is shown again.
     */
    Boolean isFirstIntuCoupon = true;
    private OrderConfirmOuterAdapter mOuterAdapter;
    private InvoiceBottomSheetFragment mInvoiceBottomSheetFragment;
    /**
     * Maps a store id to the chosen store voucher id, with 0 meaning the store's voucher was
     * cleared. It survives step1 reloads, while the voucherId values inside mBuyData.storeList do
     * not.
     */
    HashMap mSelectedCoupons = new HashMap();
    /**
     * Invoice picked in the bottom sheet. When it is null, submitOrder does not touch the invoice
     * fields of any store.
     */
    private ShopCartInvoiceBean mInVoiceBean;
    /**
     * Latest buyStep1 response, kept so submitOrder can refuse an order that contains a store
     * flagged inValid.
     */
    OrderDetailResponse mOrderDetailResponse;

    @Override
    protected int setLayout() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        ToolbarBuilder.with(this).setTitle("确认订单").bind();
        tvTitle.setTextColor(Color.WHITE);

        // Registers this activity for the @Subscribe handlers below; onDestroy unregisters it.
        this.ebRegister();
        //初始化RecyclerView的Adapter
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mOuterRecycler.setLayoutManager(linearLayoutManager);
        mOuterRecycler.setNestedScrollingEnabled(false);

        // The adapter can ask for a full reload through this callback, which re-runs step1 with
        // the parameters built by initData.
        mOuterAdapter = new OrderConfirmOuterAdapter(this, new SyncOrderInfoCallback() {
            @Override
            public void syncOrderInfo() {
                step1(map);
            }
        });
        mOuterAdapter.setOnItemChildClickListener(this);
        mOuterRecycler.setAdapter(mOuterAdapter);
        //处理传递过来的参数
        initData();
    }

    @Override
    protected void onDestroy() {
        // Calls closeTimeDown on the adapter before the activity goes away, then drops the
        // EventBus registration.
        if (mOuterAdapter != null) {
            mOuterAdapter.closeTimeDown();
        }
        this.ebUnRegister();
        super.onDestroy();
    }

    /**
     * 监听从地址选择页面返回的地址对象 进行赋值
     *
     * @param bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedAddr(AddressSelectBus bus) {
        // Replacing the address redraws the header and, if the new address is non-null, recomputes
        // freight and totals.
        addressListEntity = bus.addressListEntity;
        setAddresDataAndInfo();
    }

    /**
     * 监听地址管理页面删除地址 处理logic
     *
     * @param bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedAddr(AddressDeleteBus bus) {
        if (addressListEntity != null) {
            // Only deleting the address currently in use clears the selection; deleting any other
            // address just redraws the header.
            if (bus.addressListEntity.addressId == addressListEntity.addressId) {
                //删除的是正在选中的
                addressListEntity = null;
            }
        }
        setAddresDataAndInfo();
    }


    /**
     * Redraws the address header and, only when an address is set, starts the freight then buyCalc
     * chain, so totals are never computed without an address.
     */
    private void setAddresDataAndInfo() {
        inflateAddrText();
        if (addressListEntity != null) {
            httpCalcFreight();
        }
    }

    /**
     * 拼凑地址pop信息
     */
    private void inflateAddrText() {
        // The id goes into mBuyData before httpCalcFreight runs, because the freight and calc
        // requests read the address from the serialized mBuyData. The else branch only switches
        // views; mBuyData.addressId keeps its last value.
        if (addressListEntity != null) {
            mBuyData.addressId = addressListEntity.addressId;

            consUserAddr.setVisibility(View.VISIBLE);
            tagAddr.setVisibility(View.INVISIBLE);
            String mobPhone = addressListEntity.mobPhone;
            String realName = addressListEntity.realName;
            // Three spaces separate the name and the phone number on one line.
            String format = String.format("%s   %s", realName, mobPhone);
            tvUserMobile.setText(format);
            // areaInfo and address are joined with no separator.
            String address = addressListEntity.areaInfo + addressListEntity.address;
            tvAddr.setText(address);
        } else {
            consUserAddr.setVisibility(View.INVISIBLE);
            tagAddr.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取默认收货地址
     */
    private void getDefaultAddr() {
        HashMap<String, String> map = new HashMap<>();

        getApiService().getAddressList(DataUtils.getBody(map))
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(OrderConfirmActivity.this, this.getClass(), true, new DkListener<AddressListBean>() {
                    @Override
                    public void onSuccess(AddressListBean addressListBean) {
                        List<AddressListBean.AddressListEntity> addressList = addressListBean.addressList;
                        // Takes the first entry flagged isDefault == 1. If none is flagged, the
                        // previous selection is kept and the header is still redrawn.
                        for (AddressListBean.AddressListEntity entity : addressList) {
                            if (entity.isDefault == 1) {
                                addressListEntity = entity;
                                break;
                            }
                        }
                        setAddresDataAndInfo();
                    }

                    @Override
                    public void onFailure(AddressListBean addressListBean) {
                        DkToastUtils.showToast(addressListBean.error);

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                }));
    }

    /**
     * 处理传递过来的参数
     */
    private void initData() {
        // Defaults to false when the extra is absent, so the request then carries isCart "0".
        mIsFromCart = getIntent().getBooleanExtra("is_from_cart", false);
        Intent intent = getIntent();
        if (intent != null) {
            // Builds the step1 parameters once; onStart and the adapter callback reuse this same
            // map on every reload.
            map = new HashMap<>();

            strBuyData = intent.getStringExtra(KEY_BUY_DATA);
            if (mIsFromCart) {
                map.put("isCart", "1");
            } else {
                map.put("isCart", "0");
            }
            map.put("buyData", strBuyData);
            map.put("clientType", "android");
        }

    }

    private HashMap<String, String> map;
    private String strBuyData;

    @Override
    protected void onStart() {
        // Runs on every start, including the return from the address list or merchant page, so the
        // order is reloaded each time. It relies on initData having already filled map.
        super.onStart();
        step1(map);
    }

    private void step1(HashMap<String, String> map) {
        // map must be non-null here, or the toString call throws.
        DkLogUtils.e("step1", map.toString());

        getApiService().buyStep1(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(OrderConfirmActivity.this, this.getClass(), false, new DkListener<OrderDetailResponse>() {
                    @Override
                    public void onSuccess(OrderDetailResponse bean) {
                        mOrderDetailResponse = bean;
                        if (isFirst) {
                            // Only the first response supplies the address. The server value may
                            // be null, which leaves the address header hidden.
                            addressListEntity = bean.address;
                        }
                        // Order matters: pricing starts in setAddresDataAndInfo only after
                        // setBuyData has rebuilt mBuyData, because the freight and calc requests
                        // serialize its store and goods lists.
                        onGetStep1Success(bean);
                        setBuyData(bean);
                        setAddresDataAndInfo();
                        isFirst = false;
                        // The voucher list is fetched after mBuyData is rebuilt, so its request
                        // carries the current goods. It runs alongside the freight call, and
                        // neither waits for the other.
                        httpGetCouponList();
                    }

                    @Override
                    public void onFailure(OrderDetailResponse bean) {
                        DkToastUtils.showToast(bean.error);

                    }

                }));
    }


    /**
     * 获取1819的优惠券列表,不管有没地址都可以拉取 select coupon list
     */
    public void httpGetCouponList() {
        HashMap<String, String> map = DataUtils.getEmptyMap();
        Gson gson = new Gson();
        // Serializes the whole request model, so the voucher list reflects the current goods and,
        // when one is set, the address.
        String buyDataJson = gson.toJson(mBuyData);
        map.put("buyData", buyDataJson);
        DkLogUtils.e("httpGetCouponList", map.toString());

        getApiService().getCouponList(DataUtils.getBody(map))
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<Coupons1819>(OrderConfirmActivity.this, this.getClass(), false, new DkListener<Coupons1819>() {
                    @Override
                    public void onSuccess(Coupons1819 bean) {
                        // Only stored here; show1819Coupons reads its voucher list and submitOrder
                        // reads vGold from it.
                        mCoupons1819 = bean;

                    }

                    @Override
                    public void onFailure(Coupons1819 bean) {
                        DkToastUtils.showToast(bean.error);


                    }
                }));

    }

    /**
     * @param orderDetailResponse step1回调
     */
    private void onGetStep1Success(OrderDetailResponse orderDetailResponse) {
        List<OrderDetailResponse.BuyStoreVoListBean> netStoreVoList = orderDetailResponse.buyStoreVoList;
        // Hands the response's store rows straight to the adapter. These are the same row objects
        // that submitOrder and onSelectedStoreCoupon later read back through getData.
        mOuterAdapter.setNewData(netStoreVoList);

    }

    /**
     * 这个接口主要是算运费
     */
    public void httpCalcFreight() {
        // Freight depends on the address id and goods inside mBuyData. A success stores the
        // freight as a string and always chains into httpuyCalc, so the totals use the new
        // freight.
        HashMap<String, String> map = DataUtils.getEmptyMap();
        Gson gson = new Gson();
        String buyDataJson = gson.toJson(mBuyData);
        map.put("buyData", buyDataJson);
        map.put("clientType", "android");
        getApiService().getCalcFreight(DataUtils.getBody(map))
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<CalcFreightResponse>(OrderConfirmActivity.this, this.getClass(), false, new DkListener<CalcFreightResponse>() {
                    @Override
                    public void onSuccess(CalcFreightResponse bean) {
                        mUpLoadPriceData.freightAmount = bean.freightAmount + "";
                        DkLogUtils.e("总运费", bean.freightAmount + "");

                        httpuyCalc();
                    }

                    @Override
                    public void onFailure(CalcFreightResponse bean) {
                        DkToastUtils.showToast(bean.error);

                    }

                }));

    }

    /**
     * Recalculates the goods amount, discounts and payable total from buyCalc, then redraws the
     * footer. It is reached from the freight success and from both coupon callbacks, and it reads
     * the freight stored by the last freight call.
     */
    public void httpuyCalc() {
        HashMap<String, String> map = DataUtils.getEmptyMap();
        Gson gson = new Gson();
        String buyDataJson = gson.toJson(mBuyData);
        map.put("buyData", buyDataJson);
        Log.d("TAG", "httpuyCalc: " + buyDataJson);
        getApiService().buyCalc(DataUtils.getBody(map))
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<CalcFreightResponse>(OrderConfirmActivity.this, this.getClass(), false, new DkListener<CalcFreightResponse>() {
                    @Override
                    public void onSuccess(CalcFreightResponse bean) {

                        String buyGoodsItemAmount = bean.buyGoodsItemAmount;
                        double buyGoodsItemAmounts = toDouble(buyGoodsItemAmount);
                        // Rounded to two decimals only for storage; the comparison and the total
                        // below use the unrounded value.
                        double source = getTwoDecimal(buyGoodsItemAmounts);

                        // Stored through the double, so trailing zeros are dropped: 12.50 becomes
                        // "12.5".
                        mUpLoadPriceData.buyGoodsItemAmount = source + "";

                        String maxDiscountAmount = bean.storeTotalDiscountAmount;

                        double tt = toDouble(maxDiscountAmount);
                        // Caps the store discount at the goods amount. For example, goods of
                        // 100.00 with a store discount of 120.00 store the goods string "100.00"
                        // as the discount.
                        if (tt > buyGoodsItemAmounts) {
                            mUpLoadPriceData.storeTotalDiscountAmount = buyGoodsItemAmount;
                        } else {
                            mUpLoadPriceData.storeTotalDiscountAmount = maxDiscountAmount;

                        }
                        //商品金额 //运费
                        //抵扣金额 //平台减免
                        String freight = mUpLoadPriceData.freightAmount;


                        mUpLoadPriceData.platTotalDiscountAmount = bean.platTotalDiscountAmount;
                        Double money = toDouble(buyGoodsItemAmount) + toDouble(freight) - toDouble(mUpLoadPriceData.storeTotalDiscountAmount) - toDouble(mUpLoadPriceData.platTotalDiscountAmount);
                        // Locale.US keeps '.' as the decimal separator on every device, which
                        // Float.parseFloat below relies on. The "0.00" pattern keeps the leading
                        // zero, so 0.5 prints "0.50".
                        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                        mPrice = df.format(money);
                        DkLogUtils.e("计算结果", mPrice);
                        mUpLoadPriceData.payPrice = mPrice;
                        Log.i("payPrice1", "payPrice1:" + money);


                        SpanUtils.with(tvTotalPrice)
                                .append("合计金额：")
                                .setFontSize(14, true)
                                .setForegroundColor(ContextCompat.getColor(OrderConfirmActivity.this, R.color.tv_black_all))
                                .append("¥")
                                .setFontSize(12, true)
                                .setForegroundColor(ContextCompat.getColor(OrderConfirmActivity.this, R.color.main_color_red))
                                .append(String.format("%s", mUpLoadPriceData.payPrice))
                                .setBold()
                                .setFontSize(18, true)
                                .setForegroundColor(ContextCompat.getColor(OrderConfirmActivity.this, R.color.main_color_red))
                                .create();
                        // Pay stays disabled unless the total is positive, so a zero or negative
                        // result can't be submitted.
                        tvPay.setEnabled(Float.parseFloat(mUpLoadPriceData.payPrice) > 0);
                        int total = 0;
                        // Counts units, not lines: two stores holding buyNum 1, 2 and 3 give 6 in
                        // tvShopNum.
                        for (int i = 0; i < bean.storeList.size(); i++) {
                            for (int j = 0; j < bean.storeList.get(i).buyGoodsItemVoList.size(); j++) {
                                total = total + bean.storeList.get(i).buyGoodsItemVoList.get(j).buyNum;
                            }
                        }
                        tvShopNum.setText(String.format("已选（%s）", total));

                        //总的抵扣金错 商户优惠券和平台优惠券 之和
                        double totalDiscountAmount = bean.totalDiscountAmount;
                        // Adds the response's totalDiscountAmount to the platform discount through
                        // BigDecimalUtils.add. This uses the server total, not the capped store
                        // discount stored above.
                        double all = BigDecimalUtils.add(totalDiscountAmount, toDouble(mUpLoadPriceData.platTotalDiscountAmount));

                        // The discount line is shown only for a positive combined discount;
                        // otherwise it is removed from the layout with GONE.
                        if (all > 0) {
                            tvDeduction.setVisibility(View.VISIBLE);
                            tvDeduction.setText(String.format("共减¥%s", getTwoDecimal(all)));

                        } else {
                            tvDeduction.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(CalcFreightResponse bean) {
                        DkToastUtils.showToast(bean.error);

                    }
                }));

    }

    /**
     * Null becomes 0.0. Any other text must parse as a decimal number, because the BigDecimal
     * constructor throws NumberFormatException otherwise.
     */
    public Double toDouble(String str) {
        if (str != null) {
            BigDecimal bigDecimal = new BigDecimal(str);
            Double doubleValue = bigDecimal.doubleValue();
            return doubleValue;
        }
        return 0.00;
    }

    /**
     * Rounds by formatting with "#.00" and parsing the text back, e.g. 3.14159 gives "3.14" and
     * then 3.14. Values below 1 format without a leading zero (".50") and still parse to 0.5.
     */
    private double getTwoDecimal(double buyGoodsItemAmount) {
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        String total = df.format(buyGoodsItemAmount);

        Double source = Double.valueOf(total);
        return source;

    }

    @OnClick({R.id.rl_address, R.id.ll_invoice, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 选择地址管理
            case R.id.rl_address:
                // The chosen address comes back through the AddressSelectBus handler, not through
                // an activity result.
                AddressListActivity.startThis(this, true);
                break;

            //选择发票
            case R.id.ll_invoice:
                // Invoice selection needs an address, which is passed into the sheet; the chosen
                // invoice arrives in onInvoiceConfirm.
                if (addressListEntity == null) {
                    DkToastUtils.showToast("请先选择地址");
                    return;
                }
                mInvoiceBottomSheetFragment = InvoiceBottomSheetFragment.Companion.newInstance(addressListEntity);
                if (getFragmentManager() != null) {
                    mInvoiceBottomSheetFragment.show(getSupportFragmentManager(), "");

                }
                break;
            case R.id.tv_pay:
                submitOrder();
                break;
            default:
        }
    }

    /**
     * 弹出1819优惠券选择框
     */
    private void show1819Coupons() {
        // Shows a toast and stops when no vouchers were loaded or the list is empty.
        if (mCoupons1819 == null || mCoupons1819.voucherOutList.isEmpty()) {
            DkToastUtils.showToast("暂无1819券");
            return;
        }
        // The dialog is given the payable price, so it can't open before httpuyCalc has produced
        // one.
        if (mUpLoadPriceData == null || TextUtils.isEmpty(mUpLoadPriceData.payPrice)) {
            isFirstIntuCoupon = false;
            return;
        }

        // Created once with the price at that moment; later opens re-show the same fragment, so
        // the price it holds isn't refreshed.
        if (isFirstIntuCoupon) {
            mCoupons1819Fragment = Coupons1819Fragment.Companion.newInstance(mCoupons1819, mUpLoadPriceData.payPrice);
            if (getFragmentManager() != null) {
                mCoupons1819Fragment.show(getSupportFragmentManager(), "");

            }
        }
        if (!isFirstIntuCoupon && getFragmentManager() != null) {
            mCoupons1819Fragment.show(getSupportFragmentManager(), "");

        }


        isFirstIntuCoupon = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void regreash(PayResultEventBusBean refreashBuySuccessBus) {
        // A successful payment closes this screen; failed or null events are ignored.
        if (refreashBuySuccessBus != null && refreashBuySuccessBus.isSuccess) {
            finish();
        }
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter is used; all requests go directly through getApiService.
        return null;
    }


    /**
     * @param invoiceBean 选中发票
     */
    @Override
    public void onInvoiceConfirm(ShopCartInvoiceBean invoiceBean) {
        // Only stored here; the invoice reaches the request when submitOrder copies it into each
        // store.
        mInVoiceBean = invoiceBean;
        if (mInvoiceBottomSheetFragment != null) {
            mInvoiceBottomSheetFragment.dismiss();
        }

    }

    /**
     * 重新set数据
     *
     * @param orderData
     */
    public void setBuyData(OrderDetailResponse orderData) {
        // Clears couponIdList and replaces storeList with fresh entries. Earlier per-store voucher
        // ids, receiver messages and invoice fields are dropped until submitOrder or a coupon
        // callback sets them again. voucherIdList, gold and addressId are not touched and carry
        // over.
        mBuyData.paymentTypeCode = "online";

        mBuyData.couponIdList = null;
        if (mIsFromCart) {
            mBuyData.isCart = 1;
        } else {
            mBuyData.isCart = 0;
        }
        List<OrderDetailResponse.BuyStoreVoListBean> netStoreVoList = orderData.buyStoreVoList;
        ArrayList<BuyDataRequestBean.StoreListEntity> buyDataStoreList = new ArrayList<>();
        // Builds one request store per response store, in the same order, copying storeId and the
        // conform id when present. Each goods line copies the share user, quantity, cart id and
        // goods id.
        for (int i = 0; i < netStoreVoList.size(); i++) {
            BuyDataRequestBean.StoreListEntity buyStoreListEntity = new BuyDataRequestBean.StoreListEntity();
            OrderDetailResponse.BuyStoreVoListBean netStoreVoListBean = netStoreVoList.get(i);
            buyStoreListEntity.storeId = netStoreVoListBean.storeId;

            if (netStoreVoListBean.conform != null) {
                buyStoreListEntity.conformId = netStoreVoListBean.conform.conformId;
            }
            ArrayList<BuyDataRequestBean.GoodsListEntity> buyGoodsList = new ArrayList<>();
            List<OrderDetailResponse.BuyStoreVoListBean.BuyGoodsItemVoListBean> buyGoodsItemVoList = netStoreVoListBean.buyGoodsItemVoList;
            for (int j = 0; j < buyGoodsItemVoList.size(); j++) {
                BuyDataRequestBean.GoodsListEntity buyGoodsListEntitiy = new BuyDataRequestBean.GoodsListEntity();
                OrderDetailResponse.BuyStoreVoListBean.BuyGoodsItemVoListBean netGoodsItemVoListBean = buyGoodsItemVoList.get(j);
                buyGoodsListEntitiy.shareUserid = netGoodsItemVoListBean.shareUserid;
                buyGoodsListEntitiy.buyNum = netGoodsItemVoListBean.buyNum;
                buyGoodsListEntitiy.cartId = netGoodsItemVoListBean.cartId;
                buyGoodsListEntitiy.goodsId = netGoodsItemVoListBean.goodsId;
                buyGoodsList.add(buyGoodsListEntitiy);
            }
            buyStoreListEntity.goodsList = buyGoodsList;
            buyDataStoreList.add(buyStoreListEntity);
        }
        mBuyData.storeList = buyDataStoreList;
    }

    public void submitOrder() {
        // Checks run in order: an address is required, then no store may be flagged inValid == 1.
        // Either failure shows a toast and sends nothing.
        if (addressListEntity == null) {
            DkToastUtils.showToast("请选择收货地址");
            return;
        }

        if (mOrderDetailResponse != null && mOrderDetailResponse.buyStoreVoList != null) {
            List<OrderDetailResponse.BuyStoreVoListBean> buyStoreVoListBeans = mOrderDetailResponse.buyStoreVoList;
            for (int i = 0; i < buyStoreVoListBeans.size(); i++) {
                if (buyStoreVoListBeans.get(i).inValid == 1) {
                    DkToastUtils.showToast("请先清空商品再购买");
                    return;
                }
            }
        }

        // Receiver messages live in the adapter rows, so they are copied into the matching request
        // store by storeId right before sending.
        ArrayList<BuyDataRequestBean.StoreListEntity> storeList = mBuyData.storeList;
        List<OrderDetailResponse.BuyStoreVoListBean> data = mOuterAdapter.getData();
        for (BuyDataRequestBean.StoreListEntity storeListEntity : storeList) {
            for (OrderDetailResponse.BuyStoreVoListBean buyStoreVoListBean : data) {
                if (storeListEntity.storeId == buyStoreVoListBean.storeId) {
                    storeListEntity.receiverMessage = buyStoreVoListBean.receiverMessage;
                }
            }
        }
        if (mInVoiceBean != null) {
            // The same invoice applies to every store.
            for (BuyDataRequestBean.StoreListEntity entity : mBuyData.storeList) {
                entity.invoiceType = mInVoiceBean.invoiceType;
                entity.invoiceTitle = mInVoiceBean.invoiceTitle;//抬头
                entity.invoiceContent = mInVoiceBean.invoiceContent;//发票内容
                //非个人抬头时填写单位开票信息
                if (!"个人".equals(entity.invoiceTitle)){
                    entity.invoiceCode = mInVoiceBean.invoiceCode;
                    entity.invoiceAddress = mInVoiceBean.invoiceAddress;
                    entity.invoicePhone = mInVoiceBean.invoicePhone;
                    entity.invoiceBank = mInVoiceBean.invoiceBank;
                    entity.invoiceAccount = mInVoiceBean.invoiceAccount;

                }

                if ("VA".equals(mInVoiceBean.invoiceType)) {
                    entity.invoiceReceiverName = mInVoiceBean.invoiceReceiverName;
                    entity.invoiceReceiverPhone = mInVoiceBean.invoiceReceiverPhone;
                    entity.invoiceReceiverAddress = mInVoiceBean.invoiceReceiverAddress;
                    entity.invoiceReceiverAddressId = mInVoiceBean.invoiceReceiverAddressId;
                }
            }
        }

        // Sends the gold value from the loaded voucher data, but only when that data was loaded.
        if (mCoupons1819!=null){
            mBuyData.gold=String.valueOf(mCoupons1819.vGold);
        }
        HashMap<String, String> map = DataUtils.getEmptyMap();
        Gson gson = new Gson();

        String buyDataJson = gson.toJson(mBuyData);

        map.put("buyData", buyDataJson);
        map.put("clientType", "android");


        Map<String, RequestBody> body = DataUtils.getBody(map);
        getApiService().buyStep2(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<BuyStep2Bean>(OrderConfirmActivity.this, this.getClass(), true, new DkListener<BuyStep2Bean>() {
                    @Override
                    public void onSuccess(BuyStep2Bean buyStep2Bean) {
                        HashMap<String, String> params = DataUtils.getEmptyMap();
                        params.put("token", DkSPUtils.getString("token", ""));
                        params.put("clientType", "app");
                        params.put("payId", buyStep2Bean.payId);
                        Map<String, RequestBody> body = new HashMap<>();

                        for (String paramKey : params.keySet()) {
                            RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), params.get(paramKey) == null ? "" : params.get(paramKey));
                            body.put(paramKey, body2);
                        }

                        // The payment screen receives payId and the payable price as strings. This
                        // screen then finishes, so it is no longer on the back stack.
                        SelectPayWayActivity.startThis(mContext, String.format("%s", buyStep2Bean.payId), String.format("%s", mUpLoadPriceData.payPrice));
                        finish();
                    }

                    @Override
                    public void onFailure(BuyStep2Bean buyStep2Bean) {
                        DkToastUtils.showToast(buyStep2Bean.error);
                    }
                }));


    }

    /**
     * 用户选完1819券后的回调
     */
    @Override
    public void onSelected1819Coupons(ArrayList<Coupons1819.VoucherOutListBean> selectCoupons) {
        // Voucher ids are sent as strings. An empty selection clears voucherIdList and hides the
        // label with INVISIBLE, which keeps its space.
        ArrayList<String> voucherIdList = new ArrayList<>();
        for (Coupons1819.VoucherOutListBean voucherOutListBean : selectCoupons) {
            voucherIdList.add(voucherOutListBean.voucherId + "");
        }
        boolean visibler = selectCoupons.size()>0;
        if (visibler) {
            // When several vouchers are chosen, only the last one's title is shown.
            tvVoucher.setText(selectCoupons.get(selectCoupons.size() - 1).voucherTitle);
        }
        tvVoucher.setVisibility(visibler? View.VISIBLE:View.INVISIBLE);
        mBuyData.voucherIdList = voucherIdList;
        // Recalculates with the new vouchers; freight is not requested again.
        httpuyCalc();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * 商家选完券后的回调
     *
     * @param voucherOutListBean
     * @param storeId
     */
    @Override
    public void onSelectedStoreCoupon(OrderDetailResponse.VoucherBean voucherOutListBean, Integer storeId) {

        // A null voucher means the store's voucher was cleared, which is recorded as 0.
        if (voucherOutListBean != null) {
            mSelectedCoupons.put(storeId, voucherOutListBean.voucherId);
        } else {
            mSelectedCoupons.put(storeId, 0);
        }
        List<OrderDetailResponse.BuyStoreVoListBean> data = mOuterAdapter.getData();
        mOuterAdapter.notifyDataSetChanged();
        Observable.fromIterable(data)
                .filter(buyStoreVoListBean -> {
                    return buyStoreVoListBean.storeId == storeId;
                })
                .subscribe(buyStoreVoListBean -> {
                    //清除其他Select

                    buyStoreVoListBean.selectedCouponPrice = (voucherOutListBean == null) ? 0 : voucherOutListBean.price;
                    // Updates the store row's flags. Clearing resets every voucher to useEnable 1.
                    // Choosing one flips that voucher between 1 and 2 and resets the others to 1,
                    // so at most one voucher per store holds 2.
                    for (int j = 0; j < buyStoreVoListBean.voucherVoList.size(); j++) {
                        OrderDetailResponse.VoucherBean voucherBean = buyStoreVoListBean.voucherVoList.get(j);
                        if (voucherOutListBean == null) {
                            voucherBean.useEnable = 1;
                        } else {
                            if (voucherOutListBean.voucherId == voucherBean.voucherId) {
                                if (voucherBean.useEnable == 1) {
                                    voucherBean.useEnable = 2;
                                } else {
                                    voucherBean.useEnable = 1;
                                }
                            } else {
                                voucherBean.useEnable = 1;
                            }
                        }
                    }

                });
        for (BuyDataRequestBean.StoreListEntity storeListEntity : mBuyData.storeList) {
            // Copies every store's saved choice into the request, with 0 for stores without an
            // entry. This also restores choices after setBuyData has rebuilt storeList.
            storeListEntity.voucherId = mSelectedCoupons.get(storeListEntity.storeId) == null ? 0 : (int) mSelectedCoupons.get(storeListEntity.storeId);
        }

        // Recalculates totals after the voucher change.
        httpuyCalc();


    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row may be null, so both branches check it before use.
        OrderDetailResponse.BuyStoreVoListBean buyStoreVoListBean = mOuterAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_store_name:
                if (buyStoreVoListBean != null) {
                    MerchantUpdateActivity.startThis(this, buyStoreVoListBean.storeId);
                }
                break;
            case R.id.ll_coupons:
                if (buyStoreVoListBean == null) {
                    return;
                }
                if (buyStoreVoListBean.voucherVoList == null || buyStoreVoListBean.voucherVoList.isEmpty()) {
                    DkToastUtils.showToast("暂无优惠券");
                } else {
                    if (getFragmentManager() == null) {
                        return;
                    }

                    // The voucher list is cast to ArrayList, so the row must hold an ArrayList at
                    // runtime. The sheet also gets the store id and two store amounts, and its
                    // choice returns through onSelectedStoreCoupon.
                    StoreCouponsFragment storeCouponsFragment = StoreCouponsFragment.Companion.newInstance((ArrayList<OrderDetailResponse.VoucherBean>) buyStoreVoListBean.voucherVoList, buyStoreVoListBean.storeId, buyStoreVoListBean.totalSupplyAmount, buyStoreVoListBean.buyItemAmount);
                    storeCouponsFragment.show(getSupportFragmentManager(), "");
                }
                break;
        }
    }

}
