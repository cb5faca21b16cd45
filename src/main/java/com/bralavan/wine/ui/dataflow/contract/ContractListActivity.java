/*
 * Lists the user's contracts in pages of 50, with pull-to-refresh and load-more, and opens either
 * a PDF view or the signing preview for a row. The refresh and load-more listeners set a busy
 * flag, adjust page and call doNet, which init also runs once. On success doNet replaces the rows
 * when page is 1 and appends them otherwise, then clears the busy flags. On error it clears the
 * flags and rolls back page. After a successful signing, onActivityResult reloads page 1.
 */
package com.bralavan.wine.ui.dataflow.contract;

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
import com.bralavan.wine.bean.ContractBean;
import com.bralavan.wine.bean.updatebean.BaseListDataBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.dataflow.activity.PdfShowActivity;
import com.bralavan.wine.ui.dataflow.receipt.ReceiptListActivity;
import com.bralavan.wine.utils.DkLogUtils;

import java.util.ArrayList;

/**
 * 用户合同
 */

public class ContractListActivity extends BaseActivity {

    /**
     * Initial backing list handed to the adapter; doNet clears it when a refresh completes.
     */
    private final ArrayList<ContractBean> mDataList = new ArrayList<>();
    @BindView(R.id.rv_content)
    RecyclerView mRecycler;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    /**
     * Page index sent to the server, starting at 1. It is raised before a load-more and lowered
     * again if that request fails.
     */
    private int page = 1;
    /**
     * Taken from the last response; the load-more listener does nothing while it is false.
     */
    private boolean mHasNextPage;
    private ContractAdapter mAdapter;
    /**
     * isRefresh and isLoadMore mark a request in flight. While either is set, both listeners
     * return at once, so a refresh and a load-more started from them do not overlap.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Filled with page and size in doNet, although the request itself passes page and 50 directly.
     */
    private final BaseListBody body = new BaseListBody();

    /**
     * 请求下一页数据
     */
    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> {
        if (isLoadMore || isRefresh) return;
        if (mHasNextPage) {
            // For example, from page 2 with a next page, page becomes 3 and doNet asks for rows
            // 101 to 150.
            page++;
            isLoadMore = true;
            doNet();
        }
    };

    /**
     * 刷新
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        if (isLoadMore || isRefresh) return;
        // Resetting page to 1 sends doNet down the replace branch instead of append.
        page = 1;
        isRefresh = true;
        doNet();
    };

    /**
     * 子控件点击事件
     */
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        // Reads the row from the adapter's current data so it matches what is shown.
        ContractBean itemData = (ContractBean) adapter.getData().get(position);//item 数据
        switch (view.getId()) {
            case R.id.tvApplication:
                // Opened for result so that a successful sign returns here and reloads the list.
                ContractApplicationActivity.startThis(ContractListActivity.this, itemData.getId()
                        , "合同预览"
                );
                break;
            case R.id.tvView:
                DkLogUtils.e("子控件点击事件", itemData.getPdfurl());
                // Shows the contract PDF from its address with the contract name as title.
                PdfShowActivity.startThis(ContractListActivity.this, itemData.getPdfurl()
                        , String.format("%s", itemData.getContractName()));
                break;
            default:
                break;
        }
    };


    @Override
    protected int setLayout() {
        return R.layout.activity_cool_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBg2();
        setToolBar("我的合同");
        initData();
        initRecycle();
    }

    private void initRecycle() {
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        mAdapter = new ContractAdapter(mDataList);

        //下拉刷新控件绑定事件
        mRefresh.setOnRefreshListener(
                onRefreshListener
        );

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        //绑定加载下一页逻辑
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        //setEmptyView
        mAdapter.setEmptyView(R.layout.layout_empty_normal, mRecycler);
        mRecycler.setAdapter(mAdapter);
    }

    private void initData() {
        doNet();
    }

    private void doNet() {
        body.PageIndex = page;
        // The page size 50 is also hard-coded in the call below, so both must change together.
        body.PageSize = 50;
        RetrofitHelper.getInstance().getApiService()
                .getContractList(page, 50)
                .compose(BasePresenter.getTransformer())
                .doOnError(throwable -> {
                    // A failed request ends the busy state so later refresh and load-more calls run.
                    if (isRefresh) {
                        mRefresh.setRefreshing(false);
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        // Undoes the page++ from the load-more listener so the next attempt asks
                        // for the same page.
                        page--;
                        mAdapter.loadMoreFail();
                        isLoadMore = false;
                    }
                })
                .subscribe(new MyNewSubscriber<>(mContext, true,
                        new MyNewListener<BaseListDataBean<ContractBean>>() {
                            @Override
                            public void onComplete(BaseListDataBean<ContractBean> bean) {
                                mHasNextPage = bean.getHasNextPage();//是否有下一页
                                if (isRefresh) {
                                    mDataList.clear();
                                    mRefresh.setRefreshing(false);
                                    isRefresh = false;
                                }
                                // Page 1 (first load, refresh or after signing) replaces all rows;
                                // later pages are appended.
                                if (page == 1) {
                                    mAdapter.setNewData(bean.getData());
                                } else {
                                    mAdapter.addData(bean.getData());
                                }
                                mAdapter.notifyDataSetChanged();
                                if (isLoadMore) {
                                    mAdapter.loadMoreComplete();
                                    isLoadMore = false;
                                }
                                if (!mHasNextPage) {
                                    // Ends load-more with the end footer hidden, so no further
                                    // pages are requested.
                                    mAdapter.loadMoreEnd(true);
                                }
                            }
                        }));


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ContractApplicationActivity.requestCode
                && resultCode == ContractApplicationActivity.resultCode) {
            // Reloads from the first page after a successful signing.
            page = 1;
            doNet();//刷新列表
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setToolBar(String title) {
        tvToolbarCenter.setText(title);
        //左边返回点击处理
        ivToolbarLeft.setOnClickListener(v -> {
            finish();
        });
        // Tapping the title text opens ReceiptListActivity, while the left icon closes this
        // screen.
        tvToolbarCenter.setOnClickListener(v -> {
            startActivity(new Intent(ContractListActivity.this, ReceiptListActivity.class));
        });
    }
}
