package com.bralavan.wine.ui.mine.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.RequestResutleBaseBean;
import com.bralavan.wine.bean.UNI02AfterSaleBean;
import com.bralavan.wine.bean.UNI02AgreeRefuseReqeustBody;
import com.bralavan.wine.bean.UNI02SearchAferSaleOrderRequestBody;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.im.IMHelper;
import com.bralavan.wine.ui.mine.store.adapter.UNI02AfterSale0rderListAdapter;
import com.bralavan.wine.ui.mine.store.dialog.UNI02AfterSaleDialog;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.DkUIUtils;

/**
 * 描述： 售后退款/退货记录
 */
public class UNI02AfterSaleOrderActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;

    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;

    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;

    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;

    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tl_aftersale)
    TabLayout tlaftersale;
    @BindView(R.id.rv_aftersale_order)
    RecyclerView rvAftersaleOrder;

    /**
     * Raw "refoudType" extra. It is sent unchanged as refundType in every list query and may be
     * null.
     */
    private String mRefounType;
    /**
     * Status key for the list query. It is one of "default", "new" or "finish", matching tabs 0, 1
     * and 2.
     */
    private String mOrdersState = "default";
    /**
     * Latest list response. Click handlers index into its body, so it must be the same list the
     * adapter is showing.
     */
    private UNI02AfterSaleBean mUni02AfterSaleBean = null;
    private UNI02AfterSale0rderListAdapter mUni02AfterSale0rderListAdapter = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_shouhou;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_jiantou);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));

        mRefounType = getIntent().getStringExtra("refoudType");
        // Any value containing "1" shows the refund-record title. Null or anything else shows the
        // return-record title.
        if (mRefounType != null && mRefounType.contains("1")) {
            tvToolbarCenter.setText("退款记录");
        } else {
            tvToolbarCenter.setText("退货记录");
        }

        initTabLayout();
        // The first load uses "default", which matches the first tab that is selected on start.
        getAfterSaleData();
    }

    @OnClick({R.id.ll_toolbar_left, R.id.ll_toolbar_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_toolbar_left:
                this.finish();
                break;
        }
    }

    public void initTabLayout() {
        tlaftersale.addTab(tlaftersale.newTab().setText("全部"));
        tlaftersale.addTab(tlaftersale.newTab().setText("待处理"));
        tlaftersale.addTab(tlaftersale.newTab().setText("已完成"));
        tlaftersale.setTabIndicatorFullWidth(false);

        //tab切换监听
        tlaftersale.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions map to status keys in the order the tabs were added. Any position
                // other than 0 or 1 is treated as "finish".
                if (tab.getPosition() == 0) {
                    mOrdersState = "default";
                    getAfterSaleData();
                } else if (tab.getPosition() == 1) {
                    mOrdersState = "new";
                    getAfterSaleData();
                } else {
                    mOrdersState = "finish";
                    getAfterSaleData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Loads the list for the current status and refund type. It runs on every tab change and after
     * each successful seller action.
     */
    public void getAfterSaleData() {
        UNI02SearchAferSaleOrderRequestBody body = new UNI02SearchAferSaleOrderRequestBody();
        body.refundType = mRefounType;
        RetrofitHelper.getInstance().getApiService().getUNI02AfterSaleData(mOrdersState, body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true,
                        new MyNewListener<UNI02AfterSaleBean>() {
                            @Override
                            public void onComplete(UNI02AfterSaleBean bean) {
                                // Only a 200 response replaces the rows and the bean that clicks
                                // read. Other codes leave both as they were.
                                if (bean.code == 200) {
                                    mUni02AfterSaleBean = bean;
                                    initRecycleView();
                                }
                            }
                        }));
    }

    /**
     * The adapter and its click listeners are created only on the first load. Later loads just
     * swap in the new data.
     */
    public void initRecycleView() {
        if (mUni02AfterSale0rderListAdapter == null) {
            mUni02AfterSale0rderListAdapter = new UNI02AfterSale0rderListAdapter(mUni02AfterSaleBean.body);
            rvAftersaleOrder.setLayoutManager(new LinearLayoutManager(this));
            rvAftersaleOrder.setAdapter(mUni02AfterSale0rderListAdapter);
            //点击事件
            onAdapterChildClick();
        } else {
            mUni02AfterSale0rderListAdapter.setNewData(mUni02AfterSaleBean.body);
            mUni02AfterSale0rderListAdapter.notifyDataSetChanged();
        }
    }

    public void onAdapterChildClick() {
        // The listener reads mUni02AfterSaleBean at click time, so positions always resolve
        // against the rows shown, from the last 200 response.
        mUni02AfterSale0rderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UNI02AfterSaleBean.BodyBean bean = mUni02AfterSaleBean.body.get(position);
            switch (view.getId()) {
                case R.id.cd_left://拒绝
                    // State 3 is sent as a refusal. openSeasonDialog also uses it to choose the
                    // refuse title.
                    openSeasonDialog(bean.refundId, 3);
                    break;
                case R.id.cd_right://同意退货、确认收货
                    //待处理时:同意退货
                    if (bean.sellerState == 1) {
                        // A pending item (sellerState 1) opens the agree dialog, which sends state
                        // 2. Otherwise only goodsState 2 confirms receipt, and any other state
                        // does nothing.
                        openSeasonDialog(bean.refundId, 2);
                    } else {
                        //goodsState为2时：确认收货
                        if (bean.goodsState == 2) {
                            afterSaleReceipt(bean.refundId);
                        }
                    }
                    break;
                case R.id.iv_talk:
                    IMHelper.getInstance().startConversiontion(bean.memberId + "", bean.memberName);
                    break;
            }

        });

        mUni02AfterSale0rderListAdapter.setOnItemClickListener((adapter, view, position) -> {//列表点击监听
            startActivityForResult(new Intent(this, UNI02AfterSaleDetailActivity.class)
                    .putExtra("refundId", mUni02AfterSaleBean.body.get(position).refundId + ""), 0);
        });
    }

    //打开同意/拒绝原因弹窗
    private void openSeasonDialog(int refundId, final int sellerState) {
        // Every state other than 3 gets the agree title.
        String title;
        if (sellerState == 3) {
            title = "拒绝原因";
        } else {
            title = "同意退货";
        }
        UNI02AfterSaleDialog dialog = new UNI02AfterSaleDialog(this, title);
        dialog.setCanceledOnTouchOutside(false);
        //设置宽度为全屏
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        dialog.show();
        // The width is set after show(), on the window's current attributes, so the bottom sheet
        // spans the screen width.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = DkUIUtils.getWidthPixes(this);
        dialog.getWindow().setAttributes(lp);
        // Nothing is sent unless the dialog delivers a reason through this callback. The reason
        // goes out with the state passed in here.
        dialog.getReason(reason -> {
            agreeOrRefuse(refundId, sellerState, reason);
        });
    }

    /**
     * Sends the seller's decision. The server message is toasted whatever the result code is.
     */
    public void agreeOrRefuse(int refundId, int sellerState, String sellerMessage) {
        UNI02AgreeRefuseReqeustBody reqeustBody = new UNI02AgreeRefuseReqeustBody();
        reqeustBody.refundId = refundId;
        reqeustBody.sellerState = sellerState;
        reqeustBody.sellerMessage = sellerMessage;
        RetrofitHelper.getInstance().getApiService().uni02AgreeorRefuse(reqeustBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<RequestResutleBaseBean>() {
            @Override
            public void onComplete(RequestResutleBaseBean bean) {
                DkToastUtils.showToast(bean.msg);
                if (bean.code == 200) {
                    getAfterSaleData();
                }
            }
        }));
    }

    /**
     * Confirms receipt of returned goods for one refund. The list is reloaded only on a 200
     * response.
     */
    public void afterSaleReceipt(int refundId) {
        RetrofitHelper.getInstance().getApiService().uni02AfterSaleReceipt(refundId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<RequestResutleBaseBean>() {
            @Override
            public void onComplete(RequestResutleBaseBean bean) {
                DkToastUtils.showToast(bean.msg);
                if (bean.code == 200) {
                    getAfterSaleData();
                }
            }
        }));

    }
}
