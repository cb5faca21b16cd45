/*
 * Shows a paged list of business-group data-flow records for one year-month, fetched from the API
 * service and displayed in a RecyclerView inside a pull-to-refresh layout. init styles the
 * toolbar, sets `date` to the current month as yyyyMM, shows it as yyyy-MM and requests page 1.
 * The month picker and the refresh/load-more listeners change `page` or `date` and then call
 * getBusinessGroupDataFlow again. Each reply reaches onComplete, which replaces mBodyBean on page
 * 1 or appends to its data otherwise, then passes the list to initRecycleVeiw. requestSeq links
 * each reply to its request, so only the newest reply is applied.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.BusinessGroupDataFlowBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.dataflow.adapter.BusinessGroupDataFlowVAdapter;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.DateTimeUtil;
import com.bralavan.wine.utils.PickerViewUtil;

/**
 * 商群生态数据流量V版
 */

public class BusinessGroupDataFlowVActivity extends BaseActivity {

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
    @BindView(R.id.tv_year)
    TextView tvYear;

    @BindView(R.id.rv_bussinessgroup)
    RecyclerView rvBussinessgroup;
    /**
     * Holds the body built up so far: page 1 replaces it and later pages append to its data list,
     * which is the same list the adapter shows.
     */
    private BusinessGroupDataFlowBean.BodyBean mBodyBean;
    private BusinessGroupDataFlowVAdapter mDataFlowVAdapter;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * 1-based page index sent to the API; it resets to 1 on refresh or a new month and increases
     * by one on load-more.
     */
    private int page = 1;
    private int limit = 10;
    private String date = "";//年月份：（日期yyyyMM）
    /**
     * Incremented for every request; only the reply to the latest request is applied.
     */
    private int requestSeq = 0;

    /**
     * Opens this screen only when DataUtils.checkLogin accepts the caller's login state; otherwise
     * it returns without starting anything.
     */
    public static void startThis(Activity activity) {
        if (!DataUtils.checkLogin(activity, true)) {
            return;
        }
        Intent intent = new Intent(activity, BusinessGroupDataFlowVActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_retail_revenue;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("商群生态数据流量");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        // date keeps the dash-free yyyyMM form for the request, while the copy with "-" inserted
        // at index 4 becomes the yyyy-MM text on tvYear.
        date = DateTimeUtil.getDateToString(System.currentTimeMillis(), "yyyyMM");
        StringBuilder sb = new StringBuilder(date);
        sb.insert(4, "-");
        tvYear.setText(sb.toString().trim());
        getBusinessGroupDataFlow();
    }

    @OnClick({R.id.ll_toolbar_left, R.id.tv_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_year:
                // The picker returns year and month joined by "-", and joining the first two split
                // parts rebuilds the yyyyMM form. page returns to 1 so that onComplete replaces
                // the list instead of appending to the old month's rows.
                PickerViewUtil.getInstance().onYearMonthPicker(this, new PickerViewUtil.ChooseDataCallBack() {
                    @Override
                    public void getData(String result) {

                        tvYear.setText(result);
                        String[] split = result.split("-");

                        date = split[0] + split[1];
                        page = 1;
                        getBusinessGroupDataFlow();
                    }
                });
                break;
            default:
                break;
        }
    }

    public void getBusinessGroupDataFlow() {
        // seq stores this request's number. If another request starts first, for example after
        // picking a new month while page 1 is still loading, the older reply fails the check below
        // and is dropped.
        final int seq = ++requestSeq;
        RetrofitHelper.getInstance().getApiService().getBusinessGroupDataFlow(page, limit, date)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<BusinessGroupDataFlowBean>(this, true,
                        new MyNewListener<BusinessGroupDataFlowBean>() {
                            @Override
                            public void onComplete(BusinessGroupDataFlowBean bean) {
                                if (seq != requestSeq) {
                                    return;
                                }
                                // Both indicators are stopped on every current reply, whichever
                                // gesture started it. A reply whose code is not 200 stops them but
                                // leaves the list and its visibility unchanged.
                                smartRefresh.finishRefresh();
                                smartRefresh.finishLoadMore();
                                if (bean.code == 200) {
                                    if (page == 1) {

                                        mBodyBean = bean.body;

                                    } else {
                                        mBodyBean.data.addAll(bean.body.data);
                                    }
                                    // An empty list hides the whole refresh layout; any rows make
                                    // it visible and pass the list to the adapter.
                                    if (mBodyBean.data.size() < 1) {
                                        smartRefresh.setVisibility(View.GONE);
                                    } else {
                                        smartRefresh.setVisibility(View.VISIBLE);
                                        initRecycleVeiw();
                                    }
                                }
                            }
                        }));
    }

    /**
     * The first call creates the layout manager and an adapter over mBodyBean.data; later calls
     * hand over the current list with setNewData and redraw everything. The listener is set again
     * on each call and replaces the previous one: load-more advances page, and refresh resets it
     * to 1 before requesting.
     */
    public void initRecycleVeiw() {
        if (mDataFlowVAdapter == null) {
            rvBussinessgroup.setLayoutManager(new LinearLayoutManager(this));
            mDataFlowVAdapter = new BusinessGroupDataFlowVAdapter(mBodyBean.data);
            rvBussinessgroup.setAdapter(mDataFlowVAdapter);

        } else {
            mDataFlowVAdapter.setNewData(mBodyBean.data);
            mDataFlowVAdapter.notifyDataSetChanged();
        }

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getBusinessGroupDataFlow();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getBusinessGroupDataFlow();
            }
        });
    }
}
