package com.bralavan.wine.base.baserefreash;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.net.ApiService;
import com.bralavan.wine.net.RetrofitHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A paged list screen: toolbar, header slot, pull-to-refresh and load-more around one RecyclerView.
 * Subclasses build the adapter on getLocalData(), request a page in httpGetListData() using
 * mPageNum, and report back through httpSuccess / httpFailure / httpError / httpFinish. The page
 * number that refreshInit() leaves in mPageNum is the first page (1 unless a subclass sets it).
 */
public abstract class BaseRefreshFragment<T> extends BaseFragment {

    public static final int PAGE_SIZE = 10;

    protected int mPageNum = 1;
    private int mFirstPage = 1;
    private boolean isLoadingMore = false;
    private final List<T> mLocalData = new ArrayList<>();
    private BaseQuickAdapter mBaseQuickAdapter;

    protected RecyclerView recyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private View mToolbar;
    private FrameLayout mHeaderView;

    public abstract boolean setCanRefresh();

    public abstract boolean setCanLoadMore();

    /**
     * Runs before the list is set up and the first page is requested.
     */
    public abstract void refreshInit();

    public abstract BaseQuickAdapter setAdapter();

    /**
     * @return the decoration for the rows, or null for none
     */
    public abstract RecyclerView.ItemDecoration setItemDecoration();

    public abstract void httpGetListData();

    public abstract View getEmptyView();

    @Override
    protected int setLayout() {
        return R.layout.base_fragment_refresh;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        View root = getInflate();
        mToolbar = root.findViewById(R.id.base_refresh_toolbar);
        mHeaderView = root.findViewById(R.id.fl_header);
        mRefreshLayout = root.findViewById(R.id.swipeRefreash);
        recyclerView = root.findViewById(R.id.recycler);
        refreshInit();
        mFirstPage = mPageNum;

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        RecyclerView.ItemDecoration decoration = setItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        mBaseQuickAdapter = setAdapter();
        recyclerView.setAdapter(mBaseQuickAdapter);
        mBaseQuickAdapter.setEmptyView(getEmptyView());
        if (setCanLoadMore()) {
            mBaseQuickAdapter.setOnLoadMoreListener(() -> {
                isLoadingMore = true;
                mPageNum++;
                httpGetListData();
            }, recyclerView);
        }
        mRefreshLayout.setEnabled(setCanRefresh());
        mRefreshLayout.setOnRefreshListener(this::refreshList);
        httpGetListData();
    }

    /**
     * Reloads from the first page.
     */
    public void refreshList() {
        mPageNum = mFirstPage;
        isLoadingMore = false;
        httpGetListData();
    }

    /**
     * Puts the paging parameters: "page" (mPageNum) and "size".
     */
    public void httpPutPageItem(Map<String, String> map) {
        map.put("page", String.valueOf(mPageNum));
        map.put("size", String.valueOf(PAGE_SIZE));
    }

    /**
     * The first page replaces the rows, a later page is appended.
     *
     * @param hasMore whether another page may follow
     */
    @SuppressWarnings("unchecked")
    public void httpSuccess(List<T> list, boolean hasMore) {
        if (mPageNum == mFirstPage) {
            mLocalData.clear();
        }
        if (list != null) {
            mLocalData.addAll(list);
        }
        mBaseQuickAdapter.notifyDataSetChanged();
        isLoadingMore = false;
        stopRefresh();
        if (hasMore) {
            mBaseQuickAdapter.loadMoreComplete();
        } else {
            mBaseQuickAdapter.loadMoreEnd();
        }
    }

    public void httpFailure() {
        loadFailed();
    }

    public void httpError() {
        loadFailed();
    }

    public void httpFinish() {
        stopRefresh();
    }

    /**
     * A failed load-more gives its page number back so the next attempt asks for it again.
     */
    private void loadFailed() {
        if (isLoadingMore) {
            isLoadingMore = false;
            mPageNum--;
            mBaseQuickAdapter.loadMoreFail();
        }
        stopRefresh();
    }

    private void stopRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    public void hideToolbar() {
        mToolbar.setVisibility(View.GONE);
    }

    public FrameLayout getHeaderView() {
        return mHeaderView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public List<T> getLocalData() {
        return mLocalData;
    }

    public BaseQuickAdapter getBaseQuickAdapter() {
        return mBaseQuickAdapter;
    }

    public ApiService getApiService() {
        return RetrofitHelper.getInstance().getApiService();
    }
}
