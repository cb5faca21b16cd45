/*
 * Loads the goods of one category id from the platform goods endpoint ten at a time and shows them
 * in a two-column grid. A tapped item opens the web page for its common id. init reads the id,
 * wires the adapter and fetches the first page. Each full page advances the page counter so the
 * next load-more fetches the following one, and a short page ends loading.
 */
package com.bralavan.wine.ui.search.secondcategory;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.SearchResponse;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.ui.web.WebActivity;
import com.bralavan.wine.utils.EmptyViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 三级类目商品列表: the goods of one category in a two-column grid, a page at a time.
 */
public class SecondCategoryFragment extends BaseFragment {

    /**
     * Missing arguments, or a bundle without this key, leave the id at -1, and -1 is still sent as
     * the category.
     */
    private static final String KEY_CATEGORY_ID = "key_category_id";
    private static final int PAGE_SIZE = 10;

    private int mCategoryId;
    /**
     * Raised only after a full page succeeds, so a failed load-more retries the same page.
     */
    private int mPage = 1;
    private SecondCategoryAdapter mAdapter;

    public static SecondCategoryFragment newInstance(int categoryId) {
        Bundle args = new Bundle();
        args.putInt(KEY_CATEGORY_ID, categoryId);
        SecondCategoryFragment fragment = new SecondCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_second_category;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        mCategoryId = getArguments() == null ? -1 : getArguments().getInt(KEY_CATEGORY_ID, -1);
        RecyclerView recyclerView = getInflate().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new SecondCategoryAdapter(new ArrayList<>());
        mAdapter.setEmptyView(EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无数据", 0));
        // Load-more calls getData directly, and the page it fetches is whatever mPage holds after
        // the last success.
        mAdapter.setOnLoadMoreListener(this::getData, recyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                WebActivity.startCommonIdThis(mContext, mAdapter.getData().get(position).commonId));
        recyclerView.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("categoryId", mCategoryId);
        map.put("page", mPage);
        map.put("size", PAGE_SIZE);
        RetrofitHelper.getInstance().getApiService().getDataForSearchFrag("/v1/goods", map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(getActivity(), getClass(), false, new DkListenerV1<SearchResponse>() {
                    @Override
                    public void onSuccess(SearchResponse searchResponse, String code, String message) {
                        List<SearchResponse.ContentBean> content = searchResponse.content;
                        for (SearchResponse.ContentBean bean : content) {
                            // Every item is stamped for the grid layout, the only item type this
                            // fragment uses.
                            bean.mItemType = SecondCategoryAdapter.ITEM_GOODS_GRID;
                        }
                        if (mPage == 1) {
                            // Page one replaces any previous list; later pages append.
                            mAdapter.setNewData(content);
                        } else {
                            mAdapter.addData(content);
                        }
                        // A short page is the last one.
                        if (content.size() < PAGE_SIZE) {
                            // For example, 10 items keep load-more on and move to page two, while
                            // 4 items end the list and leave the page unchanged.
                            mAdapter.loadMoreEnd(true);
                        } else {
                            mPage++;
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFailure(SearchResponse searchResponse, String code, String message) {
                        // The page is not advanced, so the adapter's retry asks for the same page
                        // again.
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reuse the failure path, with null values.
                        onFailure(null, null, null);
                    }
                }));
    }
}
