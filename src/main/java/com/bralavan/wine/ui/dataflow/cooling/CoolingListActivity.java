/*
 * Lists the signed-in user's cooling-period orders and lets the user apply to waive the period for
 * one of them. doNet loads the whole list, and its response either appends to mDataList or, when
 * isRefresh is set, replaces it; the adapter holds that same list. A row's cancel button opens a
 * confirm dialog, and its positive action calls doItemNet, which on success sets isRefresh and
 * reloads. Pull-to-refresh uses the same flag to ignore swipes while a refresh is pending.
 */
package com.bralavan.wine.ui.dataflow.cooling;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.CoolingPeriodBean;
import com.bralavan.wine.bean.body.CoolingPeriodSkipBody;
import com.bralavan.wine.bean.updatebean.BaseExtDataBean;
import com.bralavan.wine.bean.updatebean.BaseListDataBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.dataflow.receipt.ReceiptListActivity;
import com.bralavan.wine.utils.DKAlertHelper;
import com.bralavan.wine.utils.DkToastUtils;

import java.util.ArrayList;

public class CoolingListActivity extends BaseActivity {

    @BindView(R.id.ivToolbarLeft)
    ImageView ivToolbarLeft;
    @BindView(R.id.tvToolbarCenter)
    TextView tvToolbarCenter;
    @BindView(R.id.rv_content)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SwipeRefreshLayout mRefresh;

    private CoolingAdapter mAdapter;
    /**
     * This list is handed to CoolingAdapter by reference, so rows change by clearing or adding
     * here and then calling notifyDataSetChanged.
     */
    private final ArrayList<CoolingPeriodBean> mDataList = new ArrayList<>();
    /**
     * True while a pull-to-refresh load or the reload after a waiver is pending. The next response
     * then replaces the rows instead of appending to them.
     */
    private boolean isRefresh = false;
    /**
     * Kept as a field so the dialog's own button listeners can dismiss it after show has returned
     * it.
     */
    Dialog dialog = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_cool_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setTitleBg2();
        setToolBar("冷静期列表");
        // The request starts before initRecycle runs, and onComplete uses mAdapter, so the adapter
        // must exist by the time the response is delivered.
        initData();
        initRecycle();
    }

    private void initRecycle() {

        mRefresh.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        mRefresh.setOnRefreshListener(onRefreshListener);
        mAdapter = new CoolingAdapter(mDataList);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        mRecycler.setAdapter(mAdapter);
    }

    private void initData() {
        doNet();
    }

    /**
     * Ignores a swipe while a refresh is already pending, so two overlapping responses cannot both
     * clear and fill the list.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        if (isRefresh) {
            return;
        }
        isRefresh = true;
        doNet();
    };

    /**
     * Fetches the full list with no paging. On the first load isRefresh is false, so the rows are
     * simply appended into the empty list.
     */
    private void doNet() {
        RetrofitHelper.getInstance().getApiService()
                .getCoolingPeriodListByUser()
                .compose(BasePresenter.getTransformer())
                .doOnError(throwable -> {
                    // A failed request ends the refresh so a later swipe runs.
                    if (isRefresh) {
                        mRefresh.setRefreshing(false);
                        isRefresh = false;
                    }
                })
                .subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<BaseListDataBean<CoolingPeriodBean>>() {
                    @Override
                    public void onComplete(BaseListDataBean<CoolingPeriodBean> dataBean) {

                        // A refresh response replaces the rows and stops the spinner. Clearing the
                        // flag lets the next swipe through.
                        if (isRefresh) {
                            mDataList.clear();
                            mRefresh.setRefreshing(false);
                            isRefresh = false;
                        }
                        mDataList.addAll(dataBean.getData());
                        mAdapter.notifyDataSetChanged();
                        // The empty view is set only after a load leaves no rows, for example a
                        // reload that returns zero entries after the last one was waived.
                        if (mDataList.isEmpty()) {
                            mAdapter.setEmptyView(R.layout.layout_empty_normal, mRecycler);
                        }
                    }
                }));
    }

    /**
     * Sends the waiver request for one order, keyed by its order id. The response is used only for
     * the toast text.
     */
    private void doItemNet(CoolingPeriodBean data) {
        CoolingPeriodSkipBody body = new CoolingPeriodSkipBody();
        body.OrderSn = data.getOrderMixId();
        RetrofitHelper.getInstance().getApiService()
                .coolingPeriodSkip(data.getOrderMixId())
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<BaseExtDataBean<String, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String, String> dataBean) {

                        // Marks the reload as a refresh so the returned list replaces the current
                        // rows. If it were appended instead, every entry would appear twice.
                        isRefresh = true;
                        doNet();
                        // Uses a fixed success text when the server returns no message.
                        DkToastUtils.showToast(dataBean.getMessage() == null ? "申请成功！" : dataBean.getMessage());
                    }
                }));
    }


    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        if (view.getId() == R.id.tvCancelCooling) {
            // Reads the entry at the clicked position from the adapter's data, which is the same
            // list as mDataList.
            toCancelCooling((CoolingPeriodBean) adapter.getData().get(position));
        }
    };

    /**
     * Asks for confirmation first. Only the positive button sends the request, and both buttons
     * close the dialog through the dialog field.
     */
    private void toCancelCooling(CoolingPeriodBean data) {

        dialog = new DKAlertHelper.DKBuilderHelper(mContext, false)
                .setTitle("提示")
                .setMessage("您确定申请无需冷静期吗？")
                .setSureText("去申请")
                .setSureTextColor(Color.parseColor("#FFA0CE3B"))
                .setCancelText("取消")
                .setOnPositiveClickListener(view -> {
                    doItemNet(data);
                    dialog.dismiss();
                })
                .setOnNagetiveClickListener(v -> dialog.dismiss())
                .show(300);
    }

    public void setToolBar(String title) {
        tvToolbarCenter.setText(title);
        ivToolbarLeft.setOnClickListener(v -> finish());

        // Tapping the title opens the receipt list, while the left icon closes this screen.
        tvToolbarCenter.setOnClickListener(v -> {
            startActivity(new Intent(this, ReceiptListActivity.class));
        });
    }
}
