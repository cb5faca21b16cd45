/*
 * Shows a paged, pull-to-refresh list of stores fetched from the API and opens a store's detail
 * screen when a row is tapped. init builds the RecyclerView and its adapter, then fetches the
 * first page. Later pages are fetched by the adapter's load-more callback, and the first page
 * again by the swipe-refresh callback. Both callbacks share page, mHasNextPage and the
 * isRefresh/isLoadMore flags with doNet's response handlers, which clear the flag that started the
 * request and stop the matching spinner. Only one request started by these callbacks runs at a
 * time, because each returns early while either flag is set.
 */
package com.bralavan.wine.ui.main.furniture;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.CloudStoreList;
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.wine.bean.updatebean.CloudStoreBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.merchant.MerchantUpdateActivity;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class FurnitureStoreFragment extends BaseFragment {

    public static BaseFragment getInstance() {
        return new FurnitureStoreFragment();
    }

    @BindView(R.id.rv_content)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    private FurnitureShopAdapter mAdapter;
    /**
     * Page number sent with each request, starting at 1; refresh resets it to 1 and each load-more
     * adds one.
     */
    private int page = 1;
    /**
     * Copied from each successful response's hasNext; load-more advances page only while it is
     * true.
     */
    private boolean mHasNextPage;
    /**
     * Set by refresh and by load-more respectively, and cleared in both response handlers.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private final ArrayList<CloudStoreBean> mDataList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.fragment_furniture;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initRecycle();
        doNet();
    }

    private void initRecycle() {
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        mRefresh.setOnRefreshListener(onRefreshListener);
        mRecycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter = new FurnitureShopAdapter(mDataList);
        // The adapter calls onLoadMoreListener when mRecycler scrolls to the end of the loaded
        // rows.
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mAdapter.setOnItemClickListener(onItemClickListener);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        mAdapter.setEmptyView(R.layout.layout_empty_normal, mRecycler);
        mRecycler.setAdapter(mAdapter);
    }

    private void doNet() {
        RetrofitHelper.getInstance().getApiService()
                .getCloudStoreList(1, page, 20)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(requireActivity(), true, new MyNewListener<BaseUpdateDataBean<CloudStoreList<CloudStoreBean>>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<CloudStoreList<CloudStoreBean>> dataBean) {
                        // hasNext is read before the UI updates so the footer calls below follow
                        // the newest response.
                        mHasNextPage = dataBean.getData().getHasNext();
                        if (page == 1) {
                            mDataList.clear();
                        }
                        // E.g. on page 2 with hasNext false, the spinner stops, loadMoreEnd(true)
                        // hides the footer and isLoadMore is cleared.
                        if (isLoadMore) {
                            mAdapter.loadMoreComplete();
                            if (!mHasNextPage) mAdapter.loadMoreEnd(true);
                            isLoadMore = false;
                        }
                        if (isRefresh) {
                            mRefresh.setRefreshing(false);
                            isRefresh = false;
                        }
                        // Runs for every response including page 1, so a first page without a next
                        // page turns load-more off.
                        if (!mHasNextPage) mAdapter.loadMoreEnd();
                        if (page == 1) {
                            mAdapter.setNewData(dataBean.getData().getList());
                        } else {
                            mAdapter.addData(dataBean.getData().getList());
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The starting flag is cleared on failure too; otherwise every later
                        // refresh or load-more would return early.
                        if (isLoadMore) {
                            mAdapter.loadMoreComplete();
                            mAdapter.loadMoreEnd(true);
                            isLoadMore = false;
                        }
                        if (isRefresh) {
                            mRefresh.setRefreshing(false);
                            isRefresh = false;
                        }
                        mAdapter.loadMoreFail();
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }

    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> {
        // Ignored while a request is running, so page cannot be advanced twice for one response.
        if (isLoadMore || isRefresh) {
            return;
        }
        if (mHasNextPage) {
            page++;
            isLoadMore = true;
            doNet();
        } else {
            mAdapter.loadMoreEnd(true);
        }
    };

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        if (isLoadMore || isRefresh) {
            return;
        }
        // With page back at 1, onComplete replaces the list instead of appending to it.
        page = 1;
        isRefresh = true;
        doNet();
    };

    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {

    };

    BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        // getItem gives null for a position outside the data, which is skipped here.
        CloudStoreBean item = (CloudStoreBean) adapter.getItem(position);
        if (item == null) return;
        MerchantUpdateActivity.startThis(mContext, item.getStoreId());
    };

    private static class FurnitureShopAdapter extends BaseQuickAdapter<CloudStoreBean, BaseViewHolder> {

        public FurnitureShopAdapter(List<CloudStoreBean> data) {
            super(R.layout.item_furniture_store, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CloudStoreBean item) {
            // An empty getStoreZy value is replaced by a fixed placeholder text in the
            // main-business label.
            helper.setText(R.id.tvStoreName, item.getStoreName())
                    .setText(R.id.tvDomain, item.getCloudDomain())
                    .setText(R.id.tvBusinesses, String.format("主营:%s", item.getStoreZy().isEmpty() ? "暂无" : item.getStoreZy()));

            GlideUtils.setImageWithUrl(mContext, item.getStoreLogo(), (ImageView) helper.getView(R.id.ivLogo), R.mipmap.ic_launcher);
        }
    }
}
