/*
 * Shows a paged list of digital-store V-value records with a running total, filtered by month and
 * by V colour. Three inputs feed getVStoreDataFlow: the month picker sets date, the tabs set
 * vTypeId, and pull-to-refresh or load-more set page. Each input resets or advances page and fires
 * a request built from page, limit, date and vTypeId. Replies are matched against requestSeq so
 * only the latest one is applied. Page 1 replaces the cached body and later pages append to it,
 * after which initRecycleVeiw shows the list and wires the refresh listener.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.VStoreDataFlowBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.dataflow.adapter.VStoreDataFlowAdapter;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.PickerViewUtil;

//数字店数据流量V值
public class VStoreDataFlowVActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tl_vstoredataflow)
    TabLayout tlVstoredataflow;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.flag1)
    TextView flag1;
    @BindView(R.id.tv_totalvnum)
    TextView tvTotalvnum;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * page is the page being requested, which can run ahead of loadedPage while a request is in
     * flight or after one fails.
     */
    private int page = 1;
    private int limit = 10;
    /** Incremented for every request; only the reply to the latest request is applied. */
    private int requestSeq = 0;
    private VStoreDataFlowAdapter mVStoreDataFlowAdapter;
    private VStoreDataFlowBean.BodyBean mBodyBean;
    /**
     * Stays empty until a month is picked, so the first request goes out with an empty date.
     */
    private String date = "";
    private int vTypeId = 0;
    /**
     * Advanced only when a 200 reply is applied, so load-more computes the next page from it and a
     * failed page is asked for again.
     */
    private int loadedPage = 1;

    public static void startThis(Activity activity) {
        if (!DataUtils.checkLogin(activity, true)) {
            return;
        }
        activity.startActivity(new Intent(activity, VStoreDataFlowVActivity.class));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_vstore_dataflow;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("数字店数据流量V值");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        // Requests the first page before the tabs exist. initTablayout adds its listener only
        // after adding the tabs, and TabLayout selects the first tab it is given, so that
        // automatic selection does not fire a second request.
        getVStoreDataFlow();
        initTablayout();
    }

    @OnClick({R.id.ll_toolbar_left, R.id.tv_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_year:
                PickerViewUtil.getInstance().onYearMonthPicker(this,new PickerViewUtil.ChooseDataCallBack() {
                    @Override
                    public void getData(String data) {
                        tvYear.setText(data);
                        // The picker text is split on '-' and its first two parts are joined, so a
                        // value A-B is sent as AB; it must contain a '-' or split[1] throws. page
                        // goes back to 1 so the reply replaces the list.
                        String[] split = data.split("-");
                        date = split[0]+split[1];
                        page = 1;
                        getVStoreDataFlow();
                    }
                });
                break;
        }
    }

    public void initTablayout() {
        tlVstoredataflow.addTab(tlVstoredataflow.newTab().setText("全部"));
        tlVstoredataflow.addTab(tlVstoredataflow.newTab().setText("绿V"));
        tlVstoredataflow.addTab(tlVstoredataflow.newTab().setText("红V"));
        tlVstoredataflow.addTab(tlVstoredataflow.newTab().setText("黄V"));
        tlVstoredataflow.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position maps directly to vTypeId: 0 全部, 1 绿V, 2 红V, 3 黄V, in the order the
                // tabs were added.
                vTypeId = tab.getPosition();
                page = 1;
                getVStoreDataFlow();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void getVStoreDataFlow() {
        // Each call claims a new sequence number, and the reply handler compares it with
        // requestSeq. If the tab changes while page 2 is loading, the late page 2 reply is dropped
        // instead of being appended to the new tab's list.
        final int seq = ++requestSeq;
        RetrofitHelper.getInstance().getApiService()
                .getVStoreDataFlow(page, limit, date, vTypeId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, true, new MyNewListener<VStoreDataFlowBean>() {
                    @Override
                    public void onComplete(VStoreDataFlowBean bean) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Both spinners are stopped for any applied reply, whether it succeeded or
                        // not.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        if (bean.code == 200) {
                            tvTotalvnum.setText(bean.body.extendData1+"V");
                            loadedPage = page;
                            // Pages past 1 append onto mBodyBean.data, so mBodyBean must already
                            // hold page 1. When the combined list is empty, the whole refresh
                            // layout is hidden.
                            if (page == 1) {
                                mBodyBean = bean.body;
                            } else {
                                mBodyBean.data.addAll(bean.body.data);
                            }
                            if(mBodyBean.data.size()<1){
                                smartRefresh.setVisibility(View.GONE);
                            }else{
                                smartRefresh.setVisibility(View.VISIBLE);
                                initRecycleVeiw();
                            }
                        }
                    }
                }));
    }

    public void initRecycleVeiw() {
        // The adapter and divider are created once; later calls hand the same cached list to
        // setNewData and redraw.
        if (mVStoreDataFlowAdapter == null) {
            rvComment.setLayoutManager(new LinearLayoutManager(this));
            mVStoreDataFlowAdapter = new VStoreDataFlowAdapter(mBodyBean.data);
            rvComment.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            rvComment.setAdapter(mVStoreDataFlowAdapter);
        } else {
            mVStoreDataFlowAdapter.setNewData(mBodyBean.data);
            mVStoreDataFlowAdapter.notifyDataSetChanged();
        }
        // The listener is attached only after the first non-empty result and is set again on every
        // call. Load-more asks for loadedPage + 1, so after pages 1 and 2 succeed it requests 3,
        // and if 3 fails it asks for 3 again.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = loadedPage + 1;
                getVStoreDataFlow();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getVStoreDataFlow();
            }
        });
    }
}
