/*
 * Displays one store order's details and offers the next action for that order's state. init reads
 * the "orderId" extra and fetches the detail. A code-200 response goes to setGoodsDetailDate.
 * There the status icon and text are set, the action bar is shown or hidden, the receiver, amount
 * and time fields are filled and a new goods adapter is built. The action opens
 * UNI02OrderShipActivity for result at state 20; at state 30 it shows tracking through
 * ShipSearchActivity or a proof dialog. A result code of 1 from the shipping screen reloads the
 * detail and passes 1 back to this screen's caller.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.UNI02OrderDetailBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.mine.store.adapter.UNI02OrderDetailGoodsAdapter;
import com.bralavan.wine.ui.mine.store.dialog.CityShipCertificationDialog;
import com.bralavan.wine.ui.order.ShipSearchActivity;
import com.bralavan.wine.utils.ClickUtil;
import com.bralavan.wine.utils.DkToastUtils;

public class UNI02OrderDetailActivity extends BaseActivity {


    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_userphone)
    TextView tvUserphone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.tv_yingfujine)
    TextView tvYingfujine;
    @BindView(R.id.tv_jiesuanjine)
    TextView tvJiesuanjine;
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.tv_xiadantime)
    TextView tvXiadantime;
    @BindView(R.id.tv_fukuantime)
    TextView tvFukuantime;
    @BindView(R.id.tv_fahuotime)
    TextView tvFahuotime;
    @BindView(R.id.tv_zhifufangshi)
    TextView tvZhifufangshi;
    @BindView(R.id.tv_fapiao)
    TextView tvFapiao;
    @BindView(R.id.tv_peisongtime)
    TextView tvPeisongtime;
    @BindView(R.id.tv_maijialiuyan)
    TextView tvMaijialiuyan;
    @BindView(R.id.rv_orderdetail)
    RecyclerView rvOrderdetail;
    @BindView(R.id.tv_gengduoxinxi)
    TextView tvGengduoxinxi;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_gengduoxinxi)
    LinearLayout llGengduoxinxi;
    @BindView(R.id.tv_jiantou)
    TextView tvJiantou;

    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.cd_operating)
    LinearLayout cdOperating;
    @BindView(R.id.tv_operating)
    TextView tvOperating;

    /**
     * Tracks whether the extra info section is open. It drives both the section's visibility and
     * the "+"/"-" marker, and starts false.
     */
    private boolean isMoreInfoExpanded = false;
    /**
     * Taken from the "orderId" extra; it is null when the caller omits it, and it is passed to the
     * request as is.
     */
    private String mOrderId = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_order_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBg2();
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_bg2));
        tvToolbarCenter.setText("订单详情");
        mOrderId = getIntent().getStringExtra("orderId");
        getOrderDetail();
    }

    @OnClick({R.id.ll_toolbar_left, R.id.tv_gengduoxinxi, R.id.tv_address})
    public void onClick(View v) {
        // When ClickUtil.isFastClick(500) reports true, the tap is logged and dropped for all
        // three ids, back included.
        if (ClickUtil.isFastClick(500)) {
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        switch (v.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_gengduoxinxi:
                // Each tap flips the state. From closed it shows the section and sets "-"; the
                // next tap hides it and sets "+".
                if (isMoreInfoExpanded) {
                    llGengduoxinxi.setVisibility(View.GONE);
                    tvJiantou.setText("+");
                    isMoreInfoExpanded = false;
                } else {
                    llGengduoxinxi.setVisibility(View.VISIBLE);
                    tvJiantou.setText("-");
                    isMoreInfoExpanded = true;
                }
                break;
            case R.id.tv_address:
                // Name, phone and address text are joined with no separator. The toast appears
                // only when copy returns true.
                if (copy(tvUsername.getText().toString() + tvUserphone.getText().toString() + tvAddress.getText().toString())) {
                    DkToastUtils.showToast("复制成功");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called from init and after a shipping result. A response whose code is not 200 leaves the
     * screen as it was.
     */
    public void getOrderDetail() {
        RetrofitHelper.getInstance().getApiService().getUNI02OrderDetail(mOrderId).compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<UNI02OrderDetailBean>() {
                    @Override
                    public void onComplete(UNI02OrderDetailBean uni02OrderDetailBean) {
                        if (uni02OrderDetailBean.code == 200) {
                            setGoodsDetailDate(uni02OrderDetailBean);
                        }
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any result with code 1 reloads. setResult(1) lets this
        // screen's caller refresh in turn.
        if (resultCode == 1) {
            getOrderDetail();
            setResult(1);
        }
    }

    public void setGoodsDetailDate(UNI02OrderDetailBean uni02OrderDetailBean) {

        //设置点击事件
        cdOperating.setOnClickListener(view -> {
            // The listener is replaced on every load and captures that load's bean, so a tap acts
            // on the latest data. Tapping in any state other than 20 or 30 does nothing.
            if (uni02OrderDetailBean.body.ordersState == 20) { //代表去发货
                // Request code 0; onActivityResult only looks at the result code.
                startActivityForResult(new Intent(this, UNI02OrderShipActivity.class).putExtra("orderDetaidBean", uni02OrderDetailBean), 0);
            } else if (uni02OrderDetailBean.body.ordersState == 30) { //代表查看物流
                // An empty or null ship number shows the proof dialog with pzUrl; otherwise the
                // tracking screen opens. Prefixing with "" turns each value, numbers included,
                // into text.
                if (TextUtils.isEmpty(uni02OrderDetailBean.body.shipSn)) {
                    openShipDialog(uni02OrderDetailBean.body.pzUrl);
                } else {
                    ShipSearchActivity.startThis(mContext, "" + uni02OrderDetailBean.body.shipSn, "" + uni02OrderDetailBean.body.shipCode, "" + uni02OrderDetailBean.body.ordersId);
                }
            }
        });

        //设置文字和按钮显示和隐藏
        if (uni02OrderDetailBean.body.ordersState == 10) { //待收款
            // States 10, 20, 30 and 40 each get their own icon and text, and any other value, for
            // example 50, shows the cancelled state. The action bar is visible only for 20 and 30,
            // with its label set to match.
            ivStatus.setImageResource(R.mipmap.dingdan_daishoukuan);
            tvStatus.setText("待收款");
            cdOperating.setVisibility(View.GONE);
        } else if (uni02OrderDetailBean.body.ordersState == 20) { //待发货
            ivStatus.setImageResource(R.mipmap.dingdan_daifahuo);
            tvStatus.setText("待发货");
            tvOperating.setText("订单发货");
            cdOperating.setVisibility(View.VISIBLE); //订单发货
        } else if (uni02OrderDetailBean.body.ordersState == 30) {//已发货
            ivStatus.setImageResource(R.mipmap.dingdan_yifahuo);
            tvStatus.setText("已发货");
            tvOperating.setText("查看物流");
            cdOperating.setVisibility(View.VISIBLE);
        } else if (uni02OrderDetailBean.body.ordersState == 40) { //已完成
            ivStatus.setImageResource(R.mipmap.dingdan_yiwancheng);
            tvStatus.setText("已完成");
            cdOperating.setVisibility(View.GONE);
        } else {
            ivStatus.setImageResource(R.mipmap.dingdan_yiquxiao);
            tvStatus.setText("已取消");
            cdOperating.setVisibility(View.GONE);
        }


        tvUsername.setText(uni02OrderDetailBean.body.receiverName);
        tvUserphone.setText(uni02OrderDetailBean.body.receiverPhone);
        // Area info and street address are joined with one space.
        tvAddress.setText(String.format("%s %s", uni02OrderDetailBean.body.receiverAreaInfo, uni02OrderDetailBean.body.receiverAddress));
        // "%s" prints each amount in its own string form, whatever its numeric type.
        tvYunfei.setText(String.format("%s", uni02OrderDetailBean.body.freightAmount));
        tvYouhuiquan.setText(String.format("%s", uni02OrderDetailBean.body.storeDiscountAmount));
        tvYingfujine.setText(String.format("%s", uni02OrderDetailBean.body.ordersAmount));
        tvJiesuanjine.setText(String.format("%s", uni02OrderDetailBean.body.storePrice));

        // "%d" needs ordersSn to be an integral number; any other type throws
        // IllegalFormatConversionException here.
        tvOrderid.setText(String.format("%d", uni02OrderDetailBean.body.ordersSn));
        tvXiadantime.setText(uni02OrderDetailBean.body.createTime);
        tvFukuantime.setText(String.format("%s", uni02OrderDetailBean.body.paymentTime));
        tvFahuotime.setText(uni02OrderDetailBean.body.sendTime);
        tvZhifufangshi.setText(uni02OrderDetailBean.body.paymentTypeName);

        // Invoice, delivery time and buyer message are cleared to empty text on every load.
        tvFapiao.setText("");
        tvPeisongtime.setText("");
        tvMaijialiuyan.setText("");

        // A new adapter is built on each load and replaces the previous one with the latest goods
        // list.
        UNI02OrderDetailGoodsAdapter adapter = new UNI02OrderDetailGoodsAdapter(uni02OrderDetailBean.body.ordersGoodsVoList);
        rvOrderdetail.setLayoutManager(new LinearLayoutManager(this));
        rvOrderdetail.setAdapter(adapter);
    }

    /**
     * This dialog closes on an outside touch and is centred, unlike the reply dialog elsewhere.
     */
    public void openShipDialog(String pzUrl) {
        CityShipCertificationDialog dialog = new CityShipCertificationDialog(this, pzUrl);
        dialog.setCanceledOnTouchOutside(true);
        //此处可以设置dialog显示的位置
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Any exception while reaching the clipboard makes this return false, so the caller shows no
     * toast. "Label" is only the clip's description.
     */
    private boolean copy(String copyStr) {
        try {
            //获取剪贴板管理器
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }

    }

}
