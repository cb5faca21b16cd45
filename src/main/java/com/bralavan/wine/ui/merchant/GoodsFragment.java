/*
 * init reads the search type and store id from the arguments, builds the grid and its adapter, and
 * ends with onRefresh, which starts the first load. Pull-to-refresh and setFilterData reset mPage
 * to 1, load-more raises it, and getData sends that page. onGetData replaces the list on page 1
 * and appends otherwise, while a failure steps the page back. The choice between the filtered and
 * unfiltered endpoint depends only on whether filterData has been set.
 */
package com.bralavan.wine.ui.merchant;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.SearchResponse;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.BaseResponseBeanV1;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.ui.search.OnDrawerOpenListener;
import com.bralavan.wine.ui.search.SearchEnum;
import com.bralavan.wine.ui.search.storesort.FilterData;
import com.bralavan.wine.ui.web.WebActivity;
import com.bralavan.wine.utils.EmptyViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * One store's goods, a page at a time, as a two-column grid; the filter button opens the host's
 * drawer, whose choice comes back through setFilterData and getData.
 */
public class GoodsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Sent as the page size, and also used by onGetData: a page shorter than this ends load-more.
     */
    public static final int PAGE_SIZE = 10;
    private SearchEnum mSearchEnum;
    private int mStoreId;
    /**
     * One-based page number shared by refresh, load-more, the failure rollback and onGetData's
     * replace-or-append choice.
     */
    private int mPage = 1;
    private FilterData filterData;
    private GoodsAdapter mAdapter;
    private SwipeRefreshLayout mSwipe;

    /**
     * The store id key is a literal here and in init, so the two must stay equal.
     */
    public static GoodsFragment newInstance(SearchEnum searchEnum, int storeId) {
        Bundle args = new Bundle();
        args.putSerializable(MerchantGoodsFragment.KEY_SEARCH_TYPE, searchEnum);
        args.putInt("key_store_id", storeId);
        GoodsFragment fragment = new GoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_search;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // requireArguments throws when the fragment was created without arguments, so it must come
        // from newInstance.
        mSearchEnum = (SearchEnum) requireArguments().getSerializable(MerchantGoodsFragment.KEY_SEARCH_TYPE);
        mStoreId = requireArguments().getInt("key_store_id");
        View root = getInflate();
        mSwipe = root.findViewById(R.id.mSwip);
        RecyclerView recycler = root.findViewById(R.id.mRecycler);
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new GoodsAdapter(new ArrayList<>(), mSearchEnum);
        mAdapter.setEmptyView(EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无数据", 0));
        mAdapter.setOnLoadMoreListener(this, recycler);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchResponse.ContentBean item = mAdapter.getItem(position);
            if (item != null) {
                WebActivity.startCommonIdThis(mContext, item.commonId);
            }
        });
        recycler.setAdapter(mAdapter);
        mSwipe.setOnRefreshListener(this);
        root.findViewById(R.id.ll_filter).setOnClickListener(v -> {
            // If the host is not an OnDrawerOpenListener, the filter button does nothing.
            if (getActivity() instanceof OnDrawerOpenListener) {
                ((OnDrawerOpenListener) getActivity()).openDrawerLayout();
            }
        });
        onRefresh();
    }

    /**
     * Only resets the page. The next getData fetches page 1 with the new filter, and onGetData
     * replaces the list; for example, after scrolling to page 3, a new filter starts over at 1.
     */
    public void setFilterData(FilterData filterData) {
        this.filterData = filterData;
        mPage = 1;
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, and onFailure lowers it again, so a retry asks
        // for the same page.
        mPage++;
        getData();
    }

    /** The current page; the drawer's labels and price and V bounds narrow it once chosen. */
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("size", PAGE_SIZE);
        Observable<BaseResponseBeanV1<SearchResponse>> request = filterData == null
                ? RetrofitHelper.getInstance().getApiService().getDataInStore(mStoreId, map)
                : RetrofitHelper.getInstance().getApiService().getDataInStoreWithLabel(mStoreId, filterData.getLabelIds(),
                filterData.getLowestPrice(), filterData.getHighestPrice(), filterData.getLowestv(), filterData.getHighestv(), map);
        request.compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(getActivity(), getClass(), false, new DkListenerV1<SearchResponse>() {
                    @Override
                    public void onSuccess(SearchResponse searchResponse, String code, String message) {
                        onGetData(searchResponse.content);
                    }

                    @Override
                    public void onFailure(SearchResponse searchResponse, String code, String message) {
                        // For example, a failed load of page 3 returns mPage to 2, so the next
                        // load-more asks for page 3 again; a failed page 1 stays at 1.
                        mSwipe.setRefreshing(false);
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reuse the failure path; onFailure ignores its arguments, so the
                        // nulls change nothing in it.
                        onFailure(null, null, null);
                    }
                }));
    }

    private void onGetData(@NonNull List<SearchResponse.ContentBean> content) {
        for (SearchResponse.ContentBean bean : content) {
            // Each bean is marked as a grid item so the adapter draws it in grid form.
            bean.mItemType = GoodsAdapter.ITEM_GOODS_GRID;
        }
        if (mPage == 1) {
            // The refresh spinner is stopped only on page 1; appending leaves it as it is.
            mSwipe.setRefreshing(false);
            mAdapter.setNewData(content);
        } else {
            mAdapter.addData(content);
        }
        // For example, 7 items means the end was reached and load-more stops. Exactly 10 completes
        // the page, so the next scroll asks for one more page, which may come back empty and then
        // ends.
        if (content.size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
}
