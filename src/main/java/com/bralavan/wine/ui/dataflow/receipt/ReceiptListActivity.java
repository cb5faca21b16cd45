/*
 * Shows a paged, pull-to-refresh list of receipts and authorization documents, fetched 50 at a
 * time. Refresh and load-more each set the page and a busy flag, then call doNet. The flags block
 * a second request while one is running and are cleared on success or on error. On success, page 1
 * replaces the list and later pages append to it; tapping a row's document button opens a PDF
 * viewer, and tapping the toolbar title opens the contract list.
 */
package com.bralavan.wine.ui.dataflow.receipt;

import android.content.Intent;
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
import com.bralavan.wine.bean.BaseListBody;
import com.bralavan.wine.bean.ReceiptBean;
import com.bralavan.wine.bean.updatebean.BaseListDataBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.dataflow.activity.PdfShowActivity;
import com.bralavan.wine.ui.dataflow.contract.ContractListActivity;

import java.util.ArrayList;

public class ReceiptListActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.rv_content)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    private ReceiptAdapter mAdapter;
    private final ArrayList<ReceiptBean> mDataList = new ArrayList<>();
    /**
     * 1-based index of the last requested page. Load-more increments it before the request and
     * rolls it back if the request fails.
     */
    private int page = 1;
    /**
     * Taken from the last response; load-more sends a request only while this is true.
     */
    private boolean mHasNextPage;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private final BaseListBody body = new BaseListBody();


    @Override
    protected int setLayout() {
        return R.layout.activity_cool_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBg2();
        setToolBar("授权书与收据列表");
        initData();
        initRecycle();
    }

    /**
     * Ignored while any request is running. Once mHasNextPage is false, reaching the end of the
     * list sends nothing.
     */
    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> {
        if (isLoadMore || isRefresh) {
            return;
        }
        if (mHasNextPage) {
            page++;
            isLoadMore = true;
            doNet();
        }
    };
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        if (isLoadMore || isRefresh) {
            return;
        }
        // Resetting to page 1 makes onComplete replace the list instead of appending to it.
        page = 1;
        isRefresh = true;
        doNet();
    };

    /**
     * The invoice and front power-of-attorney buttons both open the row's own pdf url, titled with
     * the contract name. The back-page button opens one fixed document address for every row.
     */
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        ReceiptBean itemData = (ReceiptBean) adapter.getData().get(position);
        String pdf = itemData.getPdfurl();
        switch (view.getId()) {
            case R.id.tvInvoice:
                PdfShowActivity.startThis(this, pdf, itemData.getContractName());
                break;
            case R.id.tvPowerOfAttorney:
                PdfShowActivity.startThis(this, pdf, itemData.getContractName());
                break;
            case R.id.tvPowerOfAttorneyBack:
                PdfShowActivity.startThis(this, "http://shop.example/Content/pdf/Authorization2.pdf", itemData.getContractName());
                break;
        }
    };

    private void initRecycle() {
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        mRefresh.setOnRefreshListener(onRefreshListener);
        mAdapter = new ReceiptAdapter(mDataList);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        // Load-more is bound to the recycler, so the adapter calls onLoadMoreListener when the end
        // of the list is reached.
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mAdapter.setEmptyView(R.layout.layout_empty_normal, mRecycler);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        mRecycler.setAdapter(mAdapter);
    }

    private void initData() {
        doNet();
    }

    private void doNet() {
        body.PageIndex = page;
        body.PageSize = 50;
        RetrofitHelper.getInstance().getApiService()
                .getReceiptList(page, 50)
                .compose(BasePresenter.getTransformer())
                .doOnError(throwable -> {
                    // A failed request ends the busy state so later refresh and load-more calls run.
                    if (isRefresh) {
                        mRefresh.setRefreshing(false);
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        // Undoes the increment from onLoadMoreListener, so the next load-more asks
                        // for the same page again. For example, a failed request for page 3 leaves
                        // page at 2.
                        page--;
                        mAdapter.loadMoreFail();
                        isLoadMore = false;
                    }
                })
                .subscribe(new MyNewSubscriber<>(mContext, true, new MyNewListener<BaseListDataBean<ReceiptBean>>() {
                    @Override
                    public void onComplete(BaseListDataBean<ReceiptBean> dataBean) {
                        mHasNextPage = dataBean.getHasNextPage();
                        // A refresh ends the spinner and the busy state here. Page is 1 in that
                        // case, so the branch below replaces the rows.
                        if (isRefresh) {
                            mDataList.clear();
                            mRefresh.setRefreshing(false);
                            isRefresh = false;
                        }
                        if (page == 1) {
                            mAdapter.setNewData(dataBean.getData());
                        } else {
                            mAdapter.addData(dataBean.getData());
                        }
                        mAdapter.notifyDataSetChanged();
                        if (isLoadMore) {
                            mAdapter.loadMoreComplete();
                            isLoadMore = false;
                        }
                        // loadMoreEnd(true) hides the load-more footer after the last page.
                        if (!mHasNextPage) {
                            mAdapter.loadMoreEnd(true);
                        }
                    }
                }));
    }


    /**
     * The back icon closes the screen, and the title text also acts as a link to
     * ContractListActivity.
     */
    public void setToolBar(String title) {
        tvToolbarCenter.setText(title);
        ivToolbarLeft.setOnClickListener(v -> finish());
        tvToolbarCenter.setOnClickListener(v -> {
            startActivity(new Intent(this, ContractListActivity.class));
        });
    }
}
