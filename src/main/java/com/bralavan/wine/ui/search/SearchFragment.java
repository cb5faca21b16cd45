/*
 * Runs one paged search list. It builds the query from the keyword, the chosen sort and the drawer
 * labels held statically on SearchActivity, sends it to the store, in-store or platform goods
 * endpoint, and fills the adapter page by page. A refresh resets to page one and turns off
 * load-more until the first page lands, while load-more raises the page. Each request carries a
 * sequence number, so only the latest answer reaches the list. Sort taps reload the list, and the
 * grid/list switch restamps the loaded items and redraws them.
 */
package com.bralavan.wine.ui.search;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.SearchResponse;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.BaseResponseBeanV1;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.ui.merchant.MerchantUpdateActivity;
import com.bralavan.wine.ui.web.WebActivity;
import com.bralavan.wine.utils.EmptyViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * One page of the search screens: goods (platform-wide, or in one store when SearchActivity runs
 * in store mode) or stores, a page at a time, with the sort bar, the grid/list switch and the
 * filter button that opens the host's drawer.
 */
public class SearchFragment extends BaseFragment implements SearchListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * These argument keys are read back in init; an empty keyword sends no name filter.
     */
    public static final String KEY_SEARCH_TYPE = "key_search_type";
    public static final String KEY_WORD = "key_word";
    /**
     * Both the page size sent to the server and the threshold that marks the last page.
     */
    public static final int PAGE_SIZE = 10;
    /** Goods lists opened from a category show whether each item is already on the member's V-shop. */
    public static boolean isFromCategory;

    private SearchEnum mSearchEnum;
    private String mKeyWord;
    /**
     * The server sort as field,direction; it is null until a sort is tapped, and while it is null
     * no sort parameter is sent.
     */
    private String mSort;
    /**
     * One-based; onRefresh resets it, load-more raises it, and it steps back when a later page
     * fails.
     */
    private int mPage = 1;
    /** The latest request: an answer to an earlier one (a keyword since changed) is dropped. */
    private int mRequest;
    private boolean isViewTypeForGrid;
    private SearchAdapter mAdapter;
    private SwipeRefreshLayout mSwipe;
    private RecyclerView mRecycler;
    private View layoutFilter;
    private final List<TextView> mSortViews = new ArrayList<>();
    /**
     * The starting sort is the composite one, so the first tap on it flips to ascending and gives
     * createTime,asc.
     */
    private int mSortId = R.id.tv_zonghe;
    private boolean isDesc = true;

    public static SearchFragment newInstance(SearchEnum searchEnum) {
        return newInstance(searchEnum, "");
    }

    public static SearchFragment newInstance(SearchEnum searchEnum, String keyWord) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_SEARCH_TYPE, searchEnum);
        args.putString(KEY_WORD, keyWord);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_search;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // requireArguments throws if the fragment was built without newInstance.
        Bundle args = requireArguments();
        mSearchEnum = (SearchEnum) args.getSerializable(KEY_SEARCH_TYPE);
        mKeyWord = args.getString(KEY_WORD);
        View root = getInflate();
        mSwipe = root.findViewById(R.id.mSwip);
        mRecycler = root.findViewById(R.id.mRecycler);
        layoutFilter = root.findViewById(R.id.layout_filter);
        // Stores have no sort bar and list in one column; goods start as a two-column grid.
        layoutFilter.setVisibility(mSearchEnum == SearchEnum.store ? View.GONE : View.VISIBLE);
        isViewTypeForGrid = mSearchEnum == SearchEnum.goods;
        mRecycler.setLayoutManager(isViewTypeForGrid ? new GridLayoutManager(getActivity(), 2) : new LinearLayoutManager(getActivity()));
        mAdapter = new SearchAdapter(new ArrayList<>(), mSearchEnum);
        mAdapter.setEmptyView(EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无数据", 0));
        mAdapter.setOnLoadMoreListener(this, mRecycler);
        mAdapter.setOnItemClickListener(this);
        mRecycler.setAdapter(mAdapter);
        mSwipe.setOnRefreshListener(this);
        int[] sorts = {R.id.tv_zonghe, R.id.tv_sales, R.id.tv_value, R.id.tv_price};
        for (int id : sorts) {
            TextView tv = root.findViewById(id);
            mSortViews.add(tv);
            // Each sort view passes its own id, which sortBy compares with the current sort.
            tv.setOnClickListener(v -> sortBy(v.getId()));
        }
        root.findViewById(R.id.ll_filter).setOnClickListener(v -> {
            // The filter button does something only when the host activity implements the drawer
            // listener; otherwise the tap is ignored.
            if (getActivity() instanceof OnDrawerOpenListener) {
                ((OnDrawerOpenListener) getActivity()).openDrawerLayout();
            }
        });
        root.findViewById(R.id.iv_layout).setOnClickListener(v -> switchLayout((ImageView) v));
        // The first page loads as soon as the views are wired, with no sort and with the argument
        // keyword.
        onRefresh();
    }

    /** Tapping the selected sort flips its direction; another sort starts descending. */
    private void sortBy(int id) {
        // With sales selected and isDesc true, another sales tap gives false (ascending), while a
        // price tap gives true (descending).
        isDesc = id != mSortId || !isDesc;
        mSortId = id;
        for (TextView tv : mSortViews) {
            tv.setTextColor(Color.parseColor(tv.getId() == id ? "#FE375D" : "#FF535353"));
        }
        // The composite sort maps to createTime; for example, a descending price tap yields
        // goodsPrice,desc.
        String field = id == R.id.tv_sales ? "goodsSaleNum" : id == R.id.tv_value ? "vnum" : id == R.id.tv_price ? "goodsPrice" : "createTime";
        mSort = field + "," + (isDesc ? "desc" : "asc");
        onRefresh();
    }

    private void switchLayout(ImageView iv) {
        isViewTypeForGrid = !isViewTypeForGrid;
        // A new layout manager is needed because the column count changes. Loaded items are
        // restamped so the adapter draws them in the new shape without a reload.
        mRecycler.setLayoutManager(isViewTypeForGrid ? new GridLayoutManager(getActivity(), 2) : new LinearLayoutManager(getActivity()));
        stamp(mAdapter.getData());
        iv.setImageResource(isViewTypeForGrid ? R.mipmap.icon_grid : R.mipmap.icon_vertical);
        mAdapter.notifyDataSetChanged();
    }

    /** The item type SearchAdapter draws: goods as grid or list rows, stores as store rows. */
    private void stamp(List<SearchResponse.ContentBean> content) {
        // Stores ignore the grid flag and always get the store type.
        int type = mSearchEnum == SearchEnum.store ? SearchAdapter.ITEM_STORE
                : isViewTypeForGrid ? SearchAdapter.ITEM_GOODS_GRID : SearchAdapter.ITEM_GOODS_VERTICAL;
        for (SearchResponse.ContentBean bean : content) {
            bean.mItemType = type;
        }
    }

    @Override
    public void onSearch(String searchContent) {
        mKeyWord = searchContent;
        // Before init has run the adapter is null, so the keyword is only stored.
        if (mAdapter != null) {
            onRefresh();
        }
    }

    public void resetKeyWord() {
        // Clears the keyword without reloading; the next refresh searches with no name filter.
        mKeyWord = "";
    }

    public void hideFilterLayout() {
        layoutFilter.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        // Load-more stays off until the first page arrives, so a scroll cannot request page two
        // during a refresh.
        mAdapter.setEnableLoadMore(false);
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        mPage++;
        getData();
    }

    private void getData() {
        // The callbacks below capture this number; any newer getData raises mRequest and makes
        // this answer stale.
        int sent = ++mRequest;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("size", PAGE_SIZE);
        if (!TextUtils.isEmpty(mSort)) {
            map.put("sort", mSort);
        }
        List<Integer> labelIds = SearchActivity.mLabelIds;
        Observable<BaseResponseBeanV1<SearchResponse>> request;
        if (mSearchEnum == SearchEnum.store) {
            if (!TextUtils.isEmpty(mKeyWord)) {
                map.put("storeName", mKeyWord);
            }
            request = RetrofitHelper.getInstance().getApiService().getDataForSearchFrag("/v1/store", map);
        } else {
            if (!TextUtils.isEmpty(mKeyWord)) {
                map.put("goodsName", mKeyWord);
            }
            // In-store search with labels uses the label endpoint and passes empty strings for its
            // four other string arguments; without labels the plain in-store endpoint is used.
            if (SearchActivity.mIsSearchInStore && !labelIds.isEmpty()) {
                request = RetrofitHelper.getInstance().getApiService().getDataInStoreWithLabel(SearchActivity.mStoreId, labelIds, "", "", "", "", map);
            } else if (SearchActivity.mIsSearchInStore) {
                request = RetrofitHelper.getInstance().getApiService().getDataInStore(SearchActivity.mStoreId, map);
            } else {
                // The drawer's categories narrow a platform search.
                if (!labelIds.isEmpty()) {
                    // The labels are joined with commas, so [3, 7] becomes "3,7".
                    map.put("categoryId", TextUtils.join(",", labelIds));
                }
                request = RetrofitHelper.getInstance().getApiService().getDataForSearchFrag("/v1/goods", map);
            }
        }
        request.compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(getActivity(), getClass(), false, new DkListenerV1<SearchResponse>() {
                    @Override
                    public void onSuccess(SearchResponse searchResponse, String code, String message) {
                        // A stale success is dropped silently, and only the latest request updates
                        // the list.
                        if (sent == mRequest) onGetData(searchResponse.content);
                    }

                    @Override
                    public void onFailure(SearchResponse searchResponse, String code, String message) {
                        if (sent != mRequest) return;
                        mSwipe.setRefreshing(false);
                        // Steps the page back so the next load-more asks for the same page again;
                        // page one stays at one.
                        if (mPage > 1) mPage--;
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors take the same path as a server failure, with no
                        // response values.
                        onFailure(null, null, null);
                    }
                }));
    }

    private void onGetData(@NonNull List<SearchResponse.ContentBean> content) {
        stamp(content);
        // Page one replaces the list and ends the refresh spinner; later pages append.
        if (mPage == 1) {
            mSwipe.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
            mAdapter.setNewData(content);
        } else {
            mAdapter.addData(content);
        }
        // A short page is the last one.
        if (content.size() < PAGE_SIZE) {
            // For example, 10 items keep load-more on, while 7 end it and hide the load-more
            // footer.
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchResponse.ContentBean item = mAdapter.getItem(position);
        // getItem gives null for a position outside the data, so such a tap is ignored.
        if (item == null) {
            return;
        }
        if (mSearchEnum == SearchEnum.store) {
            MerchantUpdateActivity.startThis(mContext, item.storeId);
        } else {
            WebActivity.startCommonIdThis(mContext, item.commonId);
        }
    }
}
