/*
 * Lists data plan products page by page, fifty per request, with pull-to-refresh and load-more on
 * one RecyclerView. Both gestures lead to doNet, which sends the current page number. The
 * isRefresh and isLoadMore flags are shared by the listeners, the error handler and the reply
 * handler; they keep one request in flight and tell the reply how to finish. Page 1 replaces the
 * rows, later pages append, and hasNextPage decides whether load-more continues. A row's reserve
 * button opens the details only when the stored real-name status is 1; otherwise a dialog leads to
 * verification.
 */
package com.bralavan.wine.ui.dataflow;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.BaseListBody;
import com.bralavan.wine.ui.dataflow.bean.ProductMixListBean;
import com.bralavan.wine.bean.updatebean.BaseListDataBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.verified.VerifiedActivity;
import com.bralavan.wine.utils.DKAlertHelper;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkSPUtils;

import java.util.ArrayList;
import java.util.Objects;

public class DataFlowActivity extends BaseActivity {

    /**
     * Kept in a field so the dialog's own button lambdas can dismiss it.
     */
    Dialog dialog = null;
    @BindView(R.id.rv_content)
    RecyclerView mRecycler;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.llToSelected)
    LinearLayoutCompat llToSelected;
    @BindView(R.id.ivToolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tvToolbar_center)
    TextView tvToolbarCenter;


    private DataFlowAdapter mAdapter;
    /**
     * Given to the adapter as its starting list and cleared whenever a page-1 reply arrives.
     */
    private final ArrayList<ProductMixListBean> mDataList = new ArrayList<>();
    /**
     * One-based page index sent with each request; load-more raises it before sending and a failed
     * load-more lowers it back.
     */
    private int page = 1;
    /**
     * Taken from the last reply; when false, the next load-more ends the list instead of sending a
     * request.
     */
    private boolean mHasNextPage;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private final BaseListBody body = new BaseListBody();
    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> {
        // Only one request runs at a time. Refresh and load-more block each other until the reply
        // or a failed request clears its flag.
        if (isLoadMore || isRefresh) {
            return;
        }
        // Example: page 1 replied with hasNextPage true, so page becomes 2 and the request goes
        // out; with false, loadMoreEnd(true) ends loading without a request.
        if (mHasNextPage) {
            page++;
            isLoadMore = true;
            doNet();
        } else {
            mAdapter.loadMoreEnd(true);
        }
    };
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        // A swipe during a load-more still starts the spinner, so it is switched off here; during
        // a refresh the spinner keeps running for the pending reply.
        if (isLoadMore || isRefresh) {
            if (!isRefresh) {
                mRefresh.setRefreshing(false);
            }
            return;
        }
        // A refresh always restarts from page 1, so its reply replaces the rows.
        page = 1;
        isRefresh = true;
        doNet();
    };

    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        switch (view.getId()) {
            case R.id.tv_reserve:
                // The stored real-name status defaults to -1 when nothing is saved; only the value
                // 1 opens the details.
                int isReal = DkSPUtils.getInt("key_isReal", -1);
                if (isReal == 1) {
                    ProductMixListBean item = (ProductMixListBean) adapter.getItem(position);
                    Intent intent = new Intent(this, DataFlowDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The product id is the only extra for the details screen; requireNonNull
                    // throws if the adapter has no item at that position.
                    bundle.putInt("id", Objects.requireNonNull(item).getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // Any other status value is passed on so the verification screen receives it.
                    toCertification(isReal);
                }
                break;
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_dataflow;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        setToolBar("数据套餐");
        // The first page is requested with both flags false, so its reply neither stops a spinner
        // nor completes a load-more; it only sets the rows and hasNextPage.
        initData();
        initRecycle();
    }

    private void initRecycle() {
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        mRefresh.setOnRefreshListener(onRefreshListener);
        mAdapter = new DataFlowAdapter(mDataList);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        // Load-more is attached to mRecycler, so scrolling near the end calls onLoadMoreListener.
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        // The empty layout is shown when there are no rows; layout_data_flow is added as a header
        // above them.
        mAdapter.setEmptyView(R.layout.layout_empty_normal, mRecycler);
        mAdapter.addHeaderView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_data_flow, null)
        );
        mRecycler.setAdapter(mAdapter);
    }

    private void initData() {
        doNet();
    }

    private void doNet() {
        // The same body is reused for every request; only the page index changes between calls and
        // the size stays 50.
        body.PageIndex = page;
        body.PageSize = 50;
        RetrofitHelper.getInstance()
                .getApiService()
                .getProductMixList(body)
                .compose(BasePresenter.getTransformer())
                .doOnError(throwable -> {
                    // A failed request ends the busy state so later refresh and load-more calls run.
                    if (isRefresh) {
                        mRefresh.setRefreshing(false);
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        // Undoes the increment made by the load-more listener so the retry asks
                        // for the same page, e.g. a failed page 3 resets page to 2 and the next
                        // attempt sends 3 again.
                        page--;
                        mAdapter.loadMoreFail();
                        isLoadMore = false;
                    }
                })
                .subscribe(new MyNewSubscriber<>(mContext, true, new MyNewListener<BaseListDataBean<ProductMixListBean>>() {
                    @Override
                    public void onComplete(BaseListDataBean<ProductMixListBean> productMixListBean) {

                        mHasNextPage = productMixListBean.getHasNextPage();
                        if (page == 1) {
                            //清空当前的数据源
                            mDataList.clear();
                        }
                        // Clearing the flags reopens both gestures; loadMoreEnd below runs after
                        // loadMoreComplete, so the last page leaves the footer in its ended state.
                        if (isLoadMore) {
                            mAdapter.loadMoreComplete();
                            isLoadMore = false;
                        }
                        if (isRefresh) {
                            mRefresh.setRefreshing(false);
                            isRefresh = false;
                        }
                        if (!mHasNextPage) {
                            mAdapter.loadMoreEnd();
                        }
                        // Page 1 swaps in the reply list, while any other page appends; with full
                        // pages, page 2 adds the 51st to 100th rows.
                        if (page == 1) {
                            mAdapter.setNewData(productMixListBean.getData());
                        } else {
                            mAdapter.addData(productMixListBean.getData());
                        }
                        // Redraws every row, header included, after the data change.
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Warns that the user is not verified. The confirm button opens VerifiedActivity with the
     * status under key_status, and both buttons close the dialog through the dialog field.
     */
    private void toCertification(int isReal) {
        DkLogUtils.d("isReal", isReal);
        dialog = new DKAlertHelper
                .DKBuilderHelper(mContext, false)
                .setTitle("提示")
                .setMessage("您还未实名认证")
                .setSureText("去认证")
                .setSureTextColor(Color.parseColor("#FFA0CE3B"))
                .setCancelText("取消")
                .setOnPositiveClickListener(v -> {
                    Intent intent = new Intent(this.mContext, VerifiedActivity.class);
                    intent.putExtra("key_status", isReal);
                    startActivity(intent);
                    dialog.dismiss();
                })
                .setOnNagetiveClickListener(v -> {
                    dialog.dismiss();
                })
                .show(300);

    }
    /**
     * Gives the toolbar the data-flow background and title; the left icon closes the activity and
     * llToSelected opens DataFlowSelectedActivity.
     */
    public void setToolBar(String title) {

        toolbar.setBackgroundResource(R.mipmap.bg_data_flow_toolbar_title);
        tvToolbarCenter.setText(title);
        ivToolbarLeft.setOnClickListener(v -> finish());
        llToSelected.setOnClickListener(v -> {
            Intent intent = new Intent(DataFlowActivity.this, DataFlowSelectedActivity.class);
            startActivity(intent);
        });

    }
}
